/*
 * Holds the four child views of the item_word_simple layout, three text views and one image view,
 * beneath a LinearLayout root. Both inflate overloads create the layout and then call bind. bind
 * resolves the children in the order tv_word, tv_mean, tv_gg_trans, iv_speak, and stops at the
 * first one it cannot find. It then throws, so a returned binding always has all four views.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemWordSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvGgTrans;

  @NonNull
  public final ImageView ivSpeak;

  /**
   * Only bind calls this private constructor, and only after all four lookups succeeded.
   */
  private ItemWordSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvMean, @NonNull TextView tvGgTrans, @NonNull ImageView ivSpeak) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvMean = tvMean;
    this.tvGgTrans = tvGgTrans;
    this.ivSpeak = ivSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so the returned view is the layout root and
    // can go straight into bind.
    View root = inflater.inflate(R.layout.item_word_simple, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSimpleBinding bind(@NonNull View rootView) {
    // Keeps the id of the child being sought, so the error message names the one that was missing.
    int id;
    // Each break jumps past the return to the throw; when every child is found, the return exits
    // first.
    missingId: {
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_gg_trans;
      TextView tvGgTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvGgTrans == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here.
      return new ItemWordSimpleBinding((LinearLayout) rootView, tvWord, tvMean, tvGgTrans, ivSpeak);
    }
    // A missing iv_speak, for instance, reports "mobi.belmevex.easygerman:id/iv_speak" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
