/*
 * Holds typed references to the six child views of an inflated card layout whose root is a
 * ConstraintLayout. Callers either inflate the layout through an inflate overload or pass an
 * existing root to bind, and both paths end in bind. bind looks each child up by id and only then
 * calls the private constructor, so an instance never exists with some fields unset: either every
 * field refers to a found view or bind throws first.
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

/** @noinspection all
 */
public final class CardLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once by the constructor; bind passes them non-null because
   * it returns only after all six lookups succeed.
   */
  @NonNull
  public final LinearLayoutCompat firstPanel;

  @NonNull
  public final LinearLayoutCompat secondPanel;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View separator;

  private CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat firstPanel,
      @NonNull LinearLayoutCompat secondPanel, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView titleText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated layout itself rather
    // than the parent, while a non-null parent still supplies layout params; attaching is then
    // done by hand, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(2131558822, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so the exception can name the missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id holding the failed view's id;
      // for example, if secondIcon is absent, the first three lookups pass and the message names
      // secondIcon's resource.
      id = 2131362180;
      LinearLayoutCompat firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131362230;
      LinearLayoutCompat secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131363175;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131363234;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131364810;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365580;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new CardLayoutBinding((ConstraintLayout) rootView, firstPanel, secondPanel, firstIcon,
          secondIcon, titleText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
