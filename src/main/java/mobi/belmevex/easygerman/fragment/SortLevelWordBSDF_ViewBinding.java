/*
 * Connects a SortLevelWordBSDF to the views of its inflated layout. The constructor looks up
 * thirteen views by id under source and assigns them to the target's fields. It also routes clicks
 * on closeBtn, btnDontKnow, btnNotSure and btnRemember to the target's single onClick method.
 * ButterKnife's Utils lookups throw if an id is missing or a view has another type, so the layout
 * must contain every one of these views. unbind reverses the work once: it clears the fields and
 * detaches the four click listeners.
 */
package mobi.belmevex.easygerman.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class SortLevelWordBSDF_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeated call.
   */
  private SortLevelWordBSDF target;

  /**
   * view1 to view4 keep the closeBtn, btnDontKnow, btnNotSure and btnRemember views, so unbind can
   * remove their listeners after the target fields are cleared.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public SortLevelWordBSDF_ViewBinding(SortLevelWordBSDF target, View source) {
    this.target = target;

    View view;
    // If the lookup or cast fails, this description string appears in the exception message,
    // naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", AppCompatTextView.class);
    view1 = view;
    // The debouncing listener drops a click that arrives right after a handled one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All four buttons share target.onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.randomTv = Utils.findRequiredViewAsType(source, R.id.random, "field 'randomTv'", AppCompatTextView.class);
    target.randomSc = Utils.findRequiredViewAsType(source, R.id.randomSc, "field 'randomSc'", SwitchCompat.class);
    target.sortAzTv = Utils.findRequiredViewAsType(source, R.id.sortAz, "field 'sortAzTv'", AppCompatTextView.class);
    target.sortAzSc = Utils.findRequiredViewAsType(source, R.id.sortAzSc, "field 'sortAzSc'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btnDontKnow, "field 'btnDontKnow' and method 'onClick'");
    target.btnDontKnow = Utils.castView(view, R.id.btnDontKnow, "field 'btnDontKnow'", AppCompatTextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotSure, "field 'btnNotSure' and method 'onClick'");
    target.btnNotSure = Utils.castView(view, R.id.btnNotSure, "field 'btnNotSure'", AppCompatTextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemember, "field 'btnRemember' and method 'onClick'");
    target.btnRemember = Utils.castView(view, R.id.btnRemember, "field 'btnRemember'", AppCompatTextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivResetFilter = Utils.findRequiredViewAsType(source, R.id.iv_reset_filter, "field 'ivResetFilter'", AppCompatImageView.class);
    target.ivLock1 = Utils.findRequiredViewAsType(source, R.id.iv_lock_1, "field 'ivLock1'", AppCompatImageView.class);
    target.ivLock2 = Utils.findRequiredViewAsType(source, R.id.iv_lock_2, "field 'ivLock2'", AppCompatImageView.class);
    target.ivLock3 = Utils.findRequiredViewAsType(source, R.id.iv_lock_3, "field 'ivLock3'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortLevelWordBSDF target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the sheet release its views after teardown, and a stale field then
    // reads as null rather than as a detached view.
    target.closeBtn = null;
    target.recyclerView = null;
    target.randomTv = null;
    target.randomSc = null;
    target.sortAzTv = null;
    target.sortAzSc = null;
    target.btnDontKnow = null;
    target.btnNotSure = null;
    target.btnRemember = null;
    target.ivResetFilter = null;
    target.ivLock1 = null;
    target.ivLock2 = null;
    target.ivLock3 = null;

    // Removing the listeners drops the click callbacks' reference to the sheet.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
