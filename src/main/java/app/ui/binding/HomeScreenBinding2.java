/*
 * Wraps the home_screen layout: inflate builds the view tree from R.layout.home_screen and passes
 * its root to bind, which looks up 22 child views by id, casts each to its declared type and hands
 * them with the root to the private constructor. Two of those lookups, search_bar and toolbar, are
 * not stored as views; each found view goes to SearchBarBinding3.bind or ToolbarBinding2.bind, and
 * the fields keep the resulting nested bindings. All fields are final and set once, so a binding
 * refers only to the tree it was built from, and another tree needs its own call to bind. If any
 * id is absent, no binding is returned and a NullPointerException names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;

public final class HomeScreenBinding2 implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat llcTabPeriod;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvRanks;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding built from the search_bar view, not the view itself; the view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final SearchBarBinding3 searchBar;

  @NonNull
  public final TabItemCustomViewPackage tabOne;

  @NonNull
  public final TabItemCustomViewPackage tabTwo;

  /**
   * Like searchBar, a nested binding, here built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvStateMessage;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvBadgeDate;

  @NonNull
  public final TextView titleText;

  private HomeScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat llcTabPeriod,
      @NonNull View divider, @NonNull ImageView imageFour, @NonNull ImageView ivBack,
      @NonNull ImageView imageThree, @NonNull ImageView ivHelp, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout layoutState, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvRanks, @NonNull NestedScrollView scrollView,
      @NonNull SearchBarBinding3 searchBar, @NonNull TabItemCustomViewPackage tabOne,
      @NonNull TabItemCustomViewPackage tabTwo, @NonNull ToolbarBinding2 toolbar,
      @NonNull TextView btnRetry, @NonNull TextView tvStateMessage, @NonNull TextView tvBadgeTitle,
      @NonNull TextView tvEmpty, @NonNull TextView tvBadgeDate, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llcTabPeriod = llcTabPeriod;
    this.divider = divider;
    this.imageFour = imageFour;
    this.ivBack = ivBack;
    this.imageThree = imageThree;
    this.ivHelp = ivHelp;
    this.llBadge = llBadge;
    this.layoutState = layoutState;
    this.progress = progress;
    this.rvRanks = rvRanks;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.toolbar = toolbar;
    this.btnRetry = btnRetry;
    this.tvStateMessage = tvStateMessage;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvEmpty = tvEmpty;
    this.tvBadgeDate = tvBadgeDate;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout params, and attaching is left to the addView below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating and binding an existing view fail the same way on a
    // layout that lacks an id.
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding2 bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      // Lookup order differs from field and constructor order and decides which id the error
      // names: with both image_three and divider missing, the block is left at image_three and
      // only that name is reported.
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view with id image_one is stored as ivBack and image_two as ivHelp, so ids and field
      // names do not match here.
      id = R.id.image_one;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search_bar view goes to SearchBarBinding3.bind at once, so that binding is built
      // before llBadge and later ids are looked up. Anything it throws ends this bind before
      // those ids are checked.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding3 binding_searchBar = SearchBarBinding3.bind(searchBar);

      // panelOne fills llBadge; further down, panelTwo fills layoutState and compatPanel fills
      // llcTabPeriod.
      id = R.id.panelOne;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with search_bar, ToolbarBinding2.bind runs here, before layoutState and the views after it
      // are looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.panelTwo;
      LinearLayout layoutState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.compatPanel;
      LinearLayoutCompat llcTabPeriod = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llcTabPeriod == null) {
        break missingId;
      }

      // progressBar fills progress and recyclerView fills rvRanks.
      id = R.id.progressBar;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvRanks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRanks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabOne;
      TabItemCustomViewPackage tabOne = (TabItemCustomViewPackage) ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      TabItemCustomViewPackage tabTwo = (TabItemCustomViewPackage) ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      // home_text_one to home_text_five fill tvBadgeTitle, tvBadgeDate, tvEmpty, tvStateMessage
      // and btnRetry in that order, all as TextView.
      id = R.id.home_text_one;
      TextView tvBadgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.home_text_two;
      TextView tvBadgeDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDate == null) {
        break missingId;
      }

      id = R.id.home_text_three;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.home_text_four;
      TextView tvStateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateMessage == null) {
        break missingId;
      }

      id = R.id.home_text_five;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so this is the one lookup without a cast and any view
      // type under this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must match the constructor's positions, for example imageFour fifth and ivBack
      // sixth. The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child is found.
      return new HomeScreenBinding2((ConstraintLayout) rootView, contentLayout, llcTabPeriod, divider,
          imageFour, ivBack, imageThree, ivHelp, llBadge, layoutState, progress, rvRanks,
          scrollView, binding_searchBar, tabOne, tabTwo, binding_toolbar, btnRetry, tvStateMessage,
          tvBadgeTitle, tvEmpty, tvBadgeDate, titleText);
    }
    // Runs only on the failure path; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch and a layout missing an id fails on the
    // first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
