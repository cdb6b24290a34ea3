/*
 * Binds the item_profile_vertical layout, a title and a desc text in a LinearLayout. It looks up
 * the same R.id.title and R.id.desc as the horizontal profile binding and differs only in the
 * layout resource it inflates.
 */
package databinding;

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

/** A profile figure above its label (item_profile_vertical). */
public final class ItemProfileVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  private ItemProfileVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView desc) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_vertical, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemProfileVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup in turn, title and then desc, so the exception below names the first
    // one missing.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) break missingId;
      return new ItemProfileVerticalBinding((LinearLayout) rootView, title, desc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
