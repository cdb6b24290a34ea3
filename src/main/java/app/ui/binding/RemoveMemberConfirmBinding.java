/*
 * Holds the message text, progress bar and two buttons of the remove_member_confirm layout, under
 * a LinearLayout root. Only the three-argument inflate exists, so callers always choose a parent
 * and an attach mode. inflate builds the tree and calls bind, which finds the four children by ID
 * in turn and constructs the holder once all are present.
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

/** Confirming to remove a member from the study group (remove_member_confirm). */
public final class RemoveMemberConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnBack;

  private RemoveMemberConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull Button btnRemove, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.btnRemove = btnRemove;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the parent only supplies layout params. With it true, the parent
   * must not be null, since addView is called on it directly.
   */
  @NonNull
  public static RemoveMemberConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_member_confirm, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RemoveMemberConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID the error reports: message_text first, then
      // progress_bar, btn_remove and btn_back.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) break missingId;
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      return new RemoveMemberConfirmBinding((LinearLayout) rootView, messageText, progressBar, btnRemove, btnBack);
    }
    // getResourceName turns the numeric id into its full resource name for the message. id holds
    // the last value assigned, which is the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
