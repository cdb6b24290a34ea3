/*
 * Binds the premium_presenter layout: a LinearLayout root holding an image, a text-input layout
 * with its edit field, and two buttons. inflate builds the tree and passes it to bind. bind finds
 * each of the five children by ID and only then constructs the holder. If any child is absent,
 * binding stops with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mobi.belmevex.easygerman.R;

/** The premium sheet's gift-code dialog (premium_presenter): code field, apply and cancel. */
public final class PremiumPresenter implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextInputLayout layoutGiftCode;

  /**
   * Found by its own ID under the root, not through layoutGiftCode, so the layout must give this
   * field the ID edt_gift_code.
   */
  @NonNull
  public final TextInputEditText edtGiftCode;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnApply;

  private PremiumPresenter(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull TextInputLayout layoutGiftCode, @NonNull TextInputEditText edtGiftCode,
      @NonNull Button btnCancel, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.layoutGiftCode = layoutGiftCode;
    this.edtGiftCode = edtGiftCode;
    this.btnCancel = btnCancel;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPresenter inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPresenter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand afterwards. That
    // step throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.premium_presenter, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PremiumPresenter bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the throw below, with id still set
    // to the ID that was not found. On success the method returns from inside the block.
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) break missingId;
      id = R.id.layout_gift_code;
      TextInputLayout layoutGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCode == null) break missingId;
      id = R.id.edt_gift_code;
      TextInputEditText edtGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (edtGiftCode == null) break missingId;
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) break missingId;
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new PremiumPresenter((LinearLayout) rootView, imgGift, layoutGiftCode, edtGiftCode, btnCancel, btnApply);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
