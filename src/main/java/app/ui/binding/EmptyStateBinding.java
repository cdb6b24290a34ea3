/*
 * Holds typed references to the views of the empty_state layout, so callers need no lookups of
 * their own. Both inflate methods end in bind. bind looks up the container, icon and message
 * children in that order. It either builds an instance around them or throws, naming the first ID
 * it could not find. The fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.empty_state. */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView message;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) break missingId;
      return new EmptyStateBinding((LinearLayout) rootView, container, icon, message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
