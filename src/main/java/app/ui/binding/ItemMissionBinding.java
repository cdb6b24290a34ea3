/*
 * Binds an item_mission tree: a LinearLayout root with three required views, the TextViews tv_name
 * and tv_progress and the Button btn_claim. inflate delegates to bind, which looks them up in that
 * order and throws NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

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

/** One daily mission (item_mission): its name, progress and reward, and the button that claims it. */
public final class ItemMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * A plain android.widget.Button, so an AppCompatButton, which extends it, also matches this
   * lookup.
   */
  @NonNull
  public final Button btnClaim;

  private ItemMissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull Button btnClaim) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.btnClaim = btnClaim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemMissionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. For example, a missing tv_progress breaks with
    // id on R.id.tv_progress, so btn_claim is never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) break missingId;
      id = R.id.btn_claim;
      Button btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) break missingId;
      // Built only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemMissionBinding((LinearLayout) rootView, tvName, tvProgress, btnClaim);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
