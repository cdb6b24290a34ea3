/*
 * Binds the views of one inflated screen layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the hierarchy from a layout resource, optionally adds
 * it to a parent, then hands the root to bind. bind can also be called directly on a view inflated
 * elsewhere. It looks up each required view by id in a fixed order and wraps included sub-layouts
 * in their own binding objects. It then either returns a fully populated instance or throws,
 * naming the first id whose lookup came back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import a2.a_2;
import a2.b_2;

/**
 * View binding for ReaderScreenBinding
 */
public final class ReaderScreenBinding implements a_2 {
  /**
   * Holds the view passed to bind and is exposed only through the overridden getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is assigned once, in the private constructor, from values bind has
   * already null-checked or built, so each view field points into the same tree as rootView.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameCenter;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final FrameLayout frameMiddle;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final AppCompatImageView imageBottom;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView imageTop;

  /**
   * Unlike the plain view fields, the include fields hold binding objects. Each is built by
   * passing the found sub-layout root to that layout's own bind, so their children are reached
   * through these objects rather than directly.
   */
  @NonNull
  public final HeaderBinding includeHeader;

  @NonNull
  public final TabBarBinding includeHeaderIn;

  @NonNull
  public final ItemOneBinding includeOne;

  @NonNull
  public final ItemTwoBinding includeTwo;

  @NonNull
  public final ItemThreeBinding includeWait;

  @NonNull
  public final ItemFourBinding includeWidth;

