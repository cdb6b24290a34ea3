/*
 * Binds item_voice_popup: a LinearLayout root holding another LinearLayout (view_parent), an
 * ImageView (img_voice) and a plain View (view_divider). inflate creates the tree and passes it to
 * bind. bind finds the three children in that order and throws a NullPointerException naming the
 * first missing id.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemVoicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from rootView; the root is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout viewParent;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final View viewDivider;

  private ItemVoicePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewParent, @NonNull ImageView imgVoice, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewParent = viewParent;
    this.imgVoice = imgVoice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the view is added once; parent is used here only
    // for layout params.
    View root = inflater.inflate(R.layout.item_voice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the throw below reports the right one. If
      // view_parent and img_voice exist but view_divider is absent, the message names
      // view_divider.
      id = R.id.view_parent;
      LinearLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemVoicePopupBinding((LinearLayout) rootView, viewParent, imgVoice, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
