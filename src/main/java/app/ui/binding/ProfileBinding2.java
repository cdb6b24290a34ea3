/*
 * Exposes the views of a profile layout: one avatar, four boxes, an icon and four text views, all
 * under a ConstraintLayout root. inflate builds the layout and passes the root to bind, which
 * looks the ten children up by id one after another. The first absent one stops the search and is
 * named in a NullPointerException; otherwise all ten go into final fields. Callers then reach each
 * view directly and add getRoot to the screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.custom_view.profile.ItemAvatarView;
import mobi.belmevex.easygerman.custom_view.profile.ItemBoxView;

/**
 * A view binding for easy access to views in layout.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ItemAvatarView and ItemBoxView are app views; bind only finds them by id and sets no state on
   * them.
   */
  @NonNull
  public final ItemBoxView boxSecond;

  @NonNull
  public final ItemAvatarView avatar;

  @NonNull
  public final ItemBoxView boxThird;

  @NonNull
  public final ItemBoxView boxFourth;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final ItemBoxView boxFirst;

  /**
   * Argument order differs from field declaration order. The four ItemBoxView parameters share a
   * type, so passing them in the wrong order would compile and silently swap boxes, and the same
   * holds for the four text views.
   */
  private ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull ItemAvatarView avatar,
      @NonNull ItemBoxView boxFirst, @NonNull ItemBoxView boxSecond,
      @NonNull ItemBoxView boxThird, @NonNull ItemBoxView boxFourth,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.boxFirst = boxFirst;
    this.boxSecond = boxSecond;
    this.boxThird = boxThird;
    this.boxFourth = boxFourth;
    this.imageIcon = imageIcon;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root is done below, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558715, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches, and a null result breaks to the error path with id
    // naming that view. For example, if the avatar and the first two boxes are found but the third
    // box is not, the search stops there and the fourth box and later views are never looked up.
    missingId: {
      id = 2131361997;
      ItemAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362044;
      ItemBoxView boxFirst = ViewBindings.findChildViewById(rootView, id);
      if (boxFirst == null) {
        break missingId;
      }

      id = 2131362045;
      ItemBoxView boxSecond = ViewBindings.findChildViewById(rootView, id);
      if (boxSecond == null) {
        break missingId;
      }

      id = 2131362046;
      ItemBoxView boxThird = ViewBindings.findChildViewById(rootView, id);
      if (boxThird == null) {
        break missingId;
      }

      id = 2131362047;
      ItemBoxView boxFourth = ViewBindings.findChildViewById(rootView, id);
      if (boxFourth == null) {
        break missingId;
      }

      id = 2131363009;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131364853;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131364990;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364991;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131365143;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ProfileBinding2((ConstraintLayout) rootView, avatar, boxFirst, boxSecond, boxThird,
          boxFourth, imageIcon, textFirst, textSecond, textThird, textFourth);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
