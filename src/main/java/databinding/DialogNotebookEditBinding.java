/*
 * Gives typed access to the dialog_notebook_edit views: cancel and delete buttons plus a progress
 * bar. inflate creates the tree and hands its root to bind. bind resolves the three children in
 * order and throws with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** A reading notebook's actions (dialog_notebook_edit): delete it, or cancel. */
public final class DialogNotebookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ProgressBar progressBar;

  private DialogNotebookEditBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button deleteButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static DialogNotebookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotebookEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notebook_edit, parent, false);
    // attachToParent=true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogNotebookEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_button, delete_button, then progress_bar, so if both buttons are missing
    // the error names cancel_button.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) break missingId;
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      return new DialogNotebookEditBinding((LinearLayout) rootView, cancelButton, deleteButton, progressBar);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into that
    // view's full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
