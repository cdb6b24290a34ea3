/*
 * Wraps an inflated card layout rooted in a ConstraintLayout, exposing a frame container, two
 * images, an action row and three text views as final fields. Both inflate overloads funnel into
 * bind, which performs seven id lookups in a set order and constructs the binding only if every
 * one succeeds. A failed lookup leaves its id in a shared local and ends in a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection all
 */
public final class FrameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments are positional and several share a type, so swapping leftImage and rightImage, or
   * two of the text views, would still compile; bind must pass them in exactly this order.
   */
  private FrameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage, @NonNull LinearLayoutCompat actionBar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView; the one-argument
    // overload always passes false, so it works without a parent.
    View root = inflater.inflate(2131558823, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so the exception can name the missing view.
    int id;
    missingId: {
      id = 2131362760;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // leftImage and rightImage are looked up separately; if both are missing, only leftImage's
      // id reaches the exception, because it is checked first.
      id = 2131363081;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131363082;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131363598;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131364716;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364774;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131365161;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast here throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FrameCardBinding((ConstraintLayout) rootView, frameContainer, leftImage,
          rightImage, actionBar, titleText, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
