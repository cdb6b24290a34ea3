/*
 * Binds item_content_grammar: a LinearLayout root holding one TextView, tv_grammar_content.
 * inflate builds the tree and passes it to bind. bind checks that the TextView exists before
 * returning, so the public field is never null on a returned object.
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

public final class ItemContentGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGrammarContent;

  private ItemContentGrammarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrammarContent) {
    this.rootView = rootView;
    this.tvGrammarContent = tvGrammarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so a
    // caller that adds it to a container may need to set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentGrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentGrammarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_grammar_content;
      TextView tvGrammarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemContentGrammarBinding((LinearLayout) rootView, tvGrammarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
