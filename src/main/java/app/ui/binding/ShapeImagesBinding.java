/*
 * Binds the shape images layout, a ConstraintLayout root with one ShapeableImageView and five
 * AppCompatImageView children, into final fields. bind resolves shape_image first and then
 * image_one through image_five in order. It stops at the first missing ID and throws with that
 * ID's resource name. Otherwise it passes all six views to the private constructor together with
 * the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ShapeImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID shape_image, which the field name does not follow. ShapeableImageView is
   * the Material image view that can clip its content to a shape and draw a stroke.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  private ShapeImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.shape_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImagesBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so the break carries the first absent view. For
    // example, with shape_image, image_one and image_two present but image_three absent, the block
    // exits with id equal to R.id.image_three. image_four and image_five are never checked.
    missingId: {
      // The layout must declare this ID on a ShapeableImageView, because the result is assigned to
      // that type.
      id = R.id.shape_image;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ShapeImagesBinding((ConstraintLayout) rootView, ivAvatar, imageOne, imageTwo,
          imageThree, imageFour, imageFive);
    }
    // Converts the stored numeric ID into its package:type/entry name, so the exception text names
    // the missing view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
