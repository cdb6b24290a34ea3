/*
 * Binds a FrameLayout root together with a HorizontalScrollView, an ImageView and a text view
 * found beneath it. contentLayout and the private root refer to the same FrameLayout object, so
 * getRoot() and contentLayout are interchangeable. inflate passes the inflated root to bind, which
 * builds the binding once all three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView labelText;

  private HorizontalScrollBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558858, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollBinding bind(@NonNull View rootView) {
    // The root itself also serves as the content layout.
    FrameLayout contentLayout = (FrameLayout) rootView;

    int id;
    // id keeps the last attempted ID when a lookup breaks out; a missing ImageView, for instance,
    // leaves it at 2131363296 for the message.
    missingId: {
      id = 2131362834;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363296;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131365216;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new HorizontalScrollBinding((FrameLayout) rootView, contentLayout, scrollView,
          imageView, labelText);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the ID is not in the
    // app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
