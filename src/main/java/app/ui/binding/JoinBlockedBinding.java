/*
 * Holds the views of the screen shown when joining a group cannot proceed: title and description
 * texts, a progress bar, and action and back buttons in a LinearLayout root. Only the
 * three-argument inflate is offered, so callers always state a parent, possibly null, and whether
 * to attach. It passes the tree to bind, which finds the five children in order and builds the
 * instance.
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

/** Joining a study group is blocked (left or deleted group) (join_blocked). */
public final class JoinBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnBack;

  private JoinBlockedBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ProgressBar progressBar, @NonNull Button btnAction, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.progressBar = progressBar;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinBlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given but attach false, the root takes the parent's layout parameters.
    // Attaching is then done through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.join_blocked, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static JoinBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so after a break id names the first view not found.
    // For example, a layout lacking btn_action reports btn_action even if btn_back is also absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) break missingId;
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new JoinBlockedBinding((LinearLayout) rootView, titleText, descriptionText, progressBar, btnAction, btnBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
