/*
 * Holds the leave-group confirmation views: title and message texts, a progress bar, and leave and
 * stay buttons in a LinearLayout root. The one inflate overload builds the tree and forwards it to
 * bind. bind finds the five children in order and wraps them with the root in a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Confirming to leave the study group (leave_group_confirm). */
public final class LeaveGroupConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnStay;

  private LeaveGroupConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull Button btnLeave, @NonNull Button btnStay) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.btnLeave = btnLeave;
    this.btnStay = btnStay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveGroupConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. attachToParent true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.leave_group_confirm, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LeaveGroupConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and the block is left on the first null result. So with
    // message_text absent, the later IDs are never searched and the exception names message_text.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) break missingId;
      id = R.id.btn_stay;
      Button btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) break missingId;
      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new LeaveGroupConfirmBinding((LinearLayout) rootView, titleText, messageText, progressBar, btnLeave, btnStay);
    }
    // The thrown type is NullPointerException, with the full resource name of the missing ID
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
