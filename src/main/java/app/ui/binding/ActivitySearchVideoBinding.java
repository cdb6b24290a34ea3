/*
 * Holds typed references to the search-video layout's input field, list and empty-state label, so
 * callers find them once instead of looking them up repeatedly. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each child by id in a fixed order and
 * builds the instance only if every one is present; otherwise it throws, naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.activity_search_video. */
public final class ActivitySearchVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView emptyText;

  private ActivitySearchVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull RecyclerView recycler, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.recycler = recycler;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the optional addView below does the attaching; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_video, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivitySearchVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found; for example, a missing recycler yields a message ending in id/recycler.
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) break missingId;
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) break missingId;
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) break missingId;
      return new ActivitySearchVideoBinding((LinearLayout) rootView, searchInput, recycler, emptyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
