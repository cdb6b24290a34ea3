/*
 * Binds the two buttons of the sign-out layout by id through the same inflate-then-bind path as
 * the other bindings, failing fast if either button is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The sign-out question (logout_confirm): stay, or sign out of this device. */
public final class LogoutConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStay;

  @NonNull
  public final Button btnLogout;

  private LogoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnStay, @NonNull Button btnLogout) {
    this.rootView = rootView;
    this.btnStay = btnStay;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_confirm, parent, false);
    // parent must be non-null when attaching. inflate used attachToRoot false, so root is the
    // layout root and not parent, which bind needs.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LogoutConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_stay;
      Button btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) break missingId;
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      // If btn_stay is found but btn_logout is not, id is left at R.id.btn_logout and the message
      // names id/btn_logout.
      if (btnLogout == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new LogoutConfirmBinding((LinearLayout) rootView, btnStay, btnLogout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
