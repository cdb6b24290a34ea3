/*
 * Binds the feedback_menu layout's LinearLayout root and its two text views serving as edit and
 * delete controls, failing at bind time if either ID is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Has no public constructor; get instances from inflate or bind, and reach the two controls
 * through the final fields.
 */
public final class FeedbackMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView deleteButton;

  private FeedbackMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView editButton, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the exact missing view: edit_button is
    // checked first, so if both are absent only edit_button is named.
    int id;
    missingId: {
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new FeedbackMenuBinding((LinearLayout) rootView, editButton, deleteButton);
    }
    // Resolves the numeric ID to its full package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
