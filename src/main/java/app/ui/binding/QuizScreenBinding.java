/*
 * Wraps an inflated screen layout rooted in a ConstraintLayout and gives typed access to its app
 * bar and toolbar, a row of custom ItemQuizFeatureView items, filter checkboxes and their rows, a
 * RecyclerView with search and swipe-to-refresh, several RelativeLayout panels and many text
 * views. Either inflate overload builds the tree and passes its root to bind. bind resolves each
 * child by ID in a fixed sequence and hands one included view to IncludedFooterBinding2. It calls
 * the private constructor only when every lookup succeeds, so each field of an instance is
 * non-null. The first absent child aborts with an exception naming its resource.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.ItemQuizFeatureView;

public final class QuizScreenBinding implements ViewBinding {
  /**
   * The inflated root handed to bind and returned by getRoot(); it is cast to ConstraintLayout
   * only after all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton btnAutoPlay;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayoutCompat optionsFirst;

  @NonNull
  public final LinearLayoutCompat optionsSecond;

  /**
   * Typed as the custom ItemQuizFeatureView, so the layout must declare that class or a subclass
   * under these IDs, or bind's cast fails.
   */
  @NonNull
  public final ItemQuizFeatureView btnFeature;

  @NonNull
  public final ItemQuizFeatureView btnFlashcard;

  @NonNull
  public final ItemQuizFeatureView btnGameArrange;

  @NonNull
  public final ItemQuizFeatureView btnGameMatch;

  @NonNull
  public final ItemQuizFeatureView btnGameSpeak;

  @NonNull
  public final AppCompatTextView btnSort;

  @NonNull
  public final LinearLayoutCompat optionsContainer;

  @NonNull
  public final AppCompatCheckBox cbFilterGenus;

  @NonNull
  public final AppCompatCheckBox cbFilterMean;

  @NonNull
  public final AppCompatCheckBox cbFilterPlural;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView fabAddWord;

  @NonNull
  public final AppCompatImageView fabImport;

  @NonNull
  public final AppCompatImageView fabMenu;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView ivMoreWords;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final NestedScrollView layoutFilterEmpty;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutNoInternet;

  /**
   * Holds the binding object built from an included layout rather than a view, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final IncludedFooterBinding2 layoutPagination;

  @NonNull
  public final LinearLayoutCompat detailsRow;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Fields typed as plain TextView accept any TextView subclass in the layout, while the
   * AppCompatTextView fields require the AppCompat class.
   */
  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final SearchView searchViewWords;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddWordLabel;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView tvImportLabel;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final TextView labelSixth;

  /**
   * Typed as plain View, so any view class under its ID satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * These four are resolved through R.id constants instead of numeric literals and are checked
   * last; otherwise bind treats them exactly like the others.
   */
  @NonNull
  public final LinearLayoutCompat btnFilterGenus;

  @NonNull
  public final LinearLayoutCompat btnFilterMean;

  @NonNull
  public final LinearLayoutCompat btnFilterPlural;

  @NonNull
  public final LinearLayoutCompat layoutGames;

  @NonNull
  public static QuizScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout attributes have no container to be resolved
    // against, so the root is built without those layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind casts to
    // ConstraintLayout. Returning parent would hand bind the wrong view. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing ends in an exception naming its ID.
  public static QuizScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // The literal IDs are looked up in ascending numeric order, followed by the R.id ones. The
      // first null breaks out of the block, so no later child is searched once one is missing.
      id = 2131361962;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362084;
      // If the view under this ID is not a FloatingActionButton, the cast throws
      // ClassCastException here instead of reaching the missing-ID message.
      FloatingActionButton btnAutoPlay = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPlay == null) {
        break missingId;
      }

      id = 2131362085;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131362086;
      AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362163;
      LinearLayoutCompat optionsFirst = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsFirst == null) {
        break missingId;
      }

      id = 2131362173;
      LinearLayoutCompat optionsSecond = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsSecond == null) {
        break missingId;
      }

      id = 2131362182;
      // The five feature items share the same check pattern. A layout that uses another view class
      // under any of these IDs fails at that item's cast, and earlier items are not re-examined.
      ItemQuizFeatureView btnFeature = (ItemQuizFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeature == null) {
        break missingId;
      }

      id = 2131362183;
      ItemQuizFeatureView btnFlashcard = (ItemQuizFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (btnFlashcard == null) {
        break missingId;
      }

      id = 2131362184;
      ItemQuizFeatureView btnGameArrange = (ItemQuizFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (btnGameArrange == null) {
        break missingId;
      }

      id = 2131362185;
      ItemQuizFeatureView btnGameMatch = (ItemQuizFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (btnGameMatch == null) {
        break missingId;
      }

      id = 2131362186;
      ItemQuizFeatureView btnGameSpeak = (ItemQuizFeatureView) ViewBindings.findChildViewById(rootView, id);
      if (btnGameSpeak == null) {
        break missingId;
      }

      id = 2131362193;
      AppCompatTextView btnSort = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = 2131362226;
      LinearLayoutCompat optionsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = 2131362363;
      // If the layout declares a plain CheckBox, the cast succeeds only when inflation used
      // AppCompat's view inflater, which substitutes AppCompatCheckBox.
      AppCompatCheckBox cbFilterGenus = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFilterGenus == null) {
        break missingId;
      }

      id = 2131362364;
      AppCompatCheckBox cbFilterMean = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFilterMean == null) {
        break missingId;
      }

      id = 2131362365;
      AppCompatCheckBox cbFilterPlural = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFilterPlural == null) {
        break missingId;
      }

      id = 2131362410;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362975;
      AppCompatImageView fabAddWord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabAddWord == null) {
        break missingId;
      }

      id = 2131363012;
      AppCompatImageView fabImport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabImport == null) {
        break missingId;
      }

      id = 2131363014;
      AppCompatImageView fabMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = 2131363069;
      AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131363070;
      AppCompatImageView iconSeven = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131363138;
      AppCompatImageView iconEight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131363157;
      AppCompatImageView ivMoreWords = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreWords == null) {
        break missingId;
      }

      id = 2131363359;
      RelativeLayout layoutEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = 2131363360;
      NestedScrollView layoutFilterEmpty = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterEmpty == null) {
        break missingId;
      }

      id = 2131363372;
      RelativeLayout layoutLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = 2131363383;
      RelativeLayout layoutNoInternet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = 2131363387;
      // The included layout is fetched as a plain View because this step only confirms that it
      // exists; typing its children is left to the nested binding.
      View layoutPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagination == null) {
        break missingId;
      }
      // This call runs outside the missing-ID block's own checks, so any exception it raises
      // propagates unchanged. Because it runs before the remaining lookups, that failure also
      // prevents later missing IDs from being reported.
      IncludedFooterBinding2 binding_layoutPagination = IncludedFooterBinding2.bind(layoutPagination);

      id = 2131363599;
      LinearLayoutCompat detailsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = 2131363632;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131364051;
      // A TextView-typed lookup also passes when the layout holds an AppCompatTextView, because
      // the cast accepts subclasses.
      TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131364063;
      ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131364168;
      RecyclerView rvWords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = 2131364332;
      // This is the AppCompat SearchView; a framework android.widget.SearchView under this ID
      // would fail the cast.
      SearchView searchViewWords = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchViewWords == null) {
        break missingId;
      }

      id = 2131364442;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131364568;
      // The cast targets androidx.appcompat.widget.Toolbar, so a framework android.widget.Toolbar
      // in the layout throws ClassCastException here.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364713;
      TextView tvAddWordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddWordLabel == null) {
        break missingId;
      }

      id = 2131364714;
      AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364721;
      TextView labelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = 2131364756;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = 2131364757;
      AppCompatTextView textFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131364887;
      AppCompatTextView tvImportLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImportLabel == null) {
        break missingId;
      }

      id = 2131364964;
      TextView labelFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = 2131365153;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131365154;
      AppCompatTextView textSixth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131365169;
      TextView labelSixth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      id = 2131365580;
      // No cast is needed for a field typed View, so this step can fail only by the ID being
      // absent.
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.btn_filter_genus;
      // findChildViewById's generic return type is inferred from the variable, so the cast is
      // implicit; a view of another class still throws ClassCastException at this assignment.
      LinearLayoutCompat btnFilterGenus = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterGenus == null) {
        break missingId;
      }

      id = R.id.btn_filter_mean;
      LinearLayoutCompat btnFilterMean = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterMean == null) {
        break missingId;
      }

      id = R.id.btn_filter_plural;
      LinearLayoutCompat btnFilterPlural = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterPlural == null) {
        break missingId;
      }

      id = R.id.layout_games;
      LinearLayoutCompat layoutGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutGames == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found. Constructor arguments must
      // keep the same order as the parameter list, because several neighbouring parameters share a
      // type and a swap would still compile.
      return new QuizScreenBinding((ConstraintLayout) rootView, appBar, btnAutoPlay, btnBack, iconTwo,
          optionsFirst, optionsSecond, btnFeature, btnFlashcard, btnGameArrange, btnGameMatch,
          btnGameSpeak, btnSort, optionsContainer, cbFilterGenus, cbFilterMean, cbFilterPlural,
          collapsingToolbar, fabAddWord, fabImport, fabMenu, iconSix, iconSeven, iconEight, ivMoreWords,
          layoutEmpty, layoutFilterEmpty, layoutLoading, layoutNoInternet, binding_layoutPagination, detailsRow, bodyLayout,
          labelFirst, loadingBar, rvWords, searchViewWords, swipeRefresh, toolbar, tvAddWordLabel,
          textSecond, labelThird, tvEmpty, textFourth, tvImportLabel, labelFourth, tvTitle,
          textSixth, labelSixth, viewOverlay, btnFilterGenus, btnFilterMean, btnFilterPlural, layoutGames);
    }
    // This line is reached only through a break. id holds the last ID assigned before it, so the
    // message names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private QuizScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton btnAutoPlay, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView iconTwo, @NonNull LinearLayoutCompat optionsFirst,
      @NonNull LinearLayoutCompat optionsSecond, @NonNull ItemQuizFeatureView btnFeature,
      @NonNull ItemQuizFeatureView btnFlashcard, @NonNull ItemQuizFeatureView btnGameArrange,
      @NonNull ItemQuizFeatureView btnGameMatch, @NonNull ItemQuizFeatureView btnGameSpeak,
      @NonNull AppCompatTextView btnSort, @NonNull LinearLayoutCompat optionsContainer,
      @NonNull AppCompatCheckBox cbFilterGenus, @NonNull AppCompatCheckBox cbFilterMean,
      @NonNull AppCompatCheckBox cbFilterPlural, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView fabAddWord, @NonNull AppCompatImageView fabImport,
      @NonNull AppCompatImageView fabMenu, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull AppCompatImageView iconEight,
      @NonNull AppCompatImageView ivMoreWords, @NonNull RelativeLayout layoutEmpty,
      @NonNull NestedScrollView layoutFilterEmpty, @NonNull RelativeLayout layoutLoading,
      @NonNull RelativeLayout layoutNoInternet, @NonNull IncludedFooterBinding2 layoutPagination,
      @NonNull LinearLayoutCompat detailsRow, @NonNull ConstraintLayout bodyLayout,
      @NonNull TextView labelFirst, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull RecyclerView rvWords, @NonNull SearchView searchViewWords,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddWordLabel, @NonNull AppCompatTextView textSecond,
      @NonNull TextView labelThird, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView tvImportLabel,
      @NonNull TextView labelFourth, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView textSixth, @NonNull TextView labelSixth, @NonNull View viewOverlay, @NonNull LinearLayoutCompat btnFilterGenus, @NonNull LinearLayoutCompat btnFilterMean, @NonNull LinearLayoutCompat btnFilterPlural, @NonNull LinearLayoutCompat layoutGames) {
    // The constructor stores arguments without checking them. Because it is private, bind is its
    // only caller, and bind's null checks are what uphold the @NonNull annotations.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAutoPlay = btnAutoPlay;
    this.btnBack = btnBack;
    this.iconTwo = iconTwo;
    this.optionsFirst = optionsFirst;
    this.optionsSecond = optionsSecond;
    this.btnFeature = btnFeature;
    this.btnFlashcard = btnFlashcard;
    this.btnGameArrange = btnGameArrange;
    this.btnGameMatch = btnGameMatch;
    this.btnGameSpeak = btnGameSpeak;
    this.btnSort = btnSort;
    this.optionsContainer = optionsContainer;
    this.cbFilterGenus = cbFilterGenus;
    this.cbFilterMean = cbFilterMean;
    this.cbFilterPlural = cbFilterPlural;
    this.collapsingToolbar = collapsingToolbar;
    this.fabAddWord = fabAddWord;
    this.fabImport = fabImport;
    this.fabMenu = fabMenu;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.ivMoreWords = ivMoreWords;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilterEmpty = layoutFilterEmpty;
    this.layoutLoading = layoutLoading;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPagination = layoutPagination;
    this.detailsRow = detailsRow;
    this.bodyLayout = bodyLayout;
    this.labelFirst = labelFirst;
    this.loadingBar = loadingBar;
    this.rvWords = rvWords;
    this.searchViewWords = searchViewWords;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvAddWordLabel = tvAddWordLabel;
    this.textSecond = textSecond;
    this.labelThird = labelThird;
    this.tvEmpty = tvEmpty;
    this.textFourth = textFourth;
    this.tvImportLabel = tvImportLabel;
    this.labelFourth = labelFourth;
    this.tvTitle = tvTitle;
    this.textSixth = textSixth;
    this.labelSixth = labelSixth;
    this.viewOverlay = viewOverlay;
    this.btnFilterGenus = btnFilterGenus;
    this.btnFilterMean = btnFilterMean;
    this.btnFilterPlural = btnFilterPlural;
    this.layoutGames = layoutGames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
