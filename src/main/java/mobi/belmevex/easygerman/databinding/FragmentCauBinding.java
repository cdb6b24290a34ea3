/*
 * Holds typed references to the fragment_cau layout: a FrameLayout root with a nested place holder
 * binding and a RecyclerView. bind first finds the place_holder view and binds its children
 * through DictionaryPlaceHolderBinding.bind. It then finds the RecyclerView and builds the binding
 * only when both are there.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class FragmentCauBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included view, giving access to its title, description, progress bar
   * and tags.
   */
  @NonNull
  public final DictionaryPlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCauBinding(@NonNull FrameLayout rootView, @NonNull DictionaryPlaceHolderBinding placeHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCauBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCauBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cau, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCauBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.place_holder;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }
      // If a child of the place holder is missing, this call throws its own exception before
      // recycler_view is searched.
      DictionaryPlaceHolderBinding placeHolder = DictionaryPlaceHolderBinding.bind(placeHolderView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentCauBinding((FrameLayout) rootView, placeHolder, recyclerView);
    }
    // id holds place_holder or recycler_view, whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
