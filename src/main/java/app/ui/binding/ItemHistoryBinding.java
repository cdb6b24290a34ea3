/*
 * Binds an item_history tree whose LinearLayout root holds two AppCompatButtons, a TextView and a
 * RecyclerView, all four required. inflate builds the tree and calls bind, which looks them up in
 * the order btn_header, tv_title, rv_skill, btn_footer. It builds the instance only when every one
 * is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of item_history.xml. */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final AppCompatButton btnFooter;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnHeader, @NonNull TextView tvTitle, @NonNull RecyclerView rvSkill, @NonNull AppCompatButton btnFooter) {
    this.rootView = rootView;
    this.btnHeader = btnHeader;
    this.tvTitle = tvTitle;
    this.rvSkill = rvSkill;
    this.btnFooter = btnFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id records the view being looked up, so a break reports exactly that view. Example: with
    // btn_header and tv_title present but rv_skill missing, id is R.id.rv_skill and btn_footer is
    // never searched.
    int id;
    missingId: {
      id = R.id.btn_header;
      AppCompatButton btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_skill;
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.btn_footer;
      AppCompatButton btnFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnFooter == null) {
        break missingId;
      }

      // Reached only with all four views found; the LinearLayout cast can still throw
      // ClassCastException.
      return new ItemHistoryBinding((LinearLayout) rootView, btnHeader, tvTitle, rvSkill, btnFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
