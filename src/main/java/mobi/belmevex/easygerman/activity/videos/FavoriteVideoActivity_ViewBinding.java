/*
 * Connects FavoriteVideoActivity's annotated view fields to views under a given root and later
 * clears them. The constructor resolves each id with findRequiredViewAsType, which throws if a
 * view is missing or has the wrong type. unbind nulls the same five fields and can succeed only
 * once per binding.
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

public class FavoriteVideoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value marks the bindings as cleared.
   */
  private FavoriteVideoActivity target;

  @UiThread
  public FavoriteVideoActivity_ViewBinding(FavoriteVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_favorite_video = Utils.findRequiredViewAsType(source, R.id.rv_favorite_video, "field 'rv_favorite_video'", RecyclerView.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.tv_empty_video = Utils.findRequiredViewAsType(source, R.id.tv_empty_video, "field 'tv_empty_video'", TextView.class);
    target.layout_empty_video = Utils.findRequiredViewAsType(source, R.id.layout_empty_video, "field 'layout_empty_video'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteVideoActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is cleared.
    target.toolbar = null;
    target.rv_favorite_video = null;
    target.layout_container = null;
    target.tv_empty_video = null;
    target.layout_empty_video = null;
  }
}
