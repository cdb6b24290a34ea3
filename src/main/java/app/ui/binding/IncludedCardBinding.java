/*
 * Wraps the root LinearLayout of the included_card layout and has no child fields, so bind does no
 * lookups and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mobi.belmevex.easygerman.R;

/** Include binding of the card included in the AI panel (home_layout); no code reads a view inside it. */
public final class IncludedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludedCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_card, parent, false);
    // Attaching is done here rather than by the inflater, so a non-null parent is required
    // whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static IncludedCardBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root of another class throws ClassCastException instead of a
    // missing-view error.
    return new IncludedCardBinding((LinearLayout) rootView);
  }
}
