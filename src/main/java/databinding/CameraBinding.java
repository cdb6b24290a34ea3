/*
 * Gives typed, final references to the views of R.layout.camera: a CameraView, five ImageViews and
 * one TextView under a FrameLayout root. Both inflate overloads end in bind. bind looks up each id
 * in a fixed order and builds the instance only when all seven child views are found; otherwise it
 * throws a NullPointerException naming the first absent id. The constructor is private, so bind is
 * the only way an instance is created, and its references never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.cameraview.CameraView;
import mobi.belmevex.easygerman.R;

public final class CameraBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView galleryThumbnail;

  @NonNull
  public final TextView galleryLabel;

  private CameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView, @NonNull ImageView flashButton, @NonNull ImageView closeButton, @NonNull ImageView captureButton, @NonNull ImageView galleryButton, @NonNull ImageView galleryThumbnail, @NonNull TextView galleryLabel) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashButton = flashButton;
    this.closeButton = closeButton;
    this.captureButton = captureButton;
    this.galleryButton = galleryButton;
    this.galleryThumbnail = galleryThumbnail;
    this.galleryLabel = galleryLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // addView then attaches by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view: if
    // flash_button is absent, the error names flash_button and close_button onward are never
    // searched.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.gallery_thumbnail;
      ImageView galleryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnail == null) {
        break missingId;
      }

      id = R.id.gallery_label;
      TextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another root class throws
      // ClassCastException here instead of the missing-view error.
      return new CameraBinding((FrameLayout) rootView, cameraView, flashButton, closeButton, captureButton, galleryButton, galleryThumbnail, galleryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
