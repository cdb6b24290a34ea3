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
   * Only getRoot exposes the root, typed as LinearLayout. Bind fills all 28 public fields, none of
   * them null, or throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayoutCompat rowOne;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout topSection;

  @NonNull
  public final RelativeLayout bottomSection;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ViewFlipper contentFlipper;

  /**
   * The parameter order matches the field order and the final call in bind. Adjacent parameters
   * share types, so a swapped argument still compiles.
   */
  private ProfileScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayoutCompat rowOne,
      @NonNull LinearLayoutCompat rowTwo, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull ShapeableImageView photo,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull TextView addressText, @NonNull TextView websiteText,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView deleteIcon, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout topSection,
      @NonNull RelativeLayout bottomSection, @NonNull AppCompatTextView statusText,
      @NonNull TextView captionText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView valueLabel,
      @NonNull AppCompatTextView footerText, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.photo = photo;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.websiteText = websiteText;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
    this.statusText = statusText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.valueLabel = valueLabel;
    this.footerText = footerText;
    this.contentFlipper = contentFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. The view is added to it below,
    // only when attachToParent is true.
    View root = inflater.inflate(2131558889, parent, false);
    // A true attachToParent with a null parent fails on addView.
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
    // is named. The order is not sorted by id, for example captionText is checked before
    // subtitleText.
    missingId: {
      id = 2131362035;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException on assignment rather than returning null.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362128;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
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
      LinearLayoutCompat rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362191;
      LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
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
      // This lookup needs a ShapeableImageView in the layout. A plain ImageView under this id
      // fails the assignment.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362962;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362963;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362964;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362965;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131362966;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = 2131363063;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363161;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = 2131363198;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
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
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131365326;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131364905;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131365392;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131365394;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131365014;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131365570;
      // This is the last check. Reaching the return means every field is non-null.
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after all
      // children resolve.
      return new ProfileScreenBinding((LinearLayout) rootView, contentLayout, buttonRow,
          avatarImage, badgeImage, rowOne, rowTwo, iconLeft, iconRight, photo, nameText, emailText,
          phoneText, addressText, websiteText, shareIcon, editIcon, deleteIcon, leftPanel,
          rightPanel, topSection, bottomSection, statusText, captionText, subtitleText, valueText,
          valueLabel, footerText, contentFlipper);
    }
    // The name has the form package:id/entry, so the message identifies the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