  /**
   * Not a separate child: bind fills it with rootView itself cast to CoordinatorLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textBottom;

  @NonNull
  public final AppCompatTextView textCenter;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView textLeft;

  @NonNull
  public final AppCompatTextView textRight;

  @NonNull
  public final AppCompatTextView textMiddle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TableRow trFirst;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has checked every argument first. Several
   * parameters share a type, so swapping two in the call would still compile but bind the wrong
   * views; the call in bind must follow this order exactly.
   */
  private ReaderScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameBottom, @NonNull FrameLayout frameCenter,
      @NonNull FrameLayout frameEnd, @NonNull FrameLayout frameMiddle,
      @NonNull FrameLayout frameStart, @NonNull FrameLayout frameTop,
      @NonNull AppCompatImageView imageBottom, @NonNull AppCompatImageView imageCenter,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight, @NonNull AppCompatImageView imageTop,
      @NonNull HeaderBinding includeHeader, @NonNull TabBarBinding includeHeaderIn,
      @NonNull ItemOneBinding includeOne, @NonNull ItemTwoBinding includeTwo,
      @NonNull ItemThreeBinding includeWait, @NonNull ItemFourBinding includeWidth,
      @NonNull CoordinatorLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView textBottom, @NonNull AppCompatTextView textCenter,
      @NonNull AppCompatTextView textTop, @NonNull AppCompatTextView textLeft,
      @NonNull AppCompatTextView textRight, @NonNull AppCompatTextView textMiddle,
      @NonNull Toolbar toolbar, @NonNull TableRow trFirst,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameBottom = frameBottom;
    this.frameCenter = frameCenter;
    this.frameEnd = frameEnd;
    this.frameMiddle = frameMiddle;
    this.frameStart = frameStart;
    this.frameTop = frameTop;
    this.imageBottom = imageBottom;
    this.imageCenter = imageCenter;
    this.imageIcon = imageIcon;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.includeHeader = includeHeader;
    this.includeHeaderIn = includeHeaderIn;
    this.includeOne = includeOne;
    this.includeTwo = includeTwo;
    this.includeWait = includeWait;
    this.includeWidth = includeWidth;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relativeContainer = relativeContainer;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.textBottom = textBottom;
    this.textCenter = textCenter;
    this.textTop = textTop;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textMiddle = textMiddle;
    this.toolbar = toolbar;
    this.trFirst = trFirst;
    this.webView = webView;
  }

  /**
   * Returns the exact view that was passed to bind, the layout's top-level CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * add getRoot to a window or view itself.
   */
  @NonNull
  public static ReaderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, even when attachToParent is true. With false,
    // LayoutInflater returns the inflated root rather than parent, and bind needs that root.
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(2131558458, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before its call, so a null result breaks out carrying that id to the
   * error path. Results are cast straight to their expected class, so a view of another type under
   * a known id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ReaderScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361892;
      // Checked first, so when several required views are absent, the error names this one. The
      // order of these checks, not the field order, decides which id is reported.
      View includeHeader = b_2.a(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included layout's own bind runs its checks on this subtree before the outer lookups
      // continue, so a failure inside it surfaces from that call rather than from this method's
      // error path.
      HeaderBinding includeHeader_binding = HeaderBinding.bind(includeHeader);

      id = 2131361962;
      AppBarLayout appBar = (AppBarLayout) b_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362078;
      FrameLayout frameBottom = (FrameLayout) b_2.a(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = 2131362160;
      FrameLayout frameCenter = (FrameLayout) b_2.a(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      id = 2131362215;
      FrameLayout frameEnd = (FrameLayout) b_2.a(rootView, id);
      if (frameEnd == null) {
        break missingId;
      }

      id = 2131362470;
      RelativeLayout relativeContainer = (RelativeLayout) b_2.a(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      // No lookup here: rootView is cast directly, which requires the passed root to be a
      // CoordinatorLayout. The constructor call below casts it again for rootView.
      CoordinatorLayout linearLayout = (CoordinatorLayout) rootView;

      id = 2131362723;
      FrameLayout frameMiddle = (FrameLayout) b_2.a(rootView, id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = 2131362724;
      FrameLayout frameStart = (FrameLayout) b_2.a(rootView, id);
      if (frameStart == null) {
        break missingId;
      }

      id = 2131362778;
      FrameLayout frameTop = (FrameLayout) b_2.a(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = 2131362992;
      AppCompatImageView imageBottom = (AppCompatImageView) b_2.a(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131363286;
      AppCompatImageView imageCenter = (AppCompatImageView) b_2.a(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = 2131363062;
      AppCompatImageView imageIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131363080;
      AppCompatImageView imageLeft = (AppCompatImageView) b_2.a(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131363295;
      AppCompatImageView imageRight = (AppCompatImageView) b_2.a(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131363257;
      AppCompatImageView imageTop = (AppCompatImageView) b_2.a(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131363339;
      View includeHeaderIn = b_2.a(rootView, id);
      if (includeHeaderIn == null) {
        break missingId;
      }
      TabBarBinding includeHeaderIn_binding = TabBarBinding.bind(includeHeaderIn);

      id = 2131363371;
      View includeOne = b_2.a(rootView, id);
      if (includeOne == null) {
        break missingId;
      }
      ItemOneBinding includeOne_binding = ItemOneBinding.bind(includeOne);

      id = 2131363372;
      View includeTwo = b_2.a(rootView, id);
      if (includeTwo == null) {
        break missingId;
      }
      ItemTwoBinding includeTwo_binding = ItemTwoBinding.bind(includeTwo);

      id = 2131363394;
      View includeWait = b_2.a(rootView, id);
      if (includeWait == null) {
        break missingId;
      }
      ItemThreeBinding includeWait_binding = ItemThreeBinding.bind(includeWait);

      id = 2131363397;
      View includeWidth = b_2.a(rootView, id);
      if (includeWidth == null) {
        break missingId;
      }
      ItemFourBinding includeWidth_binding = ItemFourBinding.bind(includeWidth);

      id = 2131363412;
      TableRow trFirst = (TableRow) b_2.a(rootView, id);
      if (trFirst == null) {
        break missingId;
      }

      id = 2131363967;
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363973;
      WebView webView = (WebView) b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131364070;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364246;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364446;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364568;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131365221;
      AppCompatTextView textBottom = (AppCompatTextView) b_2.a(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = 2131365302;
      AppCompatTextView textCenter = (AppCompatTextView) b_2.a(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = 2131364914;
      AppCompatTextView textTop = (AppCompatTextView) b_2.a(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = 2131364919;
      AppCompatTextView textLeft = (AppCompatTextView) b_2.a(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = 2131364922;
      AppCompatTextView textRight = (AppCompatTextView) b_2.a(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = 2131365168;
      AppCompatTextView textMiddle = (AppCompatTextView) b_2.a(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the instance is never partly
      // filled.
      return new ReaderScreenBinding((CoordinatorLayout) rootView, appBar, frameBottom, frameCenter,
          frameEnd, frameMiddle, frameStart, frameTop, imageBottom, imageCenter, imageIcon,
          imageLeft, imageRight, imageTop, includeHeader_binding, includeHeaderIn_binding,
          includeOne_binding, includeTwo_binding, includeWait_binding, includeWidth_binding,
          linearLayout, progressBar, recyclerView, relativeContainer, refreshLayout, scrollView,
          textBottom, textCenter, textTop, textLeft, textRight, textMiddle, toolbar, trFirst,
          webView);
    }
    // getResourceName turns the numeric id left from the failed step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate either get every field set
    // or get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
