/*
 * Binds item_word_kind: a LinearLayout root with the ImageView img_label, the TextViews tv_kind
 * and tv_see_more, and the ImageView iv_speak. inflate builds the tree and calls bind. bind finds
 * the four children in that order and throws a NullPointerException naming the first missing one,
 * so a returned binding has all four fields set.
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

public final class ItemWordKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final ImageView ivSpeak;

  /**
   * The parameters follow the lookup order in bind; the root is stored privately and returned by
   * getRoot.
   */
  private ItemWordKindBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLabel, @NonNull TextView tvKind, @NonNull TextView tvSeeMore, @NonNull ImageView ivSpeak) {
    this.rootView = rootView;
    this.imgLabel = imgLabel;
    this.tvKind = tvKind;
    this.tvSeeMore = tvSeeMore;
    this.ivSpeak = ivSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. If attachToParent is true, parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_word_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordKindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_label;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // If the first three views are found and iv_speak is not, id is left at R.id.iv_speak and
      // the message names it.
      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      return new ItemWordKindBinding((LinearLayout) rootView, imgLabel, tvKind, tvSeeMore, ivSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
