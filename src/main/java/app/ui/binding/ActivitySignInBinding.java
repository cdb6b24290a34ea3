/*
 * Collects typed references to every view the sign-in layout needs: two form containers, their
 * buttons, five nested bindings for included input bars, the terms row, an anchor view and a
 * progress overlay. Callers get an instance only through bind, either directly or through an
 * inflate overload, and bind requires all twenty children to be present before it calls the
 * private constructor. Lookups run in the same order as the fields are declared, so an absent view
 * is reported by the first missing id in that order, and views after it are never searched. The
 * root must be a FrameLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The email sign-in / sign-up screen (activity_sign_in): a login form and a sign-up form, one shown at a time. */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ImageView btnClose;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by
   * input_login_email and wraps it with SearchBarBinding.bind, so the input's inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final SearchBarBinding inputLoginEmail;

  @NonNull
  public final SearchBarBinding inputLoginPassword;

  @NonNull
  public final Button btnLogin;

  /**
   * The field name does not follow its resource id here, so search the layout by the id passed in
   * bind, not by the field name.
   */
  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnSwitchToSignup;

  /**
   * Typed as TextView although it is named like a button, so only TextView members are available
   * without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout layoutSignup;

  @NonNull
  public final ImageView btnSignupBack;

  @NonNull
  public final SearchBarBinding inputSignupEmail;

  @NonNull
  public final SearchBarBinding inputSignupPassword;

  @NonNull
  public final SearchBarBinding inputSignupConfirmPassword;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextView tvGoSignIn;

  /**
   * Typed as a plain View, so nothing beyond View members is exposed; bind still requires it to
   * exist, like every other child.
   */
  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final FrameLayout layoutProgress;

  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutLogin, @NonNull ImageView btnClose, @NonNull SearchBarBinding inputLoginEmail, @NonNull SearchBarBinding inputLoginPassword, @NonNull Button btnLogin, @NonNull Button btnGoogle, @NonNull Button btnSwitchToSignup, @NonNull TextView btnCancel, @NonNull LinearLayout layoutSignup, @NonNull ImageView btnSignupBack, @NonNull SearchBarBinding inputSignupEmail, @NonNull SearchBarBinding inputSignupPassword, @NonNull SearchBarBinding inputSignupConfirmPassword, @NonNull CheckBox termsCheckbox, @NonNull TextView tvTerms, @NonNull TextView termsError, @NonNull Button btnSignup, @NonNull TextView tvGoSignIn, @NonNull View snackbarAnchor, @NonNull FrameLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutLogin = layoutLogin;
    this.btnClose = btnClose;
    this.inputLoginEmail = inputLoginEmail;
    this.inputLoginPassword = inputLoginPassword;
    this.btnLogin = btnLogin;
    this.btnGoogle = btnGoogle;
    this.btnSwitchToSignup = btnSwitchToSignup;
    this.btnCancel = btnCancel;
    this.layoutSignup = layoutSignup;
    this.btnSignupBack = btnSignupBack;
    this.inputSignupEmail = inputSignupEmail;
    this.inputSignupPassword = inputSignupPassword;
    this.inputSignupConfirmPassword = inputSignupConfirmPassword;
    this.termsCheckbox = termsCheckbox;
    this.tvTerms = tvTerms;
    this.termsError = termsError;
    this.btnSignup = btnSignup;
    this.tvGoSignIn = tvGoSignIn;
    this.snackbarAnchor = snackbarAnchor;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here; the root is attached solely
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id tracks the id currently being searched, and each break leaves it at the absent view's id
    // so the throw below can name it.
    int id;
    missingId: {
      id = R.id.layout_login;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type at the assignment, so an element with this id but of another
      // class throws ClassCastException here instead of breaking out.
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) break missingId;
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      id = R.id.input_login_email;
      View inputLoginEmailView = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginEmailView == null) break missingId;
      // Wraps the included layout's root in its own binding; any exception from that nested bind
      // propagates from here, not through this method's missing-id message.
      SearchBarBinding inputLoginEmail = SearchBarBinding.bind(inputLoginEmailView);
      id = R.id.input_login_password;
      View inputLoginPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginPasswordView == null) break missingId;
      SearchBarBinding inputLoginPassword = SearchBarBinding.bind(inputLoginPasswordView);
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) break missingId;
      id = R.id.btn_google_signin;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) break missingId;
      id = R.id.btn_switch_to_signup;
      Button btnSwitchToSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToSignup == null) break missingId;
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.layout_signup;
      LinearLayout layoutSignup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignup == null) break missingId;
      id = R.id.btn_signup_back;
      ImageView btnSignupBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupBack == null) break missingId;
      id = R.id.input_signup_email;
      View inputSignupEmailView = ViewBindings.findChildViewById(rootView, id);
      if (inputSignupEmailView == null) break missingId;
      SearchBarBinding inputSignupEmail = SearchBarBinding.bind(inputSignupEmailView);
      id = R.id.input_signup_password;
      View inputSignupPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputSignupPasswordView == null) break missingId;
      SearchBarBinding inputSignupPassword = SearchBarBinding.bind(inputSignupPasswordView);
      id = R.id.input_signup_confirm_password;
      View inputSignupConfirmPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputSignupConfirmPasswordView == null) break missingId;
      SearchBarBinding inputSignupConfirmPassword = SearchBarBinding.bind(inputSignupConfirmPasswordView);
      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) break missingId;
      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) break missingId;
      id = R.id.terms_error;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) break missingId;
      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) break missingId;
      id = R.id.tv_go_sign_in;
      TextView tvGoSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSignIn == null) break missingId;
      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) break missingId;
      id = R.id.layout_progress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) break missingId;
      // Reached only when all twenty lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new ActivitySignInBinding((FrameLayout) rootView, layoutLogin, btnClose, inputLoginEmail, inputLoginPassword, btnLogin, btnGoogle, btnSwitchToSignup, btnCancel, layoutSignup, btnSignupBack, inputSignupEmail, inputSignupPassword, inputSignupConfirmPassword, termsCheckbox, tvTerms, termsError, btnSignup, tvGoSignIn, snackbarAnchor, layoutProgress);
    }
    // getResourceName gives the full package:type/entry name, so an absent terms_checkbox yields a
    // message ending in id/terms_checkbox; NullPointerException is the type thrown for any missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
