/*
 * Binds the reward_history layout, whose FrameLayout root holds a RecyclerView and a TextView for
 * the empty case. bind looks up both children by id, list first, and throws naming whichever is
 * missing first. inflate creates the layout and hands its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The reward history (reward_history): its list, and the text shown while it is empty. */
public final class RewardHistoryBinding implements ViewBinding {
  /**
   * FrameLayout root; the cast in bind fails if the layout's root is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Which of the list and this text is visible is not decided here; the caller switches them.
   */
  @NonNull
  public final TextView emptyView;

  private RewardHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_history, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RewardHistoryBinding bind(@NonNull View rootView) {
    // Holds the id under test so the throw can name it. If recycler_view is absent, empty_view is
    // never looked up.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      return new RewardHistoryBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
