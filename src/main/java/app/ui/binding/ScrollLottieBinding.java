/*
 * Binds a NestedScrollView root with two text views, a ConstraintLayout, a CustomEditText, an
 * image view and a LottieAnimationView. inflate inflates the layout, attaches it to parent by hand
 * when asked, and passes the root to bind. bind finds the six children in order and constructs the
 * binding only when none is missing. Otherwise it throws NullPointerException with the missing
 * child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import mobi.belmevex.easygerman.custom_view.CustomEditText;

public final class ScrollLottieBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as CustomEditText, so the view found at its ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText inputText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so the only way to obtain an instance is through bind, after every child has been
   * found.
   */
  private ScrollLottieBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout container,
      @NonNull CustomEditText inputText, @NonNull AppCompatImageView imageView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.container = container;
    this.inputText = inputText;
    this.imageView = imageView;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here returns the layout root rather than parent; parent must be
    // non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(2131558663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLottieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If the first four children are found but the animation view is missing, id is left at
    // 2131363669 when the block exits, and the message names that resource.
    missingId: {
      id = 2131362220;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362455;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362610;
      CustomEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131363008;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363669;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131365143;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView and, after all lookups succeed, throws
      // ClassCastException for any other class.
      return new ScrollLottieBinding((NestedScrollView) rootView, subtitleText, container,
          inputText, imageView, animationView, titleText);
    }
    // getResourceName throws Resources.NotFoundException for an ID that the resources do not
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
