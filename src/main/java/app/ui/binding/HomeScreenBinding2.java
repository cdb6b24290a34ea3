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

import a2.a_2;
import a2.b_2;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomView;

/**
 * Binding for home_screen. searchBar and toolbar hold bindings of included layouts rather than
 * plain views. Every other public field is a view from this layout.
 */
public final class HomeScreenBinding2 implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat compatPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchBarBinding3 searchBar;

  @NonNull
  public final TabItemCustomView tabOne;

  @NonNull
  public final TabItemCustomView tabTwo;

  @NonNull
  public final ToolbarBinding2 toolbar;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field-name order, not the lookup order in bind. Four ImageViews, two
   * TabItemCustomViews and six TextViews sit side by side, so swapping two of the same type still
   * compiles and binds the wrong view.
   */
  private HomeScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat compatPanel,
      @NonNull View divider, @NonNull ImageView imageFour, @NonNull ImageView imageOne,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SearchBarBinding3 searchBar, @NonNull TabItemCustomView tabOne,
      @NonNull TabItemCustomView tabTwo, @NonNull ToolbarBinding2 toolbar,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.compatPanel = compatPanel;
    this.divider = divider;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.toolbar = toolbar;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding2 bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookup order decides which id the exception names when several are missing: titleText is
    // checked first, divider last.
    missingId: {
      // Each id must be assigned before its lookup, because the throw below reports whatever id
      // holds at the break.
      id = R.id.titleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) b_2.a(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) b_2.a(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = (ImageView) b_2.a(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = (ImageView) b_2.a(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search_bar view goes to SearchBarBinding3.bind at once, so that binding is built
      // before panelOne and later ids are looked up. Anything it throws ends this bind before
      // those ids are checked.
      View searchBar = b_2.a(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding3 binding_searchBar = SearchBarBinding3.bind(searchBar);

      id = R.id.panelOne;
      LinearLayout panelOne = (LinearLayout) b_2.a(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with search_bar, ToolbarBinding2.bind runs here, before panelTwo and the views after it
      // are looked up.
      View toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.panelTwo;
      LinearLayout panelTwo = (LinearLayout) b_2.a(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.compatPanel;
      LinearLayoutCompat compatPanel = (LinearLayoutCompat) b_2.a(rootView, id);
      if (compatPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabOne;
      TabItemCustomView tabOne = (TabItemCustomView) b_2.a(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      TabItemCustomView tabTwo = (TabItemCustomView) b_2.a(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.home_text_one;
      TextView textOne = (TextView) b_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.home_text_two;
      TextView textTwo = (TextView) b_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.home_text_three;
      TextView textThree = (TextView) b_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.home_text_four;
      TextView textFour = (TextView) b_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.home_text_five;
      TextView textFive = (TextView) b_2.a(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must match the constructor's positions, for example imageFour fifth and imageOne
      // sixth. The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child is found.
      return new HomeScreenBinding2((ConstraintLayout) rootView, contentLayout, compatPanel, divider,
          imageFour, imageOne, imageThree, imageTwo, panelOne, panelTwo, progressBar, recyclerView,
          scrollView, binding_searchBar, tabOne, tabTwo, binding_toolbar, textFive, textFour,
          textOne, textThree, textTwo, titleText);
    }
    // Reached only through a break. id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
