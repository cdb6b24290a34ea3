/*
 * Inflates a screen layout rooted in a CoordinatorLayout and gathers 23 parts of it into public
 * fields. These are plain views, three nested bindings built from child views, and
 * coordinatorLayout, which is the root itself. bind handles each ID in a fixed order and treats a
 * null result from b_2.a as a missing child. At the first missing child it stops and throws a
 * NullPointerException with that ID's resource name. The private constructor runs only after every
 * check passes, so each plain view field of a returned instance has passed a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import a2.a_2;
import a2.b_2;

public final class SearchLayoutBinding implements a_2 {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton thirdImageButton;

  /**
   * Not the child view itself: the child with ID 2131362358 is passed to SearchBarBinding.bind,
   * and only the returned binding is kept.
   */
  @NonNull
  public final SearchBarBinding searchBarBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The same object as rootView and getRoot, assigned from the root rather than found by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editText;

  /**
   * Built by ToolbarBinding.bind from the child with ID 2131362929; the raw view is not stored.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout animationLayout;

  /**
   * Built by DialogButtonsBinding.bind from the child with ID 2131363490; the raw view is not
   * stored.
   */
  @NonNull
  public final DialogButtonsBinding playerPanelBinding;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PulsatorLayout pulsatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout sideLayout;

  /**
   * Private, so the only way to get an instance is bind, which checks every child first.
   */
  private SearchLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ImageButton imageButton, @NonNull ImageButton secondImageButton,
      @NonNull ImageView imageView, @NonNull ImageButton thirdImageButton,
      @NonNull SearchBarBinding searchBarBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
      @NonNull ToolbarBinding toolbarBinding, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout animationLayout,
      @NonNull DialogButtonsBinding playerPanelBinding, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout linearLayout, @NonNull PulsatorLayout pulsatorLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull androidx.core.widget.NestedScrollView nestedScrollView,
      @NonNull TextView titleText, @NonNull LinearLayout actionLayout,
      @NonNull ConstraintLayout sideLayout) {
    this.rootView = rootView;
    this.button = button;
    this.imageButton = imageButton;
    this.secondImageButton = secondImageButton;
    this.imageView = imageView;
    this.thirdImageButton = thirdImageButton;
    this.searchBarBinding = searchBarBinding;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.toolbarBinding = toolbarBinding;
    this.animationView = animationView;
    this.animationLayout = animationLayout;
    this.playerPanelBinding = playerPanelBinding;
    this.bottomLayout = bottomLayout;
    this.linearLayout = linearLayout;
    this.pulsatorLayout = pulsatorLayout;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.sideLayout = sideLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false gives the root layout params from parent without attaching it, and the
    // layout's own root is returned. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Binds each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out with id still holding the ID just tried. For example, if the first
    // two buttons are found but b_2.a returns null for 2131362069, the message names that
    // resource.
    missingId: {
      id = 2131362057;
      Button button = (Button) b_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362061;
      ImageButton imageButton = (ImageButton) b_2.a(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131362069;
      ImageButton secondImageButton = (ImageButton) b_2.a(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = 2131362075;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362077;
      ImageButton thirdImageButton = (ImageButton) b_2.a(rootView, id);
      if (thirdImageButton == null) {
        break missingId;
      }

      id = 2131362358;
      // The child is null-checked as a plain View first, so its absence is reported under this ID
      // before SearchBarBinding.bind ever receives it.
      View searchBarBinding = b_2.a(rootView, id);
      if (searchBarBinding == null) {
        break missingId;
      }
      // The returned binding, not the view, is what the constructor receives for searchBarBinding.
      SearchBarBinding binding_searchBarBinding = SearchBarBinding.bind(searchBarBinding);

      id = 2131362371;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362382;
      ConstraintLayout headerLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362383;
      ConstraintLayout footerLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a CoordinatorLayout
      // fails with a ClassCastException before editText and the later children are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131362634;
      EditText editText = (EditText) b_2.a(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362929;
      // As with the search bar, the raw child is null-checked before it reaches
      // ToolbarBinding.bind.
      View toolbarBinding = b_2.a(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = 2131363332;
      LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363422;
      ConstraintLayout animationLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = 2131363490;
      // The raw child is null-checked before DialogButtonsBinding.bind, so a missing child is
      // reported under 2131363490.
      View playerPanelBinding = b_2.a(rootView, id);
      if (playerPanelBinding == null) {
        break missingId;
      }
      DialogButtonsBinding binding_playerPanelBinding = DialogButtonsBinding.bind(playerPanelBinding);

      id = 2131363659;
      ConstraintLayout bottomLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363903;
      LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131364048;
      PulsatorLayout pulsatorLayout = (PulsatorLayout) b_2.a(rootView, id);
      if (pulsatorLayout == null) {
        break missingId;
      }

      id = 2131364173;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364326;
      androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) b_2.a(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131365513;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365640;
      LinearLayout actionLayout = (LinearLayout) b_2.a(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131365641;
      ConstraintLayout sideLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      // Many arguments share a type: three ImageButtons, seven ConstraintLayouts and two
      // LinearLayouts. Their order must match the constructor's parameters exactly, since a swap
      // would compile but bind the wrong views.
      return new SearchLayoutBinding((CoordinatorLayout) rootView, button, imageButton,
          secondImageButton, imageView, thirdImageButton, binding_searchBarBinding, contentLayout,
          headerLayout, footerLayout, coordinatorLayout, editText, binding_toolbarBinding,
          animationView, animationLayout, binding_playerPanelBinding, bottomLayout, linearLayout,
          pulsatorLayout, recyclerView, nestedScrollView, titleText, actionLayout, sideLayout);
    }
    // Reached only through a break; getResourceName converts the failing numeric ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
