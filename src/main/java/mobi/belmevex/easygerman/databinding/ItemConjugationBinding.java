/*
 * Wraps the item_conjugation layout: a LinearLayout root with one LinearLayout child, ln_content.
 * inflate builds the view tree and passes it to bind. bind can also be used on an existing tree,
 * and it throws if ln_content is missing, naming that id.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemConjugationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnContent;

  private ItemConjugationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnContent) {
    this.rootView = rootView;
    this.lnContent = lnContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConjugationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConjugationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conjugation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConjugationBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this block with id still set to R.id.ln_content, so the
    // message below names that view. The root is cast to LinearLayout, which throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      return new ItemConjugationBinding((LinearLayout) rootView, lnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
