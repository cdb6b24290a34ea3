/*
 * Binds an item_skill tree with a FrameLayout root over nine required views: three LinearLayouts,
 * two ImageViews, three TextViews and a plain View. Both inflate forms end in bind, which looks
 * the nine ids up in a fixed order and stops at the first one missing, throwing
 * NullPointerException with its resource name. Otherwise it builds an instance whose ten final
 * fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of item_skill.xml. */
public final class ItemSkillBinding implements ViewBinding {
  /**
   * FrameLayout root, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ImageView imageSkill;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final LinearLayout linearHistory;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final LinearLayout cardFeature;

  @NonNull
  public final TextView textAction;

  /**
   * Held as plain View, so any view class under view_placeholder is accepted.
   */
  @NonNull
  public final View viewPlaceholder;

  private ItemSkillBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContainer, @NonNull ImageView imageSkill, @NonNull TextView textTitle, @NonNull ImageView imageLock, @NonNull LinearLayout linearHistory, @NonNull TextView textInfo, @NonNull LinearLayout cardFeature, @NonNull TextView textAction, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imageSkill = imageSkill;
    this.textTitle = textTitle;
    this.imageLock = imageLock;
    this.linearHistory = linearHistory;
    this.textInfo = textInfo;
    this.cardFeature = cardFeature;
    this.textAction = textAction;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false in the inflater. addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the id of the view being checked is still set after a
    // break.
    int id;
    missingId: {
      // Example: if the first four views exist but linear_history does not, the fifth check breaks
      // with id on R.id.linear_history, and the four later lookups never run.
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.image_skill;
      ImageView imageSkill = ViewBindings.findChildViewById(rootView, id);
      if (imageSkill == null) {
        break missingId;
      }

      // text_title is resolved only among this root's descendants, so the same id used in another
      // layout does not clash with it.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.linear_history;
      LinearLayout linearHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearHistory == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.card_feature;
      LinearLayout cardFeature = ViewBindings.findChildViewById(rootView, id);
      if (cardFeature == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only with all nine views found; the FrameLayout cast can still throw
      // ClassCastException.
      return new ItemSkillBinding((FrameLayout) rootView, layoutContainer, imageSkill, textTitle, imageLock, linearHistory, textInfo, cardFeature, textAction, viewPlaceholder);
    }
    // The resource name, such as <package>:id/linear_history in the example above, identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
