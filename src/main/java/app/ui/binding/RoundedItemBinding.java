/*
 * Binds a RelativeLayout item made of an action button, a title, a rounded avatar image, a badge
 * and a caption, all found by id under the root. inflate creates the tree and passes it to bind,
 * which searches for the five children in a fixed order. bind throws a NullPointerException naming
 * the first missing one, and otherwise returns the instance. The relativeLayoutInner field is the
 * root itself, so it and getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for easy access to views in layout.
 */
public final class RoundedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView textBadge;

  /**
   * Typed as RoundedImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageAvatar;

  @NonNull
  public final AppCompatImageButton buttonAction;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final RelativeLayout relativeLayoutInner;

  /**
   * Most parameters have distinct types, but titleText and textCaption are both TextView, so
   * swapping them at the call site would compile and cross the two fields.
   */
  private RoundedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonAction, @NonNull TextView titleText,
      @NonNull RoundedImageView imageAvatar, @NonNull AppCompatTextView textBadge,
      @NonNull RelativeLayout relativeLayoutInner, @NonNull TextView textCaption) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.textBadge = textBadge;
    this.imageAvatar = imageAvatar;
    this.buttonAction = buttonAction;
    this.textCaption = textCaption;
    this.relativeLayoutInner = relativeLayoutInner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since it receives addView below.
    View root = inflater.inflate(2131558924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path with id still set to that view's id, so the message
    // names the first missing view in this order.
    missingId: {
      id = 2131362237;
      AppCompatImageButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = 2131362517;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362882;
      RoundedImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = 2131362909;
      AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by lookup, so no id is set and this step cannot break
      // to the error path; it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutInner = (RelativeLayout) rootView;

      id = 2131364551;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      return new RoundedItemBinding((RelativeLayout) rootView, buttonAction, titleText,
          imageAvatar, textBadge, relativeLayoutInner, textCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
