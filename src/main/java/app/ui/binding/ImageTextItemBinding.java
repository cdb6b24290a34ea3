/*
 * Wraps the image_text_item layout, whose root is a LinearLayoutCompat: inflate builds the tree,
 * bind finds two AppCompatImageView, two TextView and one divider view under the root and hands
 * them to the private constructor, and getRoot returns the root. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstText;

  /**
   * Filled from the view with id item_divider, not divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView secondText;

  private ImageTextItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView firstImage, @NonNull TextView firstText, @NonNull View divider,
      @NonNull AppCompatImageView secondImage, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.divider = divider;
    this.secondImage = secondImage;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches when asked, and a null
    // parent with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run images first, then texts, then the divider, while the constructor takes
      // firstImage, firstText, divider, secondImage, secondText; the error names the first missing
      // id in lookup order, so with second_image and first_text both absent it names second_image.
      id = R.id.first_image;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root that is not a LinearLayoutCompat
      // passes every check and then throws ClassCastException.
      return new ImageTextItemBinding((LinearLayoutCompat) rootView, firstImage, firstText, divider,
          secondImage, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
