/*
 * Holds direct references to the views of one card layout so callers need no repeated lookups.
 * Either inflate method builds the view tree and hands its root to bind. bind looks up six child
 * views by id and fails fast with a NullPointerException naming the first one absent. Otherwise it
 * returns an instance whose fields stay fixed for its lifetime, and getRoot gives back the
 * top-level RelativeLayout for adding to the screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for easy access to views in layout.
 */
public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as the root, because bind takes it from rootView by a
   * cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutInner;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textCaption;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private ConstraintCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageBadge, @NonNull AppCompatTextView textTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imageIcon,
      @NonNull RelativeLayout relativeLayoutInner, @NonNull AppCompatTextView textCaption,
      @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.relativeLayoutInner = relativeLayoutInner;
    this.imageBadge = imageBadge;
    this.constraintLayout = constraintLayout;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textCaption = textCaption;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the next step, which calls addView on parent and so needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(2131558640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // to the code after it, where id still names the view that was not found. Lookups run in a
    // fixed order, so when several views are absent only the first one is reported.
    missingId: {
      id = 2131362103;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131362134;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131362454;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131363258;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as this reference, so the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutInner = (RelativeLayout) rootView;

      id = 2131364731;
      AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = 2131365186;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      return new ConstraintCardBinding((RelativeLayout) rootView, imageBadge, textTitle,
          constraintLayout, imageIcon, relativeLayoutInner, textCaption, textSubtitle);
    }
    // Reached only through a break. If the first four lookups succeed and the caption is missing,
    // id holds the caption's id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
