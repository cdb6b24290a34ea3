/*
 * Binds one row of the item_suggestion layout, a word text and a genus text in a LinearLayout.
 * inflate builds the row and calls bind, which resolves both children by ID or throws a
 * NullPointerException naming the first one missing.
 */
package databinding;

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

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvGenus;

  private ItemSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvGenus) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvGenus = tvGenus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row takes layout params from parent without being attached; attaching happens only
    // through addView when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is tv_word and then tv_genus; id is updated before each step so that a
      // break reports the correct missing ID.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_genus;
      TextView tvGenus = ViewBindings.findChildViewById(rootView, id);
      if (tvGenus == null) {
        break missingId;
      }

      // Both children passed their null checks; the root must be a LinearLayout for the cast.
      return new ItemSuggestionBinding((LinearLayout) rootView, tvWord, tvGenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
