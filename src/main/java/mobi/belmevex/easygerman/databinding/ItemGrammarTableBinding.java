/*
 * Binds item_grammar_table, a LinearLayout root with the TextViews tv_table_content1,
 * tv_table_content2 and tv_table_content3 and the plain Views view_tv_table_content2 and
 * view_tv_table_content3. inflate builds the tree and calls bind. bind finds the five children in
 * order and throws a NullPointerException for the first missing one.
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

public final class ItemGrammarTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableContent1;

  /**
   * Held as a View, not a TextView, so callers get only generic View methods; it is a separate
   * view from tvTableContent2.
   */
  @NonNull
  public final View viewTvTableContent2;

  @NonNull
  public final TextView tvTableContent2;

  @NonNull
  public final View viewTvTableContent3;

  @NonNull
  public final TextView tvTableContent3;

  /**
   * The arguments follow the same order as the lookups in bind: after the first TextView, plain
   * views and TextViews alternate.
   */
  private ItemGrammarTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTableContent1, @NonNull View viewTvTableContent2, @NonNull TextView tvTableContent2, @NonNull View viewTvTableContent3, @NonNull TextView tvTableContent3) {
    this.rootView = rootView;
    this.tvTableContent1 = tvTableContent1;
    this.viewTvTableContent2 = viewTvTableContent2;
    this.tvTableContent2 = tvTableContent2;
    this.viewTvTableContent3 = viewTvTableContent3;
    this.tvTableContent3 = tvTableContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. If attachToParent is true and parent is null, the
    // call to addView fails.
    View root = inflater.inflate(R.layout.item_grammar_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_table_content1;
      TextView tvTableContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContent1 == null) {
        break missingId;
      }

      // The lookup order interleaves the plain views with the text views, and id is set before
      // each step. So if tv_table_content1 is present and view_tv_table_content2 is absent, the
      // message names view_tv_table_content2 and the later ids are never checked.
      id = R.id.view_tv_table_content2;
      View viewTvTableContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTvTableContent2 == null) {
        break missingId;
      }

      id = R.id.tv_table_content2;
      TextView tvTableContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContent2 == null) {
        break missingId;
      }

      id = R.id.view_tv_table_content3;
      View viewTvTableContent3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTvTableContent3 == null) {
        break missingId;
      }

      id = R.id.tv_table_content3;
      TextView tvTableContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContent3 == null) {
        break missingId;
      }

      // All five children exist at this point; the cast requires the root itself to be a
      // LinearLayout.
      return new ItemGrammarTableBinding((LinearLayout) rootView, tvTableContent1, viewTvTableContent2, tvTableContent2, viewTvTableContent3, tvTableContent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
