/*
 * Binds the item_voice_select layout: it inflates the layout or takes a root that is already
 * inflated, looks up a circular image and an image under that root by id, and keeps them in final
 * fields with the root LinearLayout. Both inflate overloads end in bind. Only bind calls the
 * private constructor, so every instance holds non-null views from one view tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;

public final class ItemVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cImg;

  @NonNull
  public final ImageView cLock;

  private ItemVoiceSelectBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView cImg,
      @NonNull ImageView cLock) {
    this.rootView = rootView;
    this.cImg = cImg;
    this.cLock = cLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Here
    // attachToRoot is always false, and attaching is done by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSelectBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.c_img;
      CircleImageView cImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (cImg == null) {
        break missingId;
      }

      id = R.id.c_lock;
      ImageView cLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cLock == null) {
        break missingId;
      }

      return new ItemVoiceSelectBinding((LinearLayout) rootView, cImg, cLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
