/*
 * Holds the five views of activity_study_group that its code reads and writes, plus the root.
 * inflate builds the tree unattached and passes its root to bind, which looks up each id in field
 * order and throws a NullPointerException naming the first id the tree lacks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The study group screen (activity_study_group): the group, its invite code and members, leaving it (a group opened by its invite code is previewed in JoinGroupPreviewDF). */
public final class ActivityStudyGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMembers;

  /**
   * Found by id only; bind adds no child views to it, so any member rows in it are built by the
   * code holding this object.
   */
  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final Button btnLeave;

  /**
   * Private; only bind calls it, with every view already checked non-null.
   */
  private ActivityStudyGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName, @NonNull TextView tvInviteCode, @NonNull TextView tvMembers, @NonNull LinearLayout llMembers, @NonNull Button btnLeave) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvInviteCode = tvInviteCode;
    this.tvMembers = tvMembers;
    this.llMembers = llMembers;
    this.btnLeave = btnLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root; with true, parent would be returned and bind
    // would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_study_group, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityStudyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing id; only a full run reaches the
    // return.
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) break missingId;
      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) break missingId;
      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) break missingId;
      id = R.id.ll_members;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) break missingId;
      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) break missingId;
      return new ActivityStudyGroupBinding((LinearLayout) rootView, tvGroupName, tvInviteCode, tvMembers, llMembers, btnLeave);
    }
    // Names the first missing id by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
