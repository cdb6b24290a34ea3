/*
 * Holds typed references to the views of one scrolling form layout: a checkbox, three
 * TextInputEditText inputs, three TextInputLayout views, an icon image and three text views.
 * Callers get an instance from either inflate overload, which inflates the layout and hands its
 * root to bind, or by calling bind directly on a root that is already inflated. bind resolves
 * every child before it constructs anything, so a returned binding has all eleven child fields
 * set. Otherwise bind throws NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckboxFormBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot so callers receive it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CheckboxFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText passwordInput,
      @NonNull AppCompatImageView iconImage, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.iconImage = iconImage;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.passwordLayout = passwordLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false lets the inflater build layout parameters from
    // parent while still returning the layout's own root rather than parent, and bind needs that
    // root; any attaching is done by hand below.
    View root = inflater.inflate(2131558664, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out of the block leaves it holding the ID that
    // failed; for example, a null from the emailInput lookup leaves id at 2131362588 and the
    // message names that resource.
    missingId: {
      id = 2131362335;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362588;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362599;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362605;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362983;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364533;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131364535;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131364536;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131364687;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131365054;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365121;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new CheckboxFormBinding((NestedScrollView) rootView, checkBox, emailInput, nameInput,
          passwordInput, iconImage, emailLayout, nameLayout, passwordLayout, subtitleText,
          titleText, footerText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
