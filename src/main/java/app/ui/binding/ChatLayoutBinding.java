/*
 * Gives typed access to the views of the chat_layout layout. The inflate overloads create the
 * tree, bind resolves every required view by id, and the private constructor stores the results in
 * final fields. Nothing is looked up again after construction, so the fields stay tied to the tree
 * that was bound, and binding a second tree gives a separate instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Not a child lookup: bind fills this with the root itself, so content and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  private ChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageButton sendButton, @NonNull ConstraintLayout header, @NonNull EditText input,
      @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout content,
      @NonNull RecyclerView messageList, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sendButton = sendButton;
    this.header = header;
    this.input = input;
    this.bottomBar = bottomBar;
    this.content = content;
    this.messageList = messageList;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to generate layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and then breaks out of this block on null, so the statements after
    // the block run only on failure and always see the id of the first missing view. Example: if
    // header is absent, avatar and send_button were already found, id equals R.id.header, and the
    // exception message names that entry.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before message_list, title or divider are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ChatLayoutBinding((ConstraintLayout) rootView, avatar, sendButton, header, input,
          bottomBar, content, messageList, title, divider);
    }
    // getResourceName turns the int id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
