/*
 * Binds item_word_family_content: a LinearLayout root with a plain View (view_circle_label) and
 * the TextViews tv_family_kind, tvLabelMean and tv_mean_explain. inflate builds the tree and
 * passes it to bind. bind looks the four children up in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemWordFamilyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only generic View methods are available without casting.
   */
  @NonNull
  public final View viewCircleLabel;

  @NonNull
  public final TextView tvFamilyKind;

  @NonNull
  public final TextView tvLabelMean;

  @NonNull
  public final TextView tvMeanExplain;

  private ItemWordFamilyContentBinding(@NonNull LinearLayout rootView, @NonNull View viewCircleLabel, @NonNull TextView tvFamilyKind, @NonNull TextView tvLabelMean, @NonNull TextView tvMeanExplain) {
    this.rootView = rootView;
    this.viewCircleLabel = viewCircleLabel;
    this.tvFamilyKind = tvFamilyKind;
    this.tvLabelMean = tvLabelMean;
    this.tvMeanExplain = tvMeanExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordFamilyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordFamilyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent set the root's layout params without attaching it. The
    // branch below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_family_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordFamilyContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup. If view_circle_label is present and tv_family_kind is
      // absent, the break leaves id at R.id.tv_family_kind and the message names it.
      id = R.id.view_circle_label;
      View viewCircleLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLabel == null) {
        break missingId;
      }

      id = R.id.tv_family_kind;
      TextView tvFamilyKind = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyKind == null) {
        break missingId;
      }

      // This id is R.id.tvLabelMean, in camel case unlike the others, so the layout must use
      // exactly that spelling for the lookup to succeed.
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

      return new ItemWordFamilyContentBinding((LinearLayout) rootView, viewCircleLabel, tvFamilyKind, tvLabelMean, tvMeanExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
