/*
 * Holds the back button, the recycler view and the nested progress panel binding of
 * activity_translation. bind looks up each id in order and throws, naming the first missing one;
 * the progress panel is found as a plain view and then bound by its own binding class.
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
import app.ui.binding.ProgressPanelBinding;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.activity_translation. */
public final class ActivityTranslationBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView backButton;
  /**
   * A binding, not a view: the views inside the panel are reached through this object's fields.
   */
  @NonNull
  public final ProgressPanelBinding progressPanel;
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTranslationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ProgressPanelBinding progressPanel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressPanel = progressPanel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.progress_panel;
      // Found as a plain View because it is the root of an included layout; ProgressPanelBinding
      // then binds the views inside it.
      View progressPanelView = ViewBindings.findChildViewById(rootView, id);
      if (progressPanelView == null) break missingId;
      // May throw for a view missing inside the panel; that id is reported instead of one from
      // this layout, and recyclerView is then never looked up.
      ProgressPanelBinding progressPanel = ProgressPanelBinding.bind(progressPanelView);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // Reached only after all three lookups succeed.
      return new ActivityTranslationBinding((LinearLayout) rootView, backButton, progressPanel, recyclerView);
    }
    // Resolves id, the one that was missing, to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
