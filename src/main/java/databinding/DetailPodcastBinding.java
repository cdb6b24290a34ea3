/*
 * Gives typed, final references to the eleven child views of R.layout.detail_podcast under a
 * LinearLayout root: four ImageViews, four TextViews, a LinearLayout, a ProgressBar and a
 * RecyclerView. inflate builds the hierarchy and passes it to bind, which looks the ids up in
 * declaration order and throws a NullPointerException naming the first missing one. Instances
 * exist only through bind, because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.detail_podcast. */
public final class DetailPodcastBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; no public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final ImageView coverImage;
  /**
   * A separate ImageView from coverImage and playButton, each resolved from its own id.
   */
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView description;
  @NonNull
  public final LinearLayout stateLayout;
  @NonNull
  public final ImageView stateImage;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final RecyclerView recycler;

  /**
   * Takes the views in the order bind finds them and only stores them.
   */
  private DetailPodcastBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton, @NonNull ImageView coverImage, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout stateLayout, @NonNull ImageView stateImage, @NonNull ProgressBar progress, @NonNull TextView progressText, @NonNull TextView stateText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.image = image;
    this.title = title;
    this.description = description;
    this.stateLayout = stateLayout;
    this.stateImage = stateImage;
    this.progress = progress;
    this.progressText = progressText;
    this.stateText = stateText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_podcast, parent, false);
    // addView runs only on request, and then parent must be non-null; otherwise the root is
    // returned detached.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DetailPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if state_image is missing, the six lookups from play_button to state_layout
    // succeed, the break leaves id at R.id.state_image, and progress, progress_text, state_text
    // and recycler are never searched.
    missingId: {
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) break missingId;
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) break missingId;
      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) break missingId;
      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) break missingId;
      // R.id.progress and R.id.progress_text are distinct ids; the first must be a ProgressBar and
      // the second a TextView, since each lookup casts to its local type.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) break missingId;
      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) break missingId;
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) break missingId;
      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new DetailPodcastBinding((LinearLayout) rootView, playButton, coverImage, image, title, description, stateLayout, stateImage, progress, progressText, stateText, recycler);
    }
    // Builds the message inline: getResourceName turns the id left by the break into its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
