/*
 * Binds the reward_selected layout: a FrameLayout root holding a single ImageView found by ID.
 * RewardItemBinding.bind calls bind directly on the included root, while the inflate overloads
 * build a standalone copy of the same layout.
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

/** The selected mark over a reward item (reward_selected, included in reward_item as layout_selected). */
public final class RewardSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private RewardSelectedBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_selected, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RewardSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only ever name iv_selected.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) break missingId;
      // Because of this cast, the included root in reward_item must be a FrameLayout; any other
      // type fails with a ClassCastException.
      return new RewardSelectedBinding((FrameLayout) rootView, ivSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
