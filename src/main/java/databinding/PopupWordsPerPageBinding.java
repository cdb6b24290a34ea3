/*
 * Binds the single RecyclerView of popup_words_per_page under a LinearLayout root, failing with
 * the id's resource name if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * There is only one lookup, so an error thrown from bind always names rv_words_per_page.
 */
public final class PopupWordsPerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Empty until a caller supplies a LayoutManager and an adapter; this class configures nothing on
   * it.
   */
  @NonNull
  public final RecyclerView rvWordsPerPage;

  private PopupWordsPerPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWordsPerPage) {
    this.rootView = rootView;
    this.rvWordsPerPage = rvWordsPerPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWordsPerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWordsPerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.popup_words_per_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordsPerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_words_per_page;
      RecyclerView rvWordsPerPage = ViewBindings.findChildViewById(rootView, id);
      if (rvWordsPerPage == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after the lookup succeeds, so a wrong root class
      // surfaces as ClassCastException, not as the missing-view message.
      return new PopupWordsPerPageBinding((LinearLayout) rootView, rvWordsPerPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
