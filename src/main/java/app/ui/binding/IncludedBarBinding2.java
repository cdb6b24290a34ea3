/*
 * Holds the inflated top-bar view and its one required child, a SearchView, in final fields that
 * callers read directly. inflate creates the view tree and passes it to bind. bind looks up
 * search_view below the root and builds the instance, or throws if that child is absent. bind
 * alone wraps a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * Binds R.layout.included_bar, the home screen's top bar: a SearchView under a root of the same
 * type as the include in R.layout.home.
 */
public final class IncludedBarBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchView searchView;

  private IncludedBarBinding2(@NonNull View rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never given to the inflater, so parent only supplies layout params here.
    // A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.included_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBarBinding2 bind(@NonNull View rootView) {
    int id = R.id.search_view;
    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedBarBinding2(rootView, searchView);
  }
}
