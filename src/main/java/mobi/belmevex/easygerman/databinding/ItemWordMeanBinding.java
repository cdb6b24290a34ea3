/*
 * Holds the two text views of the item_word_mean layout under its LinearLayout root. inflate
 * builds that layout and hands it to bind. bind looks both views up by id, tvLabelMean first, and
 * throws NullPointerException naming the first id it cannot find.
 */
package mobi.belmevex.easygerman.databinding;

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

public final class ItemWordMeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelMean;

  @NonNull
  public final TextView tvMeanExplain;

  /**
   * Private, so it is reached only from bind, once both views are found.
   */
  private ItemWordMeanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabelMean, @NonNull TextView tvMeanExplain) {
    this.rootView = rootView;
    this.tvLabelMean = tvLabelMean;
    this.tvMeanExplain = tvMeanExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordMeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the call returns the layout root and not the parent;
    // the optional addView that follows does the attaching.
    View root = inflater.inflate(R.layout.item_word_mean, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordMeanBinding bind(@NonNull View rootView) {
    int id;
    // A break from either lookup skips the return and lands on the throw, with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.tvLabelMean;
      TextView tvLabelMean = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMean == null) {
        break missingId;
      }

      id = R.id.tv_mean_explain;
      TextView tvMeanExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMeanExplain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemWordMeanBinding((LinearLayout) rootView, tvLabelMean, tvMeanExplain);
    }
    // For example, a missing tv_mean_explain gives "Missing required view with ID:
    // mobi.belmevex.easygerman:id/tv_mean_explain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
