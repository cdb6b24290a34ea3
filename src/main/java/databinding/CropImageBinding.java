/*
 * Gives typed, final references to the three child views of R.layout.crop_image under a
 * LinearLayout root: a CropImageView from the cropper library and the TextViews cancelButton and
 * cropButton. inflate creates the hierarchy and passes it to bind, which resolves the ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import mobi.belmevex.easygerman.R;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cropButton;

  private CropImageBinding(@NonNull LinearLayout rootView, @NonNull CropImageView cropImageView, @NonNull TextView cancelButton, @NonNull TextView cropButton) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cancelButton = cancelButton;
    this.cropButton = cropButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; it is added to only when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; the only normal exit is the return at its
    // end, reached when crop_image_view, cancel_button and crop_button all exist.
    missingId: {
      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.crop_button;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      return new CropImageBinding((LinearLayout) rootView, cropImageView, cancelButton, cropButton);
    }
    // Resolves the stored numeric id to its resource name, so the message shows the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
