/*
 * Gives typed access to the fragment_main_news views: a header text, a spacer view, a RecyclerView
 * and a SwipeRefreshLayout, all under a FrameLayout root. inflate builds the tree and calls bind,
 * which resolves the four ids in order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class FragmentMainNewsBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a different root element type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView header;

  /**
   * A plain View with no widget behaviour, exposed so callers can adjust its size or visibility.
   */
  @NonNull
  public final View headerSpace;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The swipe layout is a child of the root, not the root itself; callers attach a refresh
   * listener through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMainNewsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView header, @NonNull View headerSpace, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.headerSpace = headerSpace;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; it is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, header_space, recycler_view, swipe_refresh; a layout missing the last
    // two reports recycler_view.
    missingId: {
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_space;
      View headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentMainNewsBinding((FrameLayout) rootView, header, headerSpace, recyclerView, swipeRefresh);
    }
    // The id of the failed lookup is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
