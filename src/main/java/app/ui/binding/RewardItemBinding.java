/*
 * Binds the reward_item layout: a FrameLayout root with an image, four text views, a plain View
 * and an included sub-layout. bind resolves the seven children by ID in order. For the include, it
 * finds the included root by layout_selected and hands it to RewardSelectedBinding.bind, so a
 * failure can come from either class. The result nests a RewardSelectedBinding inside this holder,
 * and the root is added to a parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One item of the reward shop (reward_item; RewardProductAdapter): picture, name, cost in coins, stock or link, sold count, out-of-stock veil and the selected mark. */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSold;

  /**
   * Typed as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewOutOfStock;

  /**
   * This is not a view but the binding of the included layout; its root is reachable through
   * layoutSelected.getRoot().
   */
  @NonNull
  public final RewardSelectedBinding layoutSelected;

  private RewardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct, @NonNull TextView tvName, @NonNull TextView tvCost, @NonNull TextView tvInfo, @NonNull TextView tvSold, @NonNull View viewOutOfStock, @NonNull RewardSelectedBinding layoutSelected) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
    this.tvCost = tvCost;
    this.tvInfo = tvInfo;
    this.tvSold = tvSold;
    this.viewOutOfStock = viewOutOfStock;
    this.layoutSelected = layoutSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) break missingId;
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) break missingId;
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) break missingId;
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) break missingId;
      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) break missingId;
      id = R.id.view_out_of_stock;
      View viewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStock == null) break missingId;
      id = R.id.layout_selected;
      // For an include, the ID belongs to the included layout's root, so this lookup returns that
      // root rather than a child of it.
      View layoutSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedView == null) break missingId;
      // The nested bind casts the included root to FrameLayout and looks for iv_selected inside
      // it. If that view is absent, its own NullPointerException propagates, naming iv_selected
      // rather than an ID of this layout.
      RewardSelectedBinding layoutSelected = RewardSelectedBinding.bind(layoutSelectedView);
      return new RewardItemBinding((FrameLayout) rootView, ivProduct, tvName, tvCost, tvInfo, tvSold, viewOutOfStock, layoutSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
