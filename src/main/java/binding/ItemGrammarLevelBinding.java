/*
 * Holds the LinearLayout root and three required children of the item_grammar_level layout: two
 * texts and a lock image. Callers inflate it through either overload or hand an existing view to
 * bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of item_grammar_level.xml. */
public final class ItemGrammarLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ImageView ivLock;

  private ItemGrammarLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel, @NonNull TextView tvTotal, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvTotal = tvTotal;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root falls back to default layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done by addView so the inflater never
    // attaches on its own.
    View root = inflater.inflate(R.layout.item_grammar_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_level, tv_total, iv_lock. The first failure breaks out with id
    // still set to it.
    missingId: {
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ItemGrammarLevelBinding((LinearLayout) rootView, tvLevel, tvTotal, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
