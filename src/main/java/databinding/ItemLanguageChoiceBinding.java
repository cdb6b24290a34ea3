/*
 * Binds one row of the item_language_choice layout, a flag image and a name text in a
 * LinearLayout. It follows the same path: inflate creates the view and bind resolves both children
 * or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One choice of an onboarding question (item_language_choice): an optional flag and its text. */
public final class ItemLanguageChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvName;

  private ItemLanguageChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row its params from the container;
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_language_choice, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemLanguageChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_flag first, then tv_name. A row with neither view reports only iv_flag,
    // because the first null exits the block.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) break missingId;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      // Both children were found, so the constructor gets non-null views as its @NonNull
      // parameters promise.
      return new ItemLanguageChoiceBinding((LinearLayout) rootView, ivFlag, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
