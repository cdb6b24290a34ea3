/*
 * Holds typed references to 28 child views of an inflated screen whose root is a LinearLayout:
 * button rows with icons and labels, panels, sections, a ShapeableImageView and a ViewFlipper. The
 * inflate overloads create the tree and pass its root to bind. bind is the only caller of the
 * private constructor, so an instance exists only once every lookup has succeeded. A single id
 * local tracks progress through the lookups, and the labeled block's exit turns whichever id
 * failed into a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection all
 */
public final class ProfileScreenBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout. contentLayout is a separate lookup by id
   * and is not taken from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * btnDontKnow, btnNotSure and btnRemember, and the iv and tv fields with the same suffixes, are
   * independent lookups; nothing in this class links a button to its icon or label, so any pairing
   * comes from the layout and from callers.
   */
  @NonNull
  public final LinearLayoutCompat btnDontKnow;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayoutCompat btnNotSure;

  @NonNull
  public final LinearLayoutCompat btnRemember;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * Declared as ShapeableImageView from the Material library, so the view under this id must be
   * that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ShapeableImageView photo;

  /**
   * Some text fields are plain TextView and others AppCompatTextView; each cast in bind uses the
   * declared type, so a field's type must match the view class placed in the layout.
   */
  @NonNull
  public final TextView itemWordsCardMeanBack;

  @NonNull
  public final TextView itemWordsCardName;

  @NonNull
  public final TextView itemWordsCardNameBack;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView itemWordsCardPhoneticBack;

  @NonNull
  public final AppCompatImageView ivDontKnow;

  @NonNull
  public final AppCompatImageView ivNotSure;

  @NonNull
  public final AppCompatImageView ivRemember;

  /**
   * leftPanel and rightPanel are LinearLayout, while the three button rows are LinearLayoutCompat;
   * the casts in bind keep these types apart.
   */
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * topSection and bottomSection are RelativeLayout views found by id, separate from the
   * LinearLayout root.
   */
  @NonNull
  public final RelativeLayout topSection;

  @NonNull
  public final RelativeLayout bottomSection;

  @NonNull
  public final AppCompatTextView tvDontKnow;

  @NonNull
  public final TextView tvPhoneticFront;

  @NonNull
  public final AppCompatTextView tvMeaningFront;

  @NonNull
  public final AppCompatTextView tvRemember;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final AppCompatTextView tvNotSure;

  /**
   * The last lookup in bind, so a missing ViewFlipper is reported only if all 27 earlier views
   * were found.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  /**
   * The 29 parameters are positional and many share a type, so swapping two same-typed arguments
   * in the call from bind compiles and binds the wrong view to a field.
   */
  private ProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayoutCompat btnDontKnow, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayoutCompat btnNotSure,
      @NonNull LinearLayoutCompat btnRemember, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull ShapeableImageView photo,
      @NonNull TextView itemWordsCardMeanBack, @NonNull TextView itemWordsCardName, @NonNull TextView itemWordsCardNameBack,
      @NonNull TextView addressText, @NonNull TextView itemWordsCardPhoneticBack,
      @NonNull AppCompatImageView ivDontKnow, @NonNull AppCompatImageView ivNotSure,
      @NonNull AppCompatImageView ivRemember, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout topSection,
      @NonNull RelativeLayout bottomSection, @NonNull AppCompatTextView tvDontKnow,
      @NonNull TextView tvPhoneticFront, @NonNull AppCompatTextView tvMeaningFront,
      @NonNull AppCompatTextView tvRemember, @NonNull TextView valueLabel,
      @NonNull AppCompatTextView tvNotSure, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnDontKnow = btnDontKnow;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.btnNotSure = btnNotSure;
    this.btnRemember = btnRemember;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.photo = photo;
    this.itemWordsCardMeanBack = itemWordsCardMeanBack;
    this.itemWordsCardName = itemWordsCardName;
    this.itemWordsCardNameBack = itemWordsCardNameBack;
    this.addressText = addressText;
    this.itemWordsCardPhoneticBack = itemWordsCardPhoneticBack;
    this.ivDontKnow = ivDontKnow;
    this.ivNotSure = ivNotSure;
    this.ivRemember = ivRemember;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
    this.tvDontKnow = tvDontKnow;
    this.tvPhoneticFront = tvPhoneticFront;
    this.tvMeaningFront = tvMeaningFront;
    this.tvRemember = tvRemember;
    this.valueLabel = valueLabel;
    this.tvNotSure = tvNotSure;
    this.contentFlipper = contentFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the returned root belongs to no container and must be attached by the
   * caller.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind needs; a
    // parent, if given, only supplies layout params. Attaching happens afterwards when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(2131558889, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so the exception can name the missing view.
    int id;
    // The 28 lookups run in this order, so when several views are missing only the first one here
    // is named. The order is not sorted by id, for example tvPhoneticFront is checked before
    // tvMeaningFront.
    missingId: {
      // Each lookup writes id before searching, so at a break id names the view that failed; if
      // contentLayout is found and btnDontKnow is not, the exception reports btnDontKnow's
      // resource name and the remaining 26 lookups never run.
      id = 2131362035;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362128;
      LinearLayoutCompat btnDontKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnDontKnow == null) {
        break missingId;
      }

      id = 2131362254;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362255;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362168;
      LinearLayoutCompat btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = 2131362191;
      LinearLayoutCompat btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = 2131362277;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131362278;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131362961;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362962;
      TextView itemWordsCardMeanBack = ViewBindings.findChildViewById(rootView, id);
      if (itemWordsCardMeanBack == null) {
        break missingId;
      }

      id = 2131362963;
      TextView itemWordsCardName = ViewBindings.findChildViewById(rootView, id);
      if (itemWordsCardName == null) {
        break missingId;
      }

      id = 2131362964;
      TextView itemWordsCardNameBack = ViewBindings.findChildViewById(rootView, id);
      if (itemWordsCardNameBack == null) {
        break missingId;
      }

      id = 2131362965;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131362966;
      TextView itemWordsCardPhoneticBack = ViewBindings.findChildViewById(rootView, id);
      if (itemWordsCardPhoneticBack == null) {
        break missingId;
      }

      id = 2131363063;
      AppCompatImageView ivDontKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivDontKnow == null) {
        break missingId;
      }

      id = 2131363161;
      AppCompatImageView ivNotSure = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSure == null) {
        break missingId;
      }

      id = 2131363198;
      AppCompatImageView ivRemember = ViewBindings.findChildViewById(rootView, id);
      if (ivRemember == null) {
        break missingId;
      }

      id = 2131363420;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363437;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131364180;
      RelativeLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = 2131364181;
      RelativeLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = 2131364745;
      AppCompatTextView tvDontKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvDontKnow == null) {
        break missingId;
      }

      id = 2131365326;
      TextView tvPhoneticFront = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticFront == null) {
        break missingId;
      }

      id = 2131364905;
      AppCompatTextView tvMeaningFront = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningFront == null) {
        break missingId;
      }

      id = 2131365392;
      AppCompatTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = 2131365394;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131365014;
      AppCompatTextView tvNotSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSure == null) {
        break missingId;
      }

      id = 2131365570;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      // Only reached after all 28 lookups succeed; the root is cast to LinearLayout here, so a
      // root of another type passes every child check and then throws ClassCastException.
      return new ProfileScreenBinding((LinearLayout) rootView, contentLayout, btnDontKnow,
          avatarImage, badgeImage, btnNotSure, btnRemember, iconLeft, iconRight, photo, itemWordsCardMeanBack, itemWordsCardName,
          itemWordsCardNameBack, addressText, itemWordsCardPhoneticBack, ivDontKnow, ivNotSure, ivRemember, leftPanel,
          rightPanel, topSection, bottomSection, tvDontKnow, tvPhoneticFront, tvMeaningFront, tvRemember,
          valueLabel, tvNotSure, contentFlipper);
    }
    // getResourceName expands the integer id into its package:type/entry form, so the message
    // identifies the view among the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
