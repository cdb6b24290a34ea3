/*
 * Holds typed references to the views of one inflated item layout: a linear root, a frame, an
 * image, an avatar, a badge, an icon and a label. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * looks up each child by id and builds the instance through the private constructor, so no binding
 * is created while a view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: bind fills it with the root view itself, so content and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView label;

  private AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull ShapeableImageView avatar, @NonNull ImageView badge,
      @NonNull ImageView icon, @NonNull LinearLayout content, @NonNull TextView label) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout's own root rather
    // than the parent. When a parent is given, it only supplies layout parameters. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(2131558868, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id always holds the id
    // of the lookup that just ran, so the exception below names the exact missing view; a layout
    // lacking item_image, for example, reports the item_image resource name.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is needed because ViewBindings.findChildViewById searches only the root's
      // descendants, never the root itself. id keeps its last value here.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AvatarItemBinding((LinearLayout) rootView, frame, image, avatar, badge, icon,
          content, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
