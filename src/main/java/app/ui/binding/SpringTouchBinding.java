/*
 * Binds the spring_touch layout's eight child views under a LinearLayout root into final public
 * fields: two images, a TabLayout, two plain views, a RecyclerView, an edit field and a text view.
 * Every path ends in bind. The inflate overloads only create the view tree, and bind resolves the
 * ids in a fixed order, stopping at the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The spring goals screen (spring_touch): two goal tabs, suggested goals to tick, the goal text and its length; back. */
public final class SpringTouchBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so that getRoot can return the concrete type. bind gets
   * it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackSpringTouch;

  @NonNull
  public final ImageView imgSpringTouch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewFirstTab;

  @NonNull
  public final View viewSecondTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText edtEnterTarget;

  @NonNull
  public final TextView tvCharCount;

  private SpringTouchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackSpringTouch, @NonNull ImageView imgSpringTouch, @NonNull TabLayout tabLayout, @NonNull View viewFirstTab, @NonNull View viewSecondTab, @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText edtEnterTarget, @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.ivBackSpringTouch = ivBackSpringTouch;
    this.imgSpringTouch = imgSpringTouch;
    this.tabLayout = tabLayout;
    this.viewFirstTab = viewFirstTab;
    this.viewSecondTab = viewSecondTab;
    this.recyclerView = recyclerView;
    this.edtEnterTarget = edtEnterTarget;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpringTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpringTouchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spring_touch, parent, false);
    // Adding the view by hand after inflating with attachToRoot false means bind always receives
    // the layout's own root. If attachToParent is true and parent is null, this fails with a
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SpringTouchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below. id is assigned
    // before each lookup, so at the break it still holds the id that was not found. If several ids
    // are missing, only the first in this order is reported: a layout lacking both tab_layout and
    // recycler_view reports tab_layout.
    missingId: {
      id = R.id.iv_back_spring_touch;
      ImageView ivBackSpringTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSpringTouch == null) break missingId;
      id = R.id.img_spring_touch;
      ImageView imgSpringTouch = ViewBindings.findChildViewById(rootView, id);
      if (imgSpringTouch == null) break missingId;
      id = R.id.tab_layout;
      // findChildViewById is generic, so if the view with this id is not a TabLayout, the
      // assignment fails with a ClassCastException rather than yielding null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.view_first_tab;
      View viewFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTab == null) break missingId;
      id = R.id.view_second_tab;
      View viewSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTab == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.edt_enter_target;
      AppCompatEditText edtEnterTarget = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterTarget == null) break missingId;
      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) break missingId;
      // The cast assumes the layout's root is a LinearLayout. Binding a view of another type
      // throws ClassCastException even though every id resolved.
      return new SpringTouchBinding((LinearLayout) rootView, ivBackSpringTouch, imgSpringTouch, tabLayout, viewFirstTab, viewSecondTab, recyclerView, edtEnterTarget, tvCharCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
