/*
 * Holds typed references to the views of the activity_explore layout. inflate creates the view
 * tree and hands it to bind. bind looks up each required child by id in a fixed order and, if all
 * are found, builds the binding around the root. The first id that cannot be found stops the
 * lookup and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Callers reach the views through the public final fields and the whole tree through getRoot.
 */
public final class ActivityExploreBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout, or
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * emptyLayout, emptyIcon and emptyText are separate required views; each must carry its own id
   * in the layout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  private ActivityExploreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView searchButton, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent only lets
    // the inflater create fitting LayoutParams for the root, and attaching is then done explicitly
    // so that bind still gets the layout's own root view.
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of the labelled block leaves
    // the first missing id there for the error message.
    missingId: {
      id = R.id.back_button;
      // ViewBindings.findChildViewById searches the views under the root, not the root itself.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups found a view.
      return new ActivityExploreBinding((LinearLayout) rootView, backButton, titleText, searchButton, searchView, recyclerView, emptyLayout, emptyIcon, emptyText);
    }
    // The numeric id is turned into its resource name, so the message names the layout id instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
