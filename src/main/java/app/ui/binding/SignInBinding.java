/*
 * Gives typed access to the sign_in layout: two text-input layouts, each with its edit field, four
 * buttons and a TextView, all under a LinearLayout root. inflate builds the tree, attaches it to a
 * parent only when asked, and passes it to bind. bind looks up the nine views by ID in a fixed
 * order. The holder is built only when every view is found; otherwise a NullPointerException names
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mobi.belmevex.easygerman.R;

/** The onboarding's sign-in page (sign_in): email sign-in, Google, a new account, or continue without one. */
public final class SignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Found by its own ID directly under the root, not through emailLayout, so only the layout file
   * pairs each input layout with its field.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as TextView despite the name, so the layout may use any TextView subclass, such as a
   * Button, for help_button.
   */
  @NonNull
  public final TextView helpButton;

  private SignInBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordInput, @NonNull Button emailSignInButton, @NonNull Button googleSignInButton, @NonNull Button createAccountButton, @NonNull Button continueButton, @NonNull TextView helpButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.emailSignInButton = emailSignInButton;
    this.googleSignInButton = googleSignInButton;
    this.createAccountButton = createAccountButton;
    this.continueButton = continueButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, from email_layout through help_button, so the earliest
      // absent view in that order is the one reported.
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) break missingId;
      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) break missingId;
      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) break missingId;
      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) break missingId;
      id = R.id.google_sign_in_button;
      Button googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) break missingId;
      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) break missingId;
      // continue_button is also the ID of the button in SetupCompleteBinding. Lookups search only
      // this root, so the shared name does not clash.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) break missingId;
      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) break missingId;
      // The cast needs a LinearLayout root; this line is reached only when all nine views were
      // found.
      return new SignInBinding((LinearLayout) rootView, emailLayout, emailInput, passwordLayout, passwordInput, emailSignInButton, googleSignInButton, createAccountButton, continueButton, helpButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
