/*
 * Gives typed access to an info item made of an icon, three text views and a divider inside a
 * RelativeLayout root. Inflation hands the root to bind, which looks up the children in a fixed
 * order. bind either throws naming the first missing ID or builds the binding. The root is stored
 * twice, as the private root and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mobi.belmevex.easygerman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  /**
   * Parameter order differs from the field order (iconImage comes before contentLayout), and three
   * TextView parameters sit side by side, so bind must pass them exactly in this order.
   */
  private InfoItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView detailText, @NonNull TextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the root is added to parent before bind runs, so a null parent
    // throws at addView and a failed bind still leaves the root attached.
    View root = inflater.inflate(2131558885, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even when later children are missing. This is the root itself, not
      // a child found by ID.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.info_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // contentLayout fills both the root slot and the contentLayout slot, so getRoot() and the
      // field return the same object.
      return new InfoItemBinding(contentLayout, iconImage, contentLayout, titleText,
          detailText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
