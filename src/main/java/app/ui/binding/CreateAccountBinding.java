/*
 * Binds the account-creation layout's three text inputs, an error label and the create button.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each of
 * the five children in order and, rather than returning a partial binding, throws naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The onboarding's sign-up page (create_account): email, password twice, and what went wrong. */
public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  /**
   * Kept separate from passwordInput; this class does not compare the two, it only exposes both.
   */
  @NonNull
  public final EditText confirmInput;

  /**
   * A plain TextView; whether it is shown, and what it says, is left to callers.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button createButton;

  private CreateAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull EditText passwordInput, @NonNull EditText confirmInput, @NonNull TextView errorText, @NonNull Button createButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.errorText = errorText;
    this.createButton = createButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account, parent, false);
    // attachToParent true requires a non-null parent; the inflate call above never attaches, so
    // this is the only place the root joins parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go email, password, confirm, error, then button; with both confirm_input and
      // create_button absent, the message names confirm_input.
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) break missingId;
      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.confirm_input;
      EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) break missingId;
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) break missingId;
      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) break missingId;
      // Reached only when all five views exist; the root is cast to LinearLayout, so any other
      // root type fails with ClassCastException.
      return new CreateAccountBinding((LinearLayout) rootView, emailInput, passwordInput, confirmInput, errorText, createButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
