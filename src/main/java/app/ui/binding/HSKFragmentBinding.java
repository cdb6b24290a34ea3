/*
 * Gives typed access to the seven named views of the hsk_fragment layout, whose root is a
 * FrameLayout. Both inflate paths end in bind. bind looks up the swipe-refresh container, the
 * content frame, the custom MyRecyclerView and the empty-state views in a fixed order. It builds
 * the holder only when all seven exist, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.MyRecyclerView;

/** Views of hsk_fragment.xml. */
public final class HSKFragmentBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots of the other layouts here, so bind
   * casts to FrameLayout and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only located here; refresh listeners and colours are left for callers to set.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView retryButton;

  /**
   * Private; bind calls it only after every one of the seven lookups returned non-null.
   */
  private HSKFragmentBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull FrameLayout contentLayout, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
  }

  /**
   * Returns the root typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): a detached tree with no parent layout params.
   */
  @NonNull
  public static HSKFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HSKFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never lets the inflater attach; parent only shapes layout params, and attachment happens
    // once below.
    View root = inflater.inflate(R.layout.hsk_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HSKFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on a break id identifies the missing view and
    // the later throw can name it.
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Declared as FrameLayout; a view with this id of another class throws ClassCastException on
      // assignment rather than reaching the missing-id path.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The app's MyRecyclerView is required here, so a plain RecyclerView under this id would
      // fail the cast on assignment.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Example: if every view through empty_layout is found but empty_image is not, id still
      // holds R.id.empty_image when control leaves the block.
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new HSKFragmentBinding((FrameLayout) rootView, swipeRefresh, contentLayout, recyclerView, emptyLayout, emptyImage, emptyText, retryButton);
    }
    // The message uses the resource's full name, for example "Missing required view with ID:
    // <package>:id/empty_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
