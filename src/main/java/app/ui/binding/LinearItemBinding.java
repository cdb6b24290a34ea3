/*
 * Wraps a LinearLayoutCompat row holding one icon and one label so both can be reached as fields.
 * inflate creates the row and hands it to bind, which must find the icon and then the label by id.
 * The first one missing ends the search with a NullPointerException naming it; otherwise a binding
 * is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for easy access to views in layout.
 */
public final class LinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Parameters come icon first and label second, the order bind finds them in; the two have
   * different types, so the arguments cannot be crossed without a compile error.
   */
  private LinearItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textLabel) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it receives addView; a parent
    // given without attaching only supplies layout params to the root.
    View root = inflater.inflate(2131558784, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, the label is never searched, and id still holds the icon's id when
    // the error path reads it.
    missingId: {
      id = 2131363119;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131364837;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new LinearItemBinding((LinearLayoutCompat) rootView, imageIcon, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
