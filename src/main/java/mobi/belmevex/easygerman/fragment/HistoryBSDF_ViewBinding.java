/*
 * Connects HistoryBSDF to its inflated layout: the constructor fills the view fields, reads two
 * colors and attaches debounced click listeners to both buttons, and unbind clears the fields and
 * listeners. Both buttons route to the same target.onClick(View) and pass the clicked view, so its
 * id picks the action.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mobi.belmevex.easygerman.R;


public class HistoryBSDF_ViewBinding implements Unbinder {
  private HistoryBSDF target;

  /**
   * Keeps the leftButton view so unbind can remove its listener; view2131364212 does the same for
   * rightButton.
   */
  private View view2131363496;

  private View view2131364212;

  @UiThread
  public HistoryBSDF_ViewBinding(HistoryBSDF target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // leftButton is both a field and a click target, so it is found once as a View, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", AppCompatButton.class);
    view2131363496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", AppCompatButton.class);
    view2131364212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.placeHolderView, "field 'placeHolderView'", RelativeLayout.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.placeHolderTextView, "field 'placeHolderTextView'", TextView.class);

    // Colors are resolved once from the source view's context at bind time and are not updated
    // afterwards.
    Context context = source.getContext();
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBSDF target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two color ints are left as they are.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.leftButton = null;
    target.rightButton = null;
    target.placeHolderView = null;
    target.placeHolderTextView = null;

    view2131363496.setOnClickListener(null);
    view2131363496 = null;
    view2131364212.setOnClickListener(null);
    view2131364212 = null;
  }
}
