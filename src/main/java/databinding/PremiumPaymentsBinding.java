/*
 * Holds typed references to the ten child views of the premium_payments layout, so callers reach
 * them without their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing id. The binding keeps no state
 * beyond the view references fixed at construction.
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

/** A premium code bought with coins (premium_payments): picture, name, points, text; buy, back; once bought, the code to copy and done. */
public final class PremiumPaymentsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button btnBuyWith;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final LinearLayout exchangedLayout;

  @NonNull
  public final TextView codeText;

  /**
   * Typed as an ImageView although named as a button, so clicks go through a plain View listener.
   */
  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final Button btnDone;

  private PremiumPaymentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView productNameText, @NonNull TextView pointsText, @NonNull TextView messageText, @NonNull Button btnBuyWith, @NonNull Button btnGoBack, @NonNull LinearLayout exchangedLayout, @NonNull TextView codeText, @NonNull ImageView btnCopyCode, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productNameText = productNameText;
    this.pointsText = pointsText;
    this.messageText = messageText;
    this.btnBuyWith = btnBuyWith;
    this.btnGoBack = btnGoBack;
    this.exchangedLayout = exchangedLayout;
    this.codeText = codeText;
    this.btnCopyCode = btnCopyCode;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from the parent without adding it. The add happens on the next line only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.premium_payments, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PremiumPaymentsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the exception after the block names the lookup that
    // failed. For example, with code_text and btn_done both absent, the checks stop at code_text
    // and report it.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) break missingId;
      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) break missingId;
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.btn_buy_with;
      Button btnBuyWith = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWith == null) break missingId;
      id = R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) break missingId;
      id = R.id.exchanged_layout;
      LinearLayout exchangedLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangedLayout == null) break missingId;
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) break missingId;
      id = R.id.btn_copy_code;
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) break missingId;
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new PremiumPaymentsBinding((LinearLayout) rootView, imageView, productNameText, pointsText, messageText, btnBuyWith, btnGoBack, exchangedLayout, codeText, btnCopyCode, btnDone);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
