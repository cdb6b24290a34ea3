/*
 * Connects a VideoCommendedFragment to its layout. The constructor assigns the thumbnail image and
 * title views to the fragment's fields, and it sends clicks on constraint_click1 and click to the
 * fragment's onClick, which tells them apart by id. A missing or mistyped view makes the lookup
 * throw. unbind may be called only once; it clears target and the two fields.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class VideoCommendedFragment_ViewBinding implements Unbinder {
  private VideoCommendedFragment target;

  private View view1;

  private View view2;

  @UiThread
  public VideoCommendedFragment_ViewBinding(final VideoCommendedFragment target, View source) {
    this.target = target;

    View view;
    target.imv_item_commended = Utils.findRequiredViewAsType(source, R.id.imv_item_commended, "field 'imv_item_commended'", AppCompatImageView.class);
    target.tv_name_video_commended = Utils.findRequiredViewAsType(source, R.id.tv_name_video_commended, "field 'tv_name_video_commended'", AppCompatTextView.class);
    // Only a click handler is bound to this view, so it is looked up without a type cast and is
    // not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.constraint_click1, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCommendedFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imv_item_commended = null;
    target.tv_name_video_commended = null;
  }
}
