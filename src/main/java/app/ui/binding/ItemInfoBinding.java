/*
 * Inflates a layout rooted in a ConstraintLayout and exposes ten views as public fields. Nine are
 * children found by ID; the tenth, contentLayout, is the root itself. bind walks the nine IDs in a
 * fixed order and breaks out at the first child not found. It builds the binding only after every
 * lookup succeeds, so no field of a returned instance is null. When a child is absent, the failing
 * ID's resource name goes into a NullPointerException message.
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

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView btnLater;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView btnBuyNow;

  /**
   * Private so that construction happens only in bind, once all nine lookups have passed.
   */
  private ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView btnLater,
      @NonNull AppCompatTextView fourthLabel, @NonNull AppCompatTextView btnBuyNow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.btnLater = btnLater;
    this.fourthLabel = fourthLabel;
    this.btnBuyNow = btnBuyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching, and the returned view
    // stays the layout's own root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(2131558622, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Binds each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check exits the block with id still holding the ID just tried. For example, if
    // titleText and subtitleText are found but 2131363029 is not, the error names that resource.
    missingId: {
      id = 2131362098;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362156;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast here, after only two lookups. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException before the remaining seven children are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363029;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363184;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364680;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131364727;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131364891;
      AppCompatTextView btnLater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = 2131364980;
      AppCompatTextView fourthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131365025;
      AppCompatTextView btnBuyNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // Several arguments share the type AppCompatTextView, so their order must match the
      // constructor's parameters. A swap would still compile but would put views in the wrong
      // fields.
      return new ItemInfoBinding((ConstraintLayout) rootView, titleText, subtitleText,
          contentLayout, avatarImage, iconImage, firstLabel, secondLabel, btnLater, fourthLabel,
          btnBuyNow);
    }
    // Reached only through a break; getResourceName makes the numeric ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
