/*
 * Holds typed references to the background image and tab row of the bottom_bar layout. inflate
 * builds the layout unattached, optionally adds it to the parent, then hands the root to bind.
 * bind looks both views up by id and throws if either is absent.
 */
package mobi.belmevex.easygerman.custom_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * Binds R.layout.bottom_bar, the inside of {@link BottomBarView}: a background image under the
 * row the tabs are added to.
 */
public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout tabContainer;

  private BottomBarBinding(@NonNull View rootView, @NonNull ImageView ivBackground,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. Attaching is done by
    // hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labelled block with id still holding the id that was not found,
    // so the exception names that exact view.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }
      return new BottomBarBinding(rootView, ivBackground, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
