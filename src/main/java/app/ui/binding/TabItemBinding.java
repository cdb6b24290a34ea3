/*
 * Binds the tab_item layout, whose FrameLayout root holds a plain view and an ImageView, into two
 * public fields that bind resolves once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One certificate image on the premium sheet (tab_item): the image over a background view. */
public final class TabItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind casts the given root to FrameLayout, and any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imageView;

  private TabItemBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists. parent may be null, but then attachToParent must be
   * false, because attaching goes through parent.addView.
   */
  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundView is declared as a plain View, so a view of any type with this id is
      // accepted. image_view must be an ImageView, or the assignment throws ClassCastException.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) break missingId;
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      return new TabItemBinding((FrameLayout) rootView, backgroundView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
