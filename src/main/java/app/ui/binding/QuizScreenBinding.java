package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import a2.a_2;
import a2.b_2;
import mobi.belmevex.easygerman.custom_view.ItemQuizFeatureView;

/**
 * Holds direct references to the child views of one inflated layout. Instances come only from
 * bind, which builds one only when every view below was found, so no field here is ever null.
 */
public final class QuizScreenBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayoutCompat optionsFirst;

  @NonNull
  public final LinearLayoutCompat optionsSecond;

  @NonNull
  public final ItemQuizFeatureView featureFirst;

  @NonNull
  public final ItemQuizFeatureView featureSecond;

  @NonNull
  public final ItemQuizFeatureView featureThird;

  @NonNull
  public final ItemQuizFeatureView featureFourth;

  @NonNull
  public final ItemQuizFeatureView featureFifth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final LinearLayoutCompat optionsContainer;

  @NonNull
  public final AppCompatCheckBox checkFirst;

  @NonNull
  public final AppCompatCheckBox checkSecond;

  @NonNull
  public final AppCompatCheckBox checkThird;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView iconNine;

  @NonNull
  public final RelativeLayout panelFirst;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RelativeLayout panelSecond;

  @NonNull
  public final RelativeLayout panelThird;

  /**
   * This is a nested binding for an included layout, not a View. Its own child views are checked
   * by its bind call.
   */
  @NonNull
  public final IncludedFooterBinding2 footer;

  @NonNull
  public final LinearLayoutCompat detailsRow;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SearchView searchBox;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final TextView labelSixth;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View divider;

  /**
   * With no parent, layout parameters declared on the root in XML are not resolved against any
   * container. The view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static QuizScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static QuizScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root rather than parent, and bind
    // gets the right view. parent still supplies the root's layout parameters.
    View root = inflater.inflate(2131558493, parent, false);
    // If bind throws below, the root stays attached to parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing ends in an exception naming its ID.
  public static QuizScreenBinding bind(View rootView) {
    // This is set before every lookup, so after a break it still holds the ID that came back null
    // and the exception can name it.
    int id;
    // Breaking out of this block is the only failure path. Reaching the return inside it means
    // every lookup succeeded.
    missingId: {
      id = 2131361962;
      // If a view with this ID exists but has another class, the cast throws ClassCastException,
      // not the missing-view message. The same holds for every cast below. Lookups run in this
      // order, so when several views are absent only the first is reported.
      AppBarLayout appBar = (AppBarLayout) b_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362084;
      FloatingActionButton fab = (FloatingActionButton) b_2.a(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362085;
      AppCompatImageView iconOne = (AppCompatImageView) b_2.a(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362086;
      AppCompatImageView iconTwo = (AppCompatImageView) b_2.a(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362163;
      LinearLayoutCompat optionsFirst = (LinearLayoutCompat) b_2.a(rootView, id);
      if (optionsFirst == null) {
        break missingId;
      }

      id = 2131362173;
      LinearLayoutCompat optionsSecond = (LinearLayoutCompat) b_2.a(rootView, id);
      if (optionsSecond == null) {
        break missingId;
      }

      id = 2131362182;
      ItemQuizFeatureView featureFirst = (ItemQuizFeatureView) b_2.a(rootView, id);
      if (featureFirst == null) {
        break missingId;
      }

      id = 2131362183;
      ItemQuizFeatureView featureSecond = (ItemQuizFeatureView) b_2.a(rootView, id);
      if (featureSecond == null) {
        break missingId;
      }

      id = 2131362184;
      ItemQuizFeatureView featureThird = (ItemQuizFeatureView) b_2.a(rootView, id);
      if (featureThird == null) {
        break missingId;
      }

      id = 2131362185;
      ItemQuizFeatureView featureFourth = (ItemQuizFeatureView) b_2.a(rootView, id);
      if (featureFourth == null) {
        break missingId;
      }

      id = 2131362186;
      ItemQuizFeatureView featureFifth = (ItemQuizFeatureView) b_2.a(rootView, id);
      if (featureFifth == null) {
        break missingId;
      }

      id = 2131362193;
      AppCompatTextView textFirst = (AppCompatTextView) b_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362226;
      LinearLayoutCompat optionsContainer = (LinearLayoutCompat) b_2.a(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = 2131362363;
      AppCompatCheckBox checkFirst = (AppCompatCheckBox) b_2.a(rootView, id);
      if (checkFirst == null) {
        break missingId;
      }

      id = 2131362364;
      AppCompatCheckBox checkSecond = (AppCompatCheckBox) b_2.a(rootView, id);
      if (checkSecond == null) {
        break missingId;
      }

      id = 2131362365;
      AppCompatCheckBox checkThird = (AppCompatCheckBox) b_2.a(rootView, id);
      if (checkThird == null) {
        break missingId;
      }

      id = 2131362410;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) b_2.a(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362975;
      AppCompatImageView iconThree = (AppCompatImageView) b_2.a(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131363012;
      AppCompatImageView iconFour = (AppCompatImageView) b_2.a(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131363014;
      AppCompatImageView iconFive = (AppCompatImageView) b_2.a(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131363069;
      AppCompatImageView iconSix = (AppCompatImageView) b_2.a(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131363070;
      AppCompatImageView iconSeven = (AppCompatImageView) b_2.a(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131363138;
      AppCompatImageView iconEight = (AppCompatImageView) b_2.a(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131363157;
      AppCompatImageView iconNine = (AppCompatImageView) b_2.a(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = 2131363359;
      RelativeLayout panelFirst = (RelativeLayout) b_2.a(rootView, id);
      if (panelFirst == null) {
        break missingId;
      }

      id = 2131363360;
      NestedScrollView contentScroll = (NestedScrollView) b_2.a(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131363372;
      RelativeLayout panelSecond = (RelativeLayout) b_2.a(rootView, id);
      if (panelSecond == null) {
        break missingId;
      }

      id = 2131363383;
      RelativeLayout panelThird = (RelativeLayout) b_2.a(rootView, id);
      if (panelThird == null) {
        break missingId;
      }

      id = 2131363387;
      // This is fetched as a plain View and handed to the nested binding. That binding throws its
      // own exception if the included layout lacks one of its views.
      View footer = b_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // This runs before the remaining lookups. A fault inside the included layout is therefore
      // reported even when views further down are also missing.
      IncludedFooterBinding2 binding_footer = IncludedFooterBinding2.bind(footer);

      id = 2131363599;
      LinearLayoutCompat detailsRow = (LinearLayoutCompat) b_2.a(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = 2131363632;
      ConstraintLayout bodyLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131364051;
      TextView labelFirst = (TextView) b_2.a(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131364063;
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) b_2.a(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131364168;
      RecyclerView recyclerList = (RecyclerView) b_2.a(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131364332;
      SearchView searchBox = (SearchView) b_2.a(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = 2131364442;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364568;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364713;
      TextView labelSecond = (TextView) b_2.a(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = 2131364714;
      AppCompatTextView textSecond = (AppCompatTextView) b_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364721;
      TextView labelThird = (TextView) b_2.a(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = 2131364756;
      AppCompatTextView textThird = (AppCompatTextView) b_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131364757;
      AppCompatTextView textFourth = (AppCompatTextView) b_2.a(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131364887;
      AppCompatTextView textFifth = (AppCompatTextView) b_2.a(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131364964;
      TextView labelFourth = (TextView) b_2.a(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = 2131365153;
      TextView labelFifth = (TextView) b_2.a(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = 2131365154;
      AppCompatTextView textSixth = (AppCompatTextView) b_2.a(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131365169;
      TextView labelSixth = (TextView) b_2.a(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = 2131365580;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view message.
      return new QuizScreenBinding((ConstraintLayout) rootView, appBar, fab, iconOne, iconTwo,
          optionsFirst, optionsSecond, featureFirst, featureSecond, featureThird, featureFourth,
          featureFifth, textFirst, optionsContainer, checkFirst, checkSecond, checkThird,
          collapsingToolbar, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight, iconNine,
          panelFirst, contentScroll, panelSecond, panelThird, binding_footer, detailsRow, bodyLayout,
          labelFirst, loadingBar, recyclerList, searchBox, refreshLayout, toolbar, labelSecond,
          textSecond, labelThird, textThird, textFourth, textFifth, labelFourth, labelFifth,
          textSixth, labelSixth, divider);
    }
    // The full resource name replaces the raw integer, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build one. Keep the argument order in step with the call
   * in bind: many neighbouring parameters share a type, and a swap would still compile.
   */
  private QuizScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull LinearLayoutCompat optionsFirst,
      @NonNull LinearLayoutCompat optionsSecond, @NonNull ItemQuizFeatureView featureFirst,
      @NonNull ItemQuizFeatureView featureSecond, @NonNull ItemQuizFeatureView featureThird,
      @NonNull ItemQuizFeatureView featureFourth, @NonNull ItemQuizFeatureView featureFifth,
      @NonNull AppCompatTextView textFirst, @NonNull LinearLayoutCompat optionsContainer,
      @NonNull AppCompatCheckBox checkFirst, @NonNull AppCompatCheckBox checkSecond,
      @NonNull AppCompatCheckBox checkThird, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull AppCompatImageView iconEight,
      @NonNull AppCompatImageView iconNine, @NonNull RelativeLayout panelFirst,
      @NonNull NestedScrollView contentScroll, @NonNull RelativeLayout panelSecond,
      @NonNull RelativeLayout panelThird, @NonNull IncludedFooterBinding2 footer,
      @NonNull LinearLayoutCompat detailsRow, @NonNull ConstraintLayout bodyLayout,
      @NonNull TextView labelFirst, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull RecyclerView recyclerList, @NonNull SearchView searchBox,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView labelSecond, @NonNull AppCompatTextView textSecond,
      @NonNull TextView labelThird, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull TextView labelFourth, @NonNull TextView labelFifth,
      @NonNull AppCompatTextView textSixth, @NonNull TextView labelSixth, @NonNull View divider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.optionsFirst = optionsFirst;
    this.optionsSecond = optionsSecond;
    this.featureFirst = featureFirst;
    this.featureSecond = featureSecond;
    this.featureThird = featureThird;
    this.featureFourth = featureFourth;
    this.featureFifth = featureFifth;
    this.textFirst = textFirst;
    this.optionsContainer = optionsContainer;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.collapsingToolbar = collapsingToolbar;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.panelFirst = panelFirst;
    this.contentScroll = contentScroll;
    this.panelSecond = panelSecond;
    this.panelThird = panelThird;
    this.footer = footer;
    this.detailsRow = detailsRow;
    this.bodyLayout = bodyLayout;
    this.labelFirst = labelFirst;
    this.loadingBar = loadingBar;
    this.recyclerList = recyclerList;
    this.searchBox = searchBox;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.labelSecond = labelSecond;
    this.textSecond = textSecond;
    this.labelThird = labelThird;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.textSixth = textSixth;
    this.labelSixth = labelSixth;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view bind received, not the parent given to inflate.
    return rootView;
  }
}
