/*
 * Maps the fragment_ai_payments layout to seven typed views under a LinearLayout root: the item's
 * picture, name, cost and description, plus buy, back and done buttons. The three-argument inflate
 * produces the tree and hands it to bind. bind checks every ID in declaration order and throws on
 * the first one missing, so a built instance never holds a null field.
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

/** An item bought with coins (fragment_ai_payments): picture, name, cost and text; buy, back, done. */
public final class FragmentAiPaymentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, whatever created it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnBuyWith;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnDone;

  /**
   * Private, with bind as its only caller, so the seven views are always ones found under
   * rootView.
   */
  private FragmentAiPaymentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem, @NonNull TextView tvName, @NonNull TextView tvCost, @NonNull TextView tvDescription, @NonNull Button btnBuyWith, @NonNull Button btnGoBack, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvName = tvName;
    this.tvCost = tvCost;
    this.tvDescription = tvDescription;
    this.btnBuyWith = btnBuyWith;
    this.btnGoBack = btnGoBack;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because inflating with true would return parent
    // rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_ai_payments, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentAiPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: img_item, tv_name, tv_cost, tv_description, btn_buy_with,
    // btn_go_back, btn_done. If only btn_done is missing, the first six succeed and the thrown
    // message names btn_done.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) break missingId;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) break missingId;
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) break missingId;
      id = R.id.btn_buy_with;
      Button btnBuyWith = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWith == null) break missingId;
      id = R.id.btn_go_back;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) break missingId;
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      return new FragmentAiPaymentsBinding((LinearLayout) rootView, imgItem, tvName, tvCost, tvDescription, btnBuyWith, btnGoBack, btnDone);
    }
    // Reached only by a break, after every earlier lookup passed, so the NullPointerException
    // always names the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
