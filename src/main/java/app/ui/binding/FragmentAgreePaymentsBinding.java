/*
 * Collects the twelve required views of the fragment_agree_payments layout under one object whose
 * root is a LinearLayout. Callers either inflate the layout or bind an already inflated tree, then
 * reach the views through these fields. bind checks the IDs in the same order the fields are
 * declared and stops at the first one not found, so no instance is ever built from a partial tree.
 */
package app.ui.binding;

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

/** An item sent by post (fragment_agree_payments): picture, name, stock, cost, text; how many (minus, count, plus), the refusal message; buy, back. */
public final class FragmentAgreePaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as TextView rather than Button, as is tvPlusNumber. The binding attaches no listeners,
   * so any tap handling is set by whoever holds this object.
   */
  @NonNull
  public final TextView tvMinusNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlusNumber;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnBuyWith;

  @NonNull
  public final Button btnGoBack;

  private FragmentAgreePaymentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView tvName, @NonNull TextView tvQuantity, @NonNull TextView tvCost, @NonNull TextView tvDescription, @NonNull TextView tvMinusNumber, @NonNull TextView tvNumber, @NonNull TextView tvPlusNumber, @NonNull ImageView imgMessage, @NonNull TextView tvMessage, @NonNull Button btnBuyWith, @NonNull Button btnGoBack) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
    this.tvCost = tvCost;
    this.tvDescription = tvDescription;
    this.tvMinusNumber = tvMinusNumber;
    this.tvNumber = tvNumber;
    this.tvPlusNumber = tvPlusNumber;
    this.imgMessage = imgMessage;
    this.tvMessage = tvMessage;
    this.btnBuyWith = btnBuyWith;
    this.btnGoBack = btnGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the result is
    // detached; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreePaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agree_payments, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentAgreePaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the constructor,
    // so the return inside is reached only when all twelve views were found.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) break missingId;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) break missingId;
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) break missingId;
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) break missingId;
      id = R.id.tv_minus_number;
      TextView tvMinusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusNumber == null) break missingId;
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) break missingId;
      id = R.id.tv_plus_number;
      TextView tvPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusNumber == null) break missingId;
      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) break missingId;
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) break missingId;
      id = R.id.btn_buy_with;
      Button btnBuyWith = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWith == null) break missingId;
      id = R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) break missingId;
      // Casting the root assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException here.
      return new FragmentAgreePaymentsBinding((LinearLayout) rootView, imgItem, tvName, tvQuantity, tvCost, tvDescription, tvMinusNumber, tvNumber, tvPlusNumber, imgMessage, tvMessage, btnBuyWith, btnGoBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
