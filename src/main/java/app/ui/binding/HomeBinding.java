/*
 * Resolves the home screen layout into one object holding its layouts, icons, tab rows, panels,
 * texts, a barrier, a bottom bar, a stroked title and a view pager. It also holds a nested binding
 * for an included bar. inflate runs the layout through the inflater and hands the root to bind.
 * bind looks up each child by ID in a fixed sequence and either builds the instance or throws,
 * naming the first absent ID. The root doubles as sectionLayout, so that field and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.BottomBarView;
import mobi.belmevex.easygerman.custom_view.StrokedTextView;

public final class HomeBinding implements ViewBinding {
  /**
   * The same instance that bind also stores in sectionLayout. Callers may use either one, but
   * changes through one are visible through the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * A ConstraintLayout helper whose position follows the edge of the views it references. It is
   * found by ID like any child, so the layout must give it the barrier ID even though it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BottomBarView bottomBarView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final LinearLayoutCompat tabRowFirst;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final LinearLayoutCompat tabRowSecond;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this is the whole layout
   * rather than a nested section, and it is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final AppCompatImageView iconSeventh;

  @NonNull
  public final ConstraintLayout panelFirst;

  @NonNull
  public final ConstraintLayout panelSecond;

  @NonNull
  public final ConstraintLayout panelThird;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Holds a binding, not a view. bind finds the included layout's root by ID and wraps it with
   * IncludedBarBinding2.bind, so callers reach the included views through this field's own
   * members.
   */
  @NonNull
  public final IncludedBarBinding2 includedBar;

  @NonNull
  public final LinearLayoutCompat rowFirst;

  @NonNull
  public final LinearLayoutCompat rowSecond;

  @NonNull
  public final StrokedTextView strokedTitle;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textNinth;

  @NonNull
  public final AppCompatTextView textTenth;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topLayout,
      @NonNull Barrier barrier, @NonNull BottomBarView bottomBarView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull LinearLayoutCompat tabRowFirst, @NonNull AppCompatTextView labelFirst,
      @NonNull LinearLayoutCompat tabRowSecond, @NonNull ConstraintLayout sectionLayout,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconFifth, @NonNull AppCompatImageView iconSixth,
      @NonNull AppCompatImageView iconSeventh, @NonNull ConstraintLayout panelFirst,
      @NonNull ConstraintLayout panelSecond, @NonNull ConstraintLayout panelThird,
      @NonNull LinearLayout footerLayout, @NonNull IncludedBarBinding2 includedBar,
      @NonNull LinearLayoutCompat rowFirst, @NonNull LinearLayoutCompat rowSecond,
      @NonNull StrokedTextView strokedTitle, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textSeventh,
      @NonNull AppCompatTextView textEighth, @NonNull AppCompatTextView textNinth,
      @NonNull AppCompatTextView textTenth, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.barrier = barrier;
    this.bottomBarView = bottomBarView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.tabRowFirst = tabRowFirst;
    this.labelFirst = labelFirst;
    this.tabRowSecond = tabRowSecond;
    this.sectionLayout = sectionLayout;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.panelFirst = panelFirst;
    this.panelSecond = panelSecond;
    this.panelThird = panelThird;
    this.footerLayout = footerLayout;
    this.includedBar = includedBar;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.strokedTitle = strokedTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without a container's layout params and returned
    // detached. The caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only to shape layout params; attachment happens
    // separately through addView. If attachToParent is true, parent must therefore be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run strictly in this order, and the first null result breaks out with id still
    // set to that view's ID. For example, if top_layout and barrier are present but
    // bottom_bar_view is absent, id is R.id.bottom_bar_view. None of the later thirty IDs are
    // checked, so the exception reports only one missing view even when several are absent.
    missingId: {
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_bar_view;
      BottomBarView bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.tab_row_first;
      LinearLayoutCompat tabRowFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabRowFirst == null) {
        break missingId;
      }

      id = R.id.label_first;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tab_row_second;
      LinearLayoutCompat tabRowSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabRowSecond == null) {
        break missingId;
      }

      // No lookup and no break here, so id still holds R.id.tab_row_second. That value is harmless
      // because id is reassigned before the next possible break. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException, before the icon lookups that
      // follow.
      ConstraintLayout sectionLayout = (ConstraintLayout) rootView;

      id = R.id.icon_third;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.icon_seventh;
      AppCompatImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.panel_first;
      ConstraintLayout panelFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelFirst == null) {
        break missingId;
      }

      id = R.id.panel_second;
      ConstraintLayout panelSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelSecond == null) {
        break missingId;
      }

      id = R.id.panel_third;
      ConstraintLayout panelThird = ViewBindings.findChildViewById(rootView, id);
      if (panelThird == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.included_bar;
      // Typed as plain View because this ID marks the root of an included layout. Its concrete
      // type and children are left to the nested binding to resolve.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so the included bar's own views are
      // resolved before row_first and the later IDs are checked.
      IncludedBarBinding2 bindingIncludedBar = IncludedBarBinding2.bind(includedBar);

      id = R.id.row_first;
      LinearLayoutCompat rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayoutCompat rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.stroked_title;
      // StrokedTextView is a project view class. The layout must declare this ID with that class,
      // because the result is assigned to a StrokedTextView variable.
      StrokedTextView strokedTitle = ViewBindings.findChildViewById(rootView, id);
      if (strokedTitle == null) {
        break missingId;
      }

      id = R.id.text_first;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.text_tenth;
      AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup. Once it passes, every one of the thirty-two searched IDs has been found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here, which yields the same object already stored as sectionLayout.
      // The two fields therefore always match.
      return new HomeBinding((ConstraintLayout) rootView, topLayout, barrier, bottomBarView,
          iconFirst, iconSecond, tabRowFirst, labelFirst, tabRowSecond, sectionLayout, iconThird,
          iconFourth, iconFifth, iconSixth, iconSeventh, panelFirst, panelSecond, panelThird,
          footerLayout, bindingIncludedBar, rowFirst, rowSecond, strokedTitle, textFirst,
          textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, textEighth,
          textNinth, textTenth, viewPager);
    }
    // Reached only through a break, when id names the view that was not found. getResourceName
    // returns its package:type/entry form, for example "Missing required view with ID:
    // <package>:id/view_pager" when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
