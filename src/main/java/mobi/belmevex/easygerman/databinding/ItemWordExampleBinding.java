/*
 * Binds item_word_example: a LinearLayout root with the TextViews tv_example, tv_ex_phonetic and
 * tv_ex_mean and the ImageView iv_speak. inflate builds the tree and hands it to bind. bind looks
 * up the four children in that order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has all four fields set.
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

public final class ItemWordExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExPhonetic;

  @NonNull
  public final TextView tvExMean;

  @NonNull
  public final ImageView ivSpeak;

  private ItemWordExampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExample, @NonNull TextView tvExPhonetic, @NonNull TextView tvExMean, @NonNull ImageView ivSpeak) {
    this.rootView = rootView;
    this.tvExample = tvExample;
    this.tvExPhonetic = tvExPhonetic;
    this.tvExMean = tvExMean;
    this.ivSpeak = ivSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. If tv_example and tv_ex_phonetic are found but tv_ex_mean is
      // missing, the break leaves id at R.id.tv_ex_mean and iv_speak is never searched for.
      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_ex_phonetic;
      TextView tvExPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvExPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_ex_mean;
      TextView tvExMean = ViewBindings.findChildViewById(rootView, id);
      if (tvExMean == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      return new ItemWordExampleBinding((LinearLayout) rootView, tvExample, tvExPhonetic, tvExMean, ivSpeak);
    }
    // The int id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
