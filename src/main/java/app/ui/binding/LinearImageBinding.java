/*
 * Holds two image views and a text view found under a LinearLayoutCompat root. inflate creates the
 * layout, adds it to parent when asked, and forwards the root to bind. bind checks the three
 * children in a fixed order and either constructs the binding or throws NullPointerException
 * naming the first child it could not find.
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

public final class LinearImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatTextView labelText;

  private LinearImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558729, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // With leftImage present but rightImage absent, id holds 2131363150 when the block is left, so
    // that resource is named in the exception.
    missingId: {
      id = 2131363031;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131363150;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131364652;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root of any class other than LinearLayoutCompat reaches this cast and throws
      // ClassCastException.
      return new LinearImageBinding((LinearLayoutCompat) rootView, leftImage, rightImage,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
