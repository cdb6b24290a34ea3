/*
 * Wraps a LinearLayout-rooted tree and three required children in final fields. inflate builds the
 * tree and defers to bind. bind checks input_field, confirm_button and cancel_button in that order
 * and returns an instance only when all exist. Otherwise it throws NullPointerException carrying
 * the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * The one-field input dialog: the field, confirm and cancel (layout input_prompt).
 */
public final class InputPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  /**
   * Confirm and cancel are typed TextView, so any TextView subclass, Button included, satisfies
   * their lookups.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  private InputPromptBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If confirm_button is absent, the break leaves id on
    // R.id.confirm_button and cancel_button is never looked up.
    missingId: {
      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root cast runs last, after all views are found, so a non-LinearLayout root throws
      // ClassCastException rather than a missing-view error.
      return new InputPromptBinding((LinearLayout) rootView, inputField, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
