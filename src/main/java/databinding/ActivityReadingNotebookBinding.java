/*
 * Collects the thirteen views of the reading notebook screen that its code uses, plus the root,
 * into final fields. inflate builds the tree from activity_reading_notebook and passes its root to
 * bind, which looks up each id in turn and throws, naming the id, at the first one the tree lacks.
 * The fields are plain references with no logic attached, so showing or hiding the search bar, the
 * empty state or the loading indicator is done by the code that holds this object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The reading notebooks screen (activity_reading_notebook). */
public final class ActivityReadingNotebookBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, whose return type is LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView statusFilterButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchInput;

  /**
   * Both the clear button and its icon are bound, each by its own id, so either can be handled
   * separately.
   */
  @NonNull
  public final FrameLayout searchClearButton;

  @NonNull
  public final ImageView searchClearIcon;

  /**
   * recyclerView is looked up from rootView as a whole, not from inside this view, so it is found
   * wherever it sits in the tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ActivityReadingNotebookBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView statusFilterButton, @NonNull ImageView searchButton, @NonNull Button addButton, @NonNull LinearLayout searchBar, @NonNull EditText searchInput, @NonNull FrameLayout searchClearButton, @NonNull ImageView searchClearIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyState, @NonNull Button retryButton, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusFilterButton = statusFilterButton;
    this.searchButton = searchButton;
    this.addButton = addButton;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.searchClearButton = searchClearButton;
    this.searchClearIcon = searchClearIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingNotebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects; a
    // true third argument would return parent instead.
    View root = inflater.inflate(R.layout.activity_reading_notebook, parent, false);
    // Calls addView on parent, so attachToParent true with a null parent fails here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNotebookBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the id that returned null.
    int id;
    // Lookups run in the order of the fields; if several ids are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.status_filter_button;
      ImageView statusFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterButton == null) break missingId;
      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) break missingId;
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) break missingId;
      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) break missingId;
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) break missingId;
      id = R.id.search_clear_button;
      FrameLayout searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) break missingId;
      id = R.id.search_clear_icon;
      ImageView searchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIcon == null) break missingId;
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) break missingId;
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) break missingId;
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) break missingId;
      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the given root is not a LinearLayout.
      return new ActivityReadingNotebookBinding((LinearLayout) rootView, backButton, statusFilterButton, searchButton, addButton, searchBar, searchInput, searchClearButton, searchClearIcon, swipeRefreshLayout, recyclerView, emptyState, retryButton, loadingIndicator);
    }
    // The int id is converted to its resource name for the message; the exception is a
    // NullPointerException although no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
