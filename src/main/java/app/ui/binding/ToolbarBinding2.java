/*
 * Binds the toolbar2 layout under a FrameLayout root: three LinearLayout groups, four pinned views
 * for rank, avatar, name and score, and two more text views. inflate builds the tree and hands it
 * to bind, which resolves all nine ids in order and throws on the first missing one. The binding
 * only exposes the views; nothing here decides which group is visible.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of toolbar2.xml. */
public final class ToolbarBinding2 implements ViewBinding {
  /**
   * FrameLayout rather than LinearLayout, so bind's final cast expects a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind requires groupInTop, groupNotInTop and groupNotLoggedIn, so the layout must contain all
   * three at once.
   */
  @NonNull
  public final LinearLayout groupInTop;

  @NonNull
  public final TextView tvPinnedRank;

  @NonNull
  public final ImageView ivPinnedAvatar;

  @NonNull
  public final TextView tvPinnedName;

  @NonNull
  public final TextView tvPinnedScore;

  @NonNull
  public final LinearLayout groupNotInTop;

  @NonNull
  public final TextView btnStudyNow;

  @NonNull
  public final LinearLayout groupNotLoggedIn;

  @NonNull
  public final TextView btnLogin;

  private ToolbarBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout groupInTop, @NonNull TextView tvPinnedRank, @NonNull ImageView ivPinnedAvatar, @NonNull TextView tvPinnedName, @NonNull TextView tvPinnedScore, @NonNull LinearLayout groupNotInTop, @NonNull TextView btnStudyNow, @NonNull LinearLayout groupNotLoggedIn, @NonNull TextView btnLogin) {
    this.rootView = rootView;
    this.groupInTop = groupInTop;
    this.tvPinnedRank = tvPinnedRank;
    this.ivPinnedAvatar = ivPinnedAvatar;
    this.tvPinnedName = tvPinnedName;
    this.tvPinnedScore = tvPinnedScore;
    this.groupNotInTop = groupNotInTop;
    this.btnStudyNow = btnStudyNow;
    this.groupNotLoggedIn = groupNotLoggedIn;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is a detached view with no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the toolbar2 root itself, which bind casts to
    // FrameLayout. With true it would return parent instead.
    View root = inflater.inflate(R.layout.toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks up the view under rootView and breaks to the throw on null.
    // The nine steps run in the same order as the fields.
    missingId: {
      id = R.id.group_in_top;
      LinearLayout groupInTop = ViewBindings.findChildViewById(rootView, id);
      if (groupInTop == null) {
        break missingId;
      }

      id = R.id.tv_pinned_rank;
      TextView tvPinnedRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedRank == null) {
        break missingId;
      }

      id = R.id.iv_pinned_avatar;
      ImageView ivPinnedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedAvatar == null) {
        break missingId;
      }

      id = R.id.tv_pinned_name;
      TextView tvPinnedName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedName == null) {
        break missingId;
      }

      id = R.id.tv_pinned_score;
      TextView tvPinnedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedScore == null) {
        break missingId;
      }

      id = R.id.group_not_in_top;
      LinearLayout groupNotInTop = ViewBindings.findChildViewById(rootView, id);
      if (groupNotInTop == null) {
        break missingId;
      }

      id = R.id.btn_study_now;
      TextView btnStudyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyNow == null) {
        break missingId;
      }

      id = R.id.group_not_logged_in;
      LinearLayout groupNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Built only after all nine lookups have succeeded, so no field of the new instance is null.
      return new ToolbarBinding2((FrameLayout) rootView, groupInTop, tvPinnedRank, ivPinnedAvatar, tvPinnedName, tvPinnedScore, groupNotInTop, btnStudyNow, groupNotLoggedIn, btnLogin);
    }
    // getResourceName maps the failing id back to its resource name, so the message names the view
    // the layout lacks, for example btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
