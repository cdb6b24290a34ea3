/*
 * Binds the item_header layout, whose root is a LinearLayoutCompat, to typed fields for an icon
 * and a caption text. bind must succeed on both lookups, and there is no partial result.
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

import mobi.belmevex.easygerman.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds the root view, not a separate child: bind assigns the cast root here, so wrapper and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayoutCompat wrapper;

  @NonNull
  public final AppCompatTextView captionText;

  private ItemHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayoutCompat wrapper,
      @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.wrapper = wrapper;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the view is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below, and a
    // normal run leaves through the return inside it.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the icon lookup and before
      // the caption lookup.
      LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ItemHeaderBinding((LinearLayoutCompat) rootView, iconView, wrapper, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
