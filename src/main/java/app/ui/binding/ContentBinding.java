/*
 * Binds the result card layout and collects its twelve named children: the front container, an
 * icon, message and description text, two counter rows each with a layout and a text, a copy hint,
 * a title and two text-based buttons. It has no single-argument inflate, so a caller must state a
 * parent, possibly null, and whether to attach. bind searches the children in field order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first
 * absent id.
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

/** The lucky envelope's result card (content, included in lottie): the counts won, a message, the discount code. */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardFront;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView messageText;

  /**
   * Row container paired with aiTurnsText; having both lets a caller hide the row as a unit or
   * update just its text.
   */
  @NonNull
  public final LinearLayout aiTurnsLayout;

  @NonNull
  public final TextView aiTurnsText;

  /**
   * Same pairing as aiTurnsLayout and aiTurnsText, here for brewBucksText.
   */
  @NonNull
  public final LinearLayout brewBucksLayout;

  @NonNull
  public final TextView brewBucksText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView copyHint;

  @NonNull
  public final TextView titleText;

  /**
   * Both action views are TextViews, not Buttons, so only TextView members are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnReceive;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardFront, @NonNull ImageView resultIcon, @NonNull TextView messageText, @NonNull LinearLayout aiTurnsLayout, @NonNull TextView aiTurnsText, @NonNull LinearLayout brewBucksLayout, @NonNull TextView brewBucksText, @NonNull TextView descriptionText, @NonNull TextView copyHint, @NonNull TextView titleText, @NonNull TextView btnCopy, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.cardFront = cardFront;
    this.resultIcon = resultIcon;
    this.messageText = messageText;
    this.aiTurnsLayout = aiTurnsLayout;
    this.aiTurnsText = aiTurnsText;
    this.brewBucksLayout = brewBucksLayout;
    this.brewBucksText = brewBucksText;
    this.descriptionText = descriptionText;
    this.copyHint = copyHint;
    this.titleText = titleText;
    this.btnCopy = btnCopy;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params; the root is attached solely by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the absent view's id in place for
      // the message after the block.
      id = R.id.card_front;
      LinearLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) break missingId;
      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) break missingId;
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.ai_turns_layout;
      LinearLayout aiTurnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiTurnsLayout == null) break missingId;
      id = R.id.ai_turns_text;
      TextView aiTurnsText = ViewBindings.findChildViewById(rootView, id);
      if (aiTurnsText == null) break missingId;
      id = R.id.brew_bucks_layout;
      LinearLayout brewBucksLayout = ViewBindings.findChildViewById(rootView, id);
      if (brewBucksLayout == null) break missingId;
      id = R.id.brew_bucks_text;
      TextView brewBucksText = ViewBindings.findChildViewById(rootView, id);
      if (brewBucksText == null) break missingId;
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      id = R.id.copy_hint;
      TextView copyHint = ViewBindings.findChildViewById(rootView, id);
      if (copyHint == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btn_receive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) break missingId;
      // All twelve lookups succeeded; the cast requires the layout's root to be a FrameLayout.
      return new ContentBinding((FrameLayout) rootView, cardFront, resultIcon, messageText, aiTurnsLayout, aiTurnsText, brewBucksLayout, brewBucksText, descriptionText, copyHint, titleText, btnCopy, btnReceive);
    }
    // For instance, with btn_receive absent, the checks pass the first eleven views, break at the
    // last one, and the message ends in id/btn_receive.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
