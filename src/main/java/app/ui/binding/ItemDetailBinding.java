/*
 * Binds a view tree rooted at a ConstraintLayout holding title and subtitle text, an image, a
 * button row with left and right text, and a divider. inflate creates the tree from a layout
 * resource and calls bind; bind alone fetches the children by id, in a fixed order, and throws on
 * the first missing one. The private constructor stores the results, so every field of a returned
 * instance is non-null and fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Kept as a plain View with no cast, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat buttonRow,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.buttonRow = buttonRow;
    this.leftText = leftText;
    this.rightText = rightText;
    this.divider = divider;
  }

  /**
   * Returns the stored root reference, the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the new root itself; parent is still passed so the
    // root's layout params suit it. With attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; the code after the block runs only on such a break.
    missingId: {
      // Example of the order: if titleText and subtitleText are found but imageView is not, the
      // exception names imageView's id and the two text views are discarded.
      id = 2131362165;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362177;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363169;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363621;
      LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131364947;
      AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131364948;
      AppCompatTextView rightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131365573;
      // No cast here, so this lookup can fail only by returning null, not with ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new ItemDetailBinding((ConstraintLayout) rootView, titleText, subtitleText, imageView,
          buttonRow, leftText, rightText, divider);
    }
    // getResourceName gives the package:type/entry name of the failing id for a readable message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
