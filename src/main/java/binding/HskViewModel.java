/*
 * Provides typed, non-null references to the LinearLayout root and four required children of the
 * bs_overview_exam layout: a header container, a close image, a submit text and a list. Inflation
 * through either overload ends in bind. bind resolves the ids in that order and throws on the
 * first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of bs_overview_exam.xml. */
public final class HskViewModel implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final RecyclerView recyclerView;

  private HskViewModel(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView, @NonNull ImageView closeButton, @NonNull TextView submitButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached root with default layout parameters.
   */
  @NonNull
  public static HskViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked for, happens through
    // addView.
    View root = inflater.inflate(R.layout.bs_overview_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskViewModel bind(@NonNull View rootView) {
    int id;
    // Each lookup either keeps the view or breaks to the throw with id left on the missing one.
    // For example, a layout lacking submit_button stops before the list is searched.
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new HskViewModel((LinearLayout) rootView, headerView, closeButton, submitButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
