/*
 * Binds a tab screen: five icon images, a bar with two custom tab items and a ViewPager2, all
 * under a ConstraintLayout root. Callers either inflate through the two overloads or call bind on
 * an existing tree. bind resolves each ID in turn and, at the first absent one, throws with that
 * resource's name. The binding holds only final references, so it stays tied to the views of one
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabIconFive;

  @NonNull
  public final AppCompatImageView tabIconFour;

  @NonNull
  public final AppCompatImageView tabIconOne;

  @NonNull
  public final AppCompatImageView tabIconThree;

  @NonNull
  public final AppCompatImageView tabIconTwo;

  /**
   * Not found by ID; it is the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final LinearLayoutCompat tabBar;

  @NonNull
  public final TabItemCustomView tabFirst;

  @NonNull
  public final TabItemCustomView tabSecond;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Five AppCompatImageView parameters of identical type follow the root, so reordering them in
   * bind would put icons in the wrong fields without a compile error.
   */
  private MainTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabIconFive, @NonNull AppCompatImageView tabIconFour,
      @NonNull AppCompatImageView tabIconOne, @NonNull AppCompatImageView tabIconThree,
      @NonNull AppCompatImageView tabIconTwo, @NonNull ConstraintLayout tabContainer,
      @NonNull LinearLayoutCompat tabBar, @NonNull TabItemCustomView tabFirst,
      @NonNull TabItemCustomView tabSecond, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabIconFive = tabIconFive;
    this.tabIconFour = tabIconFour;
    this.tabIconOne = tabIconOne;
    this.tabIconThree = tabIconThree;
    this.tabIconTwo = tabIconTwo;
    this.tabContainer = tabContainer;
    this.tabBar = tabBar;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout parameters from
    // it. With attachToParent true the root is added afterwards, which fails on a null parent.
    View root = inflater.inflate(2131558684, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_icon_five;
      AppCompatImageView tabIconFive = ViewBindings.findChildViewById(rootView, id);
      if (tabIconFive == null) {
        break missingId;
      }

      id = R.id.tab_icon_four;
      AppCompatImageView tabIconFour = ViewBindings.findChildViewById(rootView, id);
      if (tabIconFour == null) {
        break missingId;
      }

      id = R.id.tab_icon_one;
      AppCompatImageView tabIconOne = ViewBindings.findChildViewById(rootView, id);
      if (tabIconOne == null) {
        break missingId;
      }

      id = R.id.tab_icon_three;
      AppCompatImageView tabIconThree = ViewBindings.findChildViewById(rootView, id);
      if (tabIconThree == null) {
        break missingId;
      }

      id = R.id.tab_icon_two;
      AppCompatImageView tabIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabIconTwo == null) {
        break missingId;
      }

      // Cast after the five icon lookups but before the rest, so a root that is not a
      // ConstraintLayout throws ClassCastException here unless an icon was already missing.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      id = R.id.tab_bar;
      LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_first;
      // The found view must be a TabItemCustomView; the implicit cast on the generic lookup throws
      // ClassCastException for any other class with this ID.
      TabItemCustomView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_second;
      TabItemCustomView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // tabContainer fills both the root slot and the tabContainer slot.
      return new MainTabsBinding(tabContainer, tabIconFive, tabIconFour, tabIconOne,
          tabIconThree, tabIconTwo, tabContainer, tabBar, tabFirst, tabSecond, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
