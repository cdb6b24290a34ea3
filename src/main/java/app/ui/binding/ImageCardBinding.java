/*
 * Wraps one inflated card layout whose root is a ConstraintLayout, giving typed access to a frame,
 * a badge, a photo, an overlay icon and three caption views. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by resource ID and calls the
 * private constructor only after every lookup succeeds, so each public field of a returned
 * instance is non-null. If any child is absent, bind throws and no partial object is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final AppCompatImageView overlayIcon;

  @NonNull
  public final AppCompatTextView captionFirst;

  @NonNull
  public final AppCompatTextView captionSecond;

  @NonNull
  public final AppCompatTextView captionThird;

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to resolve the layout's root layout attributes
    // against, so the root is built without those layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; parent still supplies layout params, and the add is done by hand below.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing ends in an exception naming its ID.
  public static ImageCardBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131362750;
      // findChildViewById searches the views beneath rootView. A view found under the right ID but
      // of an unrelated class throws ClassCastException here, not the NullPointerException below.
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362967;
      AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131362981;
      ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131363061;
      AppCompatImageView overlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = 2131364729;
      AppCompatTextView captionFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionFirst == null) {
        break missingId;
      }

      id = 2131364892;
      AppCompatTextView captionSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionSecond == null) {
        break missingId;
      }

      id = 2131365177;
      AppCompatTextView captionThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionThird == null) {
        break missingId;
      }

      return new ImageCardBinding(content, content, frame, badge, photo,
          overlayIcon, captionFirst, captionSecond, captionThird);
    }
    // id still holds the value set just before the failed lookup, so the message names that child.
    // For example, if both frame and photo are missing, the break fires at frame and only frame's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView badge, @NonNull ShapeableImageView photo,
      @NonNull AppCompatImageView overlayIcon, @NonNull AppCompatTextView captionFirst,
      @NonNull AppCompatTextView captionSecond, @NonNull AppCompatTextView captionThird) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.badge = badge;
    this.photo = photo;
    this.overlayIcon = overlayIcon;
    this.captionFirst = captionFirst;
    this.captionSecond = captionSecond;
    this.captionThird = captionThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
