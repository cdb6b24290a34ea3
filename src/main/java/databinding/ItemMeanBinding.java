/*
 * Binds the item_mean layout: a meaning text, an explanation text, a nested RecyclerView of
 * examples and a "more" text, all under a LinearLayout. Rows come from inflate, or from bind when
 * the view already exists. bind resolves the four children in a fixed order and throws a
 * NullPointerException that names the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemMeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvExplain;

  /**
   * Binding only locates this nested list; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvExamples;

  @NonNull
  public final TextView tvMore;

  private ItemMeanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMean, @NonNull TextView tvExplain, @NonNull RecyclerView rvExamples, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMean = tvMean;
    this.tvExplain = tvExplain;
    this.rvExamples = rvExamples;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that the returned root is the row itself; addView
    // below attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the throw below reports the failing ID. For example,
    // if tv_explain is absent, id still holds R.id.tv_explain when the break happens, and tv_mean
    // has already passed.
    missingId: {
      id = R.id.tv_mean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.rv_examples;
      RecyclerView rvExamples = ViewBindings.findChildViewById(rootView, id);
      if (rvExamples == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemMeanBinding((LinearLayout) rootView, tvMean, tvExplain, rvExamples, tvMore);
    }
    // getResourceName turns the int ID into its full resource name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
