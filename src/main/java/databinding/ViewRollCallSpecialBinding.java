/*
 * Binds the view_roll_call_special layout to typed fields under a FrameLayout root: a container, a
 * beer image and count, a day text, and the attended and pending icons. Field names and ids match
 * ViewRollCallBinding; only the inflated layout differs. bind resolves the six children by id in
 * order. It returns the binding when all exist and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The last, special day of the roll call (view_roll_call_special, inflated into ViewRollCallSpecial): the day, its beer reward and count, and the attended / pending marks. */
public final class ViewRollCallSpecialBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout must keep that
   * root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView beerImage;

  @NonNull
  public final TextView beerCountText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView attendedIcon;

  @NonNull
  public final ImageView pendingIcon;

  private ViewRollCallSpecialBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView beerImage, @NonNull TextView beerCountText, @NonNull TextView dayText, @NonNull ImageView attendedIcon, @NonNull ImageView pendingIcon) {
    this.rootView = rootView;
    this.container = container;
    this.beerImage = beerImage;
    this.beerCountText = beerCountText;
    this.dayText = dayText;
    this.attendedIcon = attendedIcon;
    this.pendingIcon = pendingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRollCallSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRollCallSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate so the returned view is this layout's root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_roll_call_special, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ViewRollCallSpecialBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the view that was absent, which the throw
    // reports.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.beer_image;
      ImageView beerImage = ViewBindings.findChildViewById(rootView, id);
      if (beerImage == null) break missingId;
      id = R.id.beer_count_text;
      TextView beerCountText = ViewBindings.findChildViewById(rootView, id);
      if (beerCountText == null) break missingId;
      // day_text is looked up from the root like the others, not inside container, so it may sit
      // anywhere below the root.
      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) break missingId;
      id = R.id.attended_icon;
      ImageView attendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendedIcon == null) break missingId;
      id = R.id.pending_icon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) break missingId;
      // Only reachable when all six lookups return views.
      return new ViewRollCallSpecialBinding((FrameLayout) rootView, container, beerImage, beerCountText, dayText, attendedIcon, pendingIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
