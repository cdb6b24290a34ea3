/*
 * Binds the exchange_item_success layout to typed fields: a cancel image, an item image, a message
 * text and a done button under a LinearLayout root. inflate creates the layout, and bind looks up
 * the four children by id in that order. bind either throws with the first missing id's resource
 * name or returns a binding whose fields are all set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The item bought with coins (exchange_item_success): its picture and a note; done or close. */
public final class ViewAnimator implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel is an ImageView; clicks on it are wired by the caller.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnDone;

  private ViewAnimator(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull ImageView ivImage, @NonNull TextView tvMessage, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimator inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimator inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. Attaching,
    // when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.exchange_item_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ViewAnimator bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) break missingId;
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) break missingId;
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) break missingId;
      // btn_done is also an id in premium_payments; lookups start from this binding's root, so
      // each binding gets its own view.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      return new ViewAnimator((LinearLayout) rootView, ivCancel, ivImage, tvMessage, btnDone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
