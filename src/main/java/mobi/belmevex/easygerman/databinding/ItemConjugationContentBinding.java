/*
 * Binds the item_conjugation_content layout: a LinearLayout root holding a tv_title TextView and
 * an inner ln_content LinearLayout. inflate creates the tree and delegates to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemConjugationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout lnContent;

  private ItemConjugationContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull LinearLayout lnContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.lnContent = lnContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConjugationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConjugationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. The branch below
    // does the attaching, exactly once.
    View root = inflater.inflate(R.layout.item_conjugation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConjugationContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, tv_title and then ln_content, and id is reassigned before each one.
      // The break leaves id at the view that failed, so if tv_title exists but ln_content does
      // not, the message names ln_content.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      return new ItemConjugationContentBinding((LinearLayout) rootView, tvTitle, lnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
