/*
 * Binds the scroll text layout: a FrameLayout root containing a horizontal scroll view and a title
 * text. contentFrame is not found by ID; bind assigns the root itself to it, so contentFrame and
 * getRoot refer to the same frame. Only two IDs are checked, scroll_view and then title_text, and
 * the first one missing ends the lookup with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  private ScrollTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull HorizontalScrollView scrollView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because it receives addView directly.
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before id is first set. A non-FrameLayout root therefore fails with
      // ClassCastException rather than the missing-ID path. No break can occur before id is
      // assigned below, so the exception path always has an ID to name.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as contentFrame, so both
      // fields hold the same object.
      return new ScrollTextBinding((FrameLayout) rootView, contentFrame, scrollView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
