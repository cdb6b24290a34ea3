/*
 * Binds the fragment_list_exam_of_level layout, whose FrameLayout root holds a RecyclerView, a
 * loading ProgressBar and an empty-state TextView. The binding sets no visibility or content on
 * them; it only finds and holds them. inflate leads to bind, which finds the three IDs in order
 * and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of fragment_list_exam_of_level.xml. */
public final class FragmentListExamOfLevelBinding implements ViewBinding {
  /**
   * A FrameLayout because bind casts the root to that type; if the layout's top element changes
   * type, that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvEmpty;

  private FragmentListExamOfLevelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressLoading, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressLoading = progressLoading;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListExamOfLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListExamOfLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params. The root is added to it by hand below,
    // and only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_exam_of_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListExamOfLevelBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id still set to the ID just tried,
    // skipping the constructor.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentListExamOfLevelBinding((FrameLayout) rootView, recyclerView, progressLoading, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
