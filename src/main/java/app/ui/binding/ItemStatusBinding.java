/*
 * Holds the views of a status item: a FrameLayout root with one TextView. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up the text view by ID and wraps it with
 * the root in a new instance. bind can also be called on a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of item_status.xml. */
public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textNumber;

  private ItemStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type. Attaching
    // is done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      return new ItemStatusBinding((FrameLayout) rootView, textNumber);
    }
    // id still holds R.id.text_number here, so the message names the missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
