/*
 * Binds the item_sort_word layout, a single text inside a FrameLayout root. inflate produces the
 * view, and bind finds the one child or throws a NullPointerException naming its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemSortWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with ID tv_char, not tv_word, so layout edits must keep the tv_char ID for
   * this field to resolve.
   */
  @NonNull
  public final AppCompatTextView tvWord;

  private ItemSortWordBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the FrameLayout; addView runs only when
    // asked, with a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_char;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, not the LinearLayout that most of
      // the other bindings expect.
      return new ItemSortWordBinding((FrameLayout) rootView, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
