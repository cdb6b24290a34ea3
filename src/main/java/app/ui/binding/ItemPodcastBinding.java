/*
 * Binds an item_podcast tree: a LinearLayout root with an ImageView named image and the TextViews
 * title and subtitle, all required. inflate hands the inflated tree to bind, which checks image,
 * title and subtitle in that order. It throws NullPointerException naming the first absent id.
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

/** Binds R.layout.item_podcast. */
public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;

  private ItemPodcastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Example: with image and title present but no subtitle, id ends on R.id.subtitle and the
    // message names id/subtitle.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      // Only reached once all three views are found; the LinearLayout cast still throws
      // ClassCastException for another root type.
      return new ItemPodcastBinding((LinearLayout) rootView, image, title, subtitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
