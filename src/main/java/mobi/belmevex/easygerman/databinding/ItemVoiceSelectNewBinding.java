/*
 * Binds the item_voice_select_new layout, whose root must be a ConstraintLayout, to three typed
 * child views: a FrameLayout, a plain ImageView and a CircleImageView. Callers can use either
 * inflate overload, since both finish in bind, or pass bind a root they inflated themselves. Only
 * bind calls the private constructor, so each field is set once to a view found under that root.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

public final class ItemVoiceSelectNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameVoice;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final CircleImageView imgVoice;

  private ItemVoiceSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameVoice, @NonNull ImageView imgLock,
      @NonNull CircleImageView imgVoice) {
    this.rootView = rootView;
    this.frameVoice = frameVoice;
    this.imgLock = imgLock;
    this.imgVoice = imgVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot is false, so the root takes its layout params
    // from that parent without being attached. The optional attach follows as a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSelectNewBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frameVoice;
      FrameLayout frameVoice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameVoice == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgVoice;
      CircleImageView imgVoice = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, even when all three children were found.
      return new ItemVoiceSelectNewBinding((ConstraintLayout) rootView, frameVoice, imgLock,
          imgVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
