/*
 * Binds an inflated header layout rooted in a RelativeLayout to a title, an icon, an action row
 * and three labels, and exposes the root a second time as container. inflate creates the tree and
 * calls bind. bind runs six id lookups in order and builds the holder only if all succeed;
 * otherwise it throws NullPointerException named after the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection all
 */
public final class RelativeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat actionRow;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  private RelativeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat actionRow, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionRow = actionRow;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null; inflating with attachToRoot false
    // keeps the return value the header's own root, which bind needs.
    View root = inflater.inflate(2131558606, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeHeaderBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so the exception can name the missing view.
    int id;
    missingId: {
      id = 2131362079;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363258;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363513;
      LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      // Unlike the steps around it, this cast cannot take the missing-id exit. With a root that is
      // not a RelativeLayout, bind throws ClassCastException here, but only after titleText,
      // iconImage and actionRow were found; if one of those is missing, the NullPointerException
      // comes first.
      RelativeLayout container = (RelativeLayout) rootView;

      // After the cast above, id still holds actionRow's id; the next break still reports the
      // right view because this assignment comes before the lookup.
      id = 2131364718;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131364772;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131365186;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new RelativeHeaderBinding((RelativeLayout) rootView, titleText, iconImage, actionRow,
          container, labelOne, labelTwo, labelThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
