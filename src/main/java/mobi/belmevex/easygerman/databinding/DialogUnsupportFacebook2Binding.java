/*
 * Holds typed references to the views of the dialog_unsupport_facebook_2 layout: a LinearLayout
 * root with an email label, an email field and a send text view. inflate builds the layout and
 * passes it to bind, which returns a binding only when all three views are found.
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

/** An email to send the password of an account that signed in with Facebook to (dialog_unsupport_facebook_2). */
public final class DialogUnsupportFacebook2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView tvSend;

  private DialogUnsupportFacebook2Binding(@NonNull LinearLayout rootView, @NonNull TextView labelEmail, @NonNull EditText edtEmail, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.labelEmail = labelEmail;
    this.edtEmail = edtEmail;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportFacebook2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unsupport_facebook_2, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportFacebook2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so breaking out leaves it at the first one absent, e.g.
    // R.id.tv_send when both email views exist.
    missingId: {
      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) break missingId;
      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) break missingId;
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) break missingId;
      // The cast means the root must be a LinearLayout.
      return new DialogUnsupportFacebook2Binding((LinearLayout) rootView, labelEmail, edtEmail, tvSend);
    }
    // getResourceName turns the missing id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
