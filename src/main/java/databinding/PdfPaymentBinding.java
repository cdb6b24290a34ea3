/*
 * Binds the six views of the pdf_payment layout. It inflates or accepts a root, looks up each
 * child by id in declaration order, and returns a binding only when all six exist; otherwise it
 * throws with the first missing id's name. The binding holds references only, and setting content
 * and click handlers is left to callers.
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

/** A PDF bought with coins (pdf_payment): picture, name, text, price; confirm, back. */
public final class PdfPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemDesc;

  /**
   * A TextView, so the price shows exactly the text a caller sets; no number formatting happens in
   * this class.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Button btnConfirmExchange;

  @NonNull
  public final Button btnGoBackPayment;

  /**
   * Private, so bind is the only caller; its final argument list must keep the declaration order
   * of these parameters.
   */
  private PdfPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView tvItemName, @NonNull TextView tvItemDesc, @NonNull TextView tvPrice, @NonNull Button btnConfirmExchange, @NonNull Button btnGoBackPayment) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvItemName = tvItemName;
    this.tvItemDesc = tvItemDesc;
    this.tvPrice = tvPrice;
    this.btnConfirmExchange = btnConfirmExchange;
    this.btnGoBackPayment = btnGoBackPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams from it. attachToRoot stays false, so
    // inflate returns the root itself.
    View root = inflater.inflate(R.layout.pdf_payment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PdfPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) break missingId;
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) break missingId;
      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) break missingId;
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) break missingId;
      id = R.id.btn_confirm_exchange;
      Button btnConfirmExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmExchange == null) break missingId;
      id = R.id.btn_go_back_payment;
      Button btnGoBackPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackPayment == null) break missingId;
      return new PdfPaymentBinding((LinearLayout) rootView, imgItem, tvItemName, tvItemDesc, tvPrice, btnConfirmExchange, btnGoBackPayment);
    }
    // Example: with img_item and tv_item_name present but tv_item_desc absent, the third lookup
    // breaks with id equal to R.id.tv_item_desc, and the message names that resource; the views
    // already found are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
