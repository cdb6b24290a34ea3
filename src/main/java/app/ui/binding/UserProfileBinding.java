/*
 * Binds the user_profile layout's nine child views under a LinearLayout root: an
 * AppCompatImageView, an ItemAvatarView, three TextViews and four ItemBoxViews. bind resolves them
 * in a fixed order that differs from the numbering in their names and throws on the first missing
 * id. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.profile.ItemAvatarView;
import mobi.belmevex.easygerman.custom_view.profile.ItemBoxView;

/** The account screen (user_profile): avatar, name and email, and the rows that change the name and password, manage devices and sign out. */
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * ItemAvatarView and ItemBoxView come from the custom_view.profile package. bind requires the
   * views with these ids to be instances of those classes, or it throws ClassCastException.
   */
  @NonNull
  public final ItemAvatarView avatar;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textSecond;

  /**
   * bind looks up box_third and box_fourth before box_second and box_first. When several are
   * missing, the earliest in that order is the one named.
   */
  @NonNull
  public final ItemBoxView boxThird;

  @NonNull
  public final ItemBoxView boxFourth;

  @NonNull
  public final ItemBoxView boxSecond;

  @NonNull
  public final ItemBoxView boxFirst;

  @NonNull
  public final TextView textFirst;

  private UserProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageIcon, @NonNull ItemAvatarView avatar, @NonNull TextView textThird, @NonNull TextView textSecond, @NonNull ItemBoxView boxThird, @NonNull ItemBoxView boxFourth, @NonNull ItemBoxView boxSecond, @NonNull ItemBoxView boxFirst, @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.avatar = avatar;
    this.textThird = textThird;
    this.textSecond = textSecond;
    this.boxThird = boxThird;
    this.boxFourth = boxFourth;
    this.boxSecond = boxSecond;
    this.boxFirst = boxFirst;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, so its layout_ attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    // Attaching happens only after inflating with attachToRoot false, so bind sees the layout
    // root. If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out of this block on a null result leaves
    // id naming the missing view for the message below.
    missingId: {
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) break missingId;
      id = R.id.avatar;
      ItemAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) break missingId;
      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) break missingId;
      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) break missingId;
      id = R.id.box_third;
      ItemBoxView boxThird = ViewBindings.findChildViewById(rootView, id);
      if (boxThird == null) break missingId;
      id = R.id.box_fourth;
      ItemBoxView boxFourth = ViewBindings.findChildViewById(rootView, id);
      if (boxFourth == null) break missingId;
      id = R.id.box_second;
      ItemBoxView boxSecond = ViewBindings.findChildViewById(rootView, id);
      if (boxSecond == null) break missingId;
      id = R.id.box_first;
      ItemBoxView boxFirst = ViewBindings.findChildViewById(rootView, id);
      if (boxFirst == null) break missingId;
      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) break missingId;
      // The LinearLayout cast is the last check. Even with all nine views found, a root of another
      // type still throws ClassCastException.
      return new UserProfileBinding((LinearLayout) rootView, imageIcon, avatar, textThird, textSecond, boxThird, boxFourth, boxSecond, boxFirst, textFirst);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
