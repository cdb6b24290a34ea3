/*
 * Binds a view tree whose root is a NestedScrollView, holding a title, two CustomEditText inputs,
 * an image, a Lottie animation view, helper text and an overlay view. inflate builds the tree and
 * calls bind, which finds the children by id in a fixed order and throws on the first one missing.
 * Unlike the ConstraintLayout bindings, the root and contentScrollView are typed NestedScrollView,
 * and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import mobi.belmevex.easygerman.custom_view.CustomEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so bind's final cast throws ClassCastException for a root of any other
   * class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Not looked up by id: bind sets it to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final CustomEditText firstInput;

  @NonNull
  public final CustomEditText secondInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView helperText;

  /**
   * A plain View with no cast, so any view class under this id is accepted.
   */
  @NonNull
  public final View overlay;

  /**
   * Private; only bind constructs instances, after it has checked every view for null.
   */
  private ScrollFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView titleText, @NonNull NestedScrollView contentScrollView,
      @NonNull CustomEditText firstInput, @NonNull CustomEditText secondInput,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView helperText, @NonNull View overlay) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentScrollView = contentScrollView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.imageView = imageView;
    this.animationView = animationView;
    this.helperText = helperText;
    this.overlay = overlay;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that inflate returns this new root rather than parent; the view is added
    // by hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(2131558662, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, with id naming the failure; for
      // example, if titleText is found but firstInput is missing, the error names firstInput's id.
      id = 2131362219;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Aliases the root without a lookup and without touching id, so it can never be the view the
      // error names; the cast fails only if the root is not a NestedScrollView.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = 2131362600;
      CustomEditText firstInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131362606;
      CustomEditText secondInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131362994;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363669;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131365143;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131365568;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here and is the same
      // object as contentScrollView.
      return new ScrollFormBinding((NestedScrollView) rootView, titleText, contentScrollView,
          firstInput, secondInput, imageView, animationView, helperText, overlay);
    }
    // Converts the failing id to its package:type/entry name so the message identifies the view;
    // an id with no name makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
