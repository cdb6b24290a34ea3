/*
 * Collects the views of a RelativeLayout screen: a button, an edit text, a FloatingActionButton,
 * four image views, two LinearLayouts, a ProgressBar, a RecyclerView, a ConstraintLayout and two
 * text views. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * fourteen children in a fixed sequence before constructing the binding. Any absent child ends
 * bind with a NullPointerException naming that child's resource, so a returned binding holds every
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RelativeFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as a plain TextView, so the lookup accepts any TextView subclass found at this ID.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Reachable from bind alone because it is private; bind passes the fourteen children in the same
   * order as the fields.
   */
  private RelativeFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatEditText inputText,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView bottomIcon, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.fab = fab;
    this.leftIcon = leftIcon;
    this.topIcon = topIcon;
    this.rightIcon = rightIcon;
    this.bottomIcon = bottomIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind requires;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(2131558536, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID before its lookup; if inputText is missing after actionButton is
    // found, the block exits with id at 2131362620 and that ID's name goes into the message.
    missingId: {
      id = 2131362272;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362620;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131362693;
      // The lookup's result is cast to the declared type, so a view of another class at this ID
      // fails with ClassCastException rather than returning null.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131363279;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131363280;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = 2131363317;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363318;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131363433;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363459;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131364098;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364246;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131364568;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131365448;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131365482;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Once all fourteen lookups succeed, the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root class.
      return new RelativeFormBinding((RelativeLayout) rootView, actionButton, inputText, fab,
          leftIcon, topIcon, rightIcon, bottomIcon, topLayout, bottomLayout, progressBar,
          itemList, contentLayout, messageText, titleText);
    }
    // An ID not present in the resources makes getResourceName throw Resources.NotFoundException
    // instead of producing the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
