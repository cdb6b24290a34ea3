/*
 * Connects HistoryVideoActivity's annotated view fields to the views under a root view and
 * releases them again. Each lookup uses findRequiredViewAsType, which throws when an id is missing
 * or the view has another type. unbind nulls the same five fields, and calling it twice throws.
 */
package mobi.belmevex.easygerman.activity.videos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class HistoryVideoActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings have already been cleared.
   */
  private HistoryVideoActivity target;

  @UiThread
  public HistoryVideoActivity_ViewBinding(HistoryVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHistoryVideo = Utils.findRequiredViewAsType(source, R.id.rvHistoryVideo, "field 'rvHistoryVideo'", RecyclerView.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.tv_empty_video = Utils.findRequiredViewAsType(source, R.id.tv_empty_video, "field 'tv_empty_video'", TextView.class);
    target.layout_empty_video = Utils.findRequiredViewAsType(source, R.id.layout_empty_video, "field 'layout_empty_video'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryVideoActivity target = this.target;
    // This guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to its views.
    target.toolbar = null;
    target.rvHistoryVideo = null;
    target.layout_container = null;
    target.tv_empty_video = null;
    target.layout_empty_video = null;
  }
}
