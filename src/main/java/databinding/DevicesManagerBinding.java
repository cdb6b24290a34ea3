/*
 * Gives typed references to the two child views of R.layout.devices_manager, an ImageView
 * closeButton and a RecyclerView, under a LinearLayout root; bind resolves them in order and
 * throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The signed-in devices (devices_manager): one row each, and close. */
public final class DevicesManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  private DevicesManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices_manager, parent, false);
    // parent must be non-null when attachToParent is true; otherwise the root comes back detached.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DevicesManagerBinding bind(@NonNull View rootView) {
    int id;
    // close_button and recycler_view are ids that CameraBinding and DeViVocabularyBinding also
    // look up, each only under its own root; if close_button is missing here, recycler_view is
    // never searched.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // Root must be a LinearLayout; another root class throws ClassCastException.
      return new DevicesManagerBinding((LinearLayout) rootView, closeButton, recyclerView);
    }
    // id still names the failed lookup when this runs.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
