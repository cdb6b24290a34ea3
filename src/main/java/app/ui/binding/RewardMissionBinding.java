/*
 * Gives typed access to the reward_mission layout: a RecyclerView and three text views under a
 * LinearLayout root. inflate builds the tree, optionally attaches it, and passes it to bind. bind
 * looks up each child by ID and throws a NullPointerException naming the first one it cannot find.
 * The references stay the same for the holder's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The daily missions dialog (reward_mission): the missions, the study-group actions and a close button. */
public final class RewardMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvClose;

  private RewardMissionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_mission, parent, false);
    // The tree is inflated without attaching and attached afterwards, so the root picks up the
    // parent's layout params either way. A null parent with attachToParent true throws at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RewardMissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) break missingId;
      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) break missingId;
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) break missingId;
      // Reached only when all four lookups returned views; the cast requires a LinearLayout root.
      return new RewardMissionBinding((LinearLayout) rootView, rv, tvAction1, tvAction2, tvClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
