/*
 * Holds typed references to the views of the dialog_unsupport_facebook_1 layout: a LinearLayout
 * root with two labels, three edit fields and a send text view. inflate takes the parent and the
 * attach flag from the caller and hands the inflated root to bind. bind finds all six views by id,
 * or throws naming the first one it cannot find.
 */
package mobi.belmevex.easygerman.databinding;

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

/** An email and password (typed twice) for an account that signed in with Facebook (dialog_unsupport_facebook_1). */
public final class DialogUnsupportFacebook1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRePassword;

  @NonNull
  public final TextView tvSend;

  private DialogUnsupportFacebook1Binding(@NonNull LinearLayout rootView, @NonNull TextView labelEmail, @NonNull EditText edtEmail, @NonNull TextView labelPassword, @NonNull EditText edtPassword, @NonNull EditText edtRePassword, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.labelEmail = labelEmail;
    this.edtEmail = edtEmail;
    this.labelPassword = labelPassword;
    this.edtPassword = edtPassword;
    this.edtRePassword = edtRePassword;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportFacebook1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but never attaches here. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_unsupport_facebook_1, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportFacebook1Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and id is set before each one. The first null breaks out
    // with id naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) break missingId;
      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) break missingId;
      id = R.id.label_password;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) break missingId;
      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) break missingId;
      id = R.id.edt_re_password;
      EditText edtRePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRePassword == null) break missingId;
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) break missingId;
      // The constructor is private, so bind is the only way to get an instance, and it runs only
      // after every field is non-null. The root must be a LinearLayout or the cast throws.
      return new DialogUnsupportFacebook1Binding((LinearLayout) rootView, labelEmail, edtEmail, labelPassword, edtPassword, edtRePassword, tvSend);
    }
    // For example, a layout without edt_re_password reaches here with id equal to
    // R.id.edt_re_password.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
