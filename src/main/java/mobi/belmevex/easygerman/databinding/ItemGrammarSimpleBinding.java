/*
 * Holds the views of item_grammar_simple under a LinearLayout root. These are the TextViews
 * tv_title, tv_tag and tv_level, the ImageView iv_lock, the plain View view_line and a nested
 * RecyclerView, rv_detail. inflate builds the tree and hands it to bind. bind checks the six
 * children in that order and throws on the first missing one, so every field of a returned binding
 * is set.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemGrammarSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * A RecyclerView inside the item; nothing here sets its adapter or layout manager, so the caller
   * has to supply them.
   */
  @NonNull
  public final RecyclerView rvDetail;

  private ItemGrammarSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTag, @NonNull TextView tvLevel, @NonNull ImageView ivLock, @NonNull View viewLine, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
    this.tvLevel = tvLevel;
    this.ivLock = ivLock;
    this.viewLine = viewLine;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grammar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup. If tv_title, tv_tag and tv_level are found but iv_lock
      // is not, the break leaves id at R.id.iv_lock and the exception names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      return new ItemGrammarSimpleBinding((LinearLayout) rootView, tvTitle, tvTag, tvLevel, ivLock, viewLine, rvDetail);
    }
    // getResourceName resolves the id against the root's resources, giving a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
