/*
 * Binds item_grammar_list, whose LinearLayout root contains one TextView, tv_grammar_list_content.
 * inflate makes the view tree and passes it to bind. bind throws a NullPointerException naming
 * that id if the TextView is absent, so a returned binding always holds it.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemGrammarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGrammarListContent;

  private ItemGrammarListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrammarListContent) {
    this.rootView = rootView;
    this.tvGrammarListContent = tvGrammarListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is not allowed to attach, so the root only takes its layout
    // params from parent. The branch below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.tv_grammar_list_content;
      TextView tvGrammarListContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarListContent == null) {
        break missingId;
      }

      return new ItemGrammarListBinding((LinearLayout) rootView, tvGrammarListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
