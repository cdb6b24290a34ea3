/*
 * Binds the setup_complete layout: a LinearLayout root with one Button looked up by the ID
 * continue_button. inflate builds the tree and optionally attaches it, then bind finds the button
 * and constructs the holder. If the button is absent, bind throws a NullPointerException naming
 * continue_button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The onboarding's last page (setup_complete). */
public final class SetupCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  private SetupCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setup_complete, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SetupCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // SignInBinding uses the same ID name. Each lookup searches only its own root, so the two
      // layouts do not interfere.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) break missingId;
      // The cast needs a LinearLayout root.
      return new SetupCompleteBinding((LinearLayout) rootView, continueButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
