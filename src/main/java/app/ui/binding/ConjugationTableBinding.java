/*
 * Binds a conjugation table layout made of a tense label and a LinearLayout container for rows.
 * bind looks up both in order, tense_label first, and throws, naming whichever is absent first.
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
 * Instances come only through bind; the fields are public and final, so callers read the views
 * directly but cannot replace them.
 */
public final class ConjugationTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tenseLabel;

  /**
   * Exposed as LinearLayout so callers can add children to it without a cast.
   */
  @NonNull
  public final LinearLayout rowsContainer;

  private ConjugationTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tenseLabel, @NonNull LinearLayout rowsContainer) {
    this.rootView = rootView;
    this.tenseLabel = tenseLabel;
    this.rowsContainer = rowsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConjugationTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConjugationTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conjugation_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConjugationTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tense_label;
      TextView tenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenseLabel == null) {
        break missingId;
      }

      id = R.id.rows_container;
      LinearLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; if rows_container is absent, id has already moved
      // on to it, so the message names rows_container, not tense_label.
      return new ConjugationTableBinding((LinearLayout) rootView, tenseLabel, rowsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
