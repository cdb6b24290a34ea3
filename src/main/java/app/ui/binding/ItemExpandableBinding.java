/*
 * Binds a LinearLayout root and its two required TextViews, text_title and text_content, into
 * final fields. inflate delegates to bind, which checks them in that order. The first one absent
 * ends the block, and its resource name goes into a thrown NullPointerException.
 */
package app.ui.binding;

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

/** Binds R.layout.item_expandable. */
public final class ItemExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textContent;

  private ItemExpandableBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemExpandableBinding bind(@NonNull View rootView) {
    int id;
    // Example: if text_title exists but text_content does not, id is left on R.id.text_content
    // when the block is broken out of.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) break missingId;
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) break missingId;
      return new ItemExpandableBinding((LinearLayout) rootView, textTitle, textContent);
    }
    // getResourceName yields the package:id/name form, so for that case the message ends in
    // id/text_content.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
