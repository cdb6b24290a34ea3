/*
 * Wraps the item_news_content layout in a binding whose only exposed view is the root itself. No
 * child lookups happen, so bind cannot fail for a missing ID and accepts a view of any type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mobi.belmevex.easygerman.R;

public final class ItemNewsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewContent;

  private ItemNewsContentBinding(@NonNull View rootView, @NonNull View viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other bindings, this one offers no single-argument inflate; callers must pass
    // parent and attachToParent.
    View root = inflater.inflate(R.layout.item_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentBinding bind(@NonNull View rootView) {
    // The same view fills both fields, so viewContent and getRoot() always return one object.
    return new ItemNewsContentBinding(rootView, rootView);
  }
}
