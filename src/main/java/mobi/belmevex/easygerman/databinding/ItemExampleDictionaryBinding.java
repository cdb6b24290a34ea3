/*
 * Gives typed access to the views of item_example_dictionary under a LinearLayout root. These are
 * the CardView card_example, the TextViews tv_example, tv_ex_phonetic and tv_ex_mean, and the
 * ImageViews iv_speak and iv_report. inflate creates the tree and delegates to bind. bind looks up
 * the six children in that fixed order and either returns a binding holding all of them or throws
 * a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemExampleDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardExample;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExPhonetic;

  @NonNull
  public final TextView tvExMean;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final ImageView ivReport;

  private ItemExampleDictionaryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardExample, @NonNull TextView tvExample, @NonNull TextView tvExPhonetic, @NonNull TextView tvExMean, @NonNull ImageView ivSpeak, @NonNull ImageView ivReport) {
    this.rootView = rootView;
    this.cardExample = cardExample;
    this.tvExample = tvExample;
    this.tvExPhonetic = tvExPhonetic;
    this.tvExMean = tvExMean;
    this.ivSpeak = ivSpeak;
    this.ivReport = ivReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemExampleDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attaching is requested, addView below does it
    // once.
    View root = inflater.inflate(R.layout.item_example_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleDictionaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when a later one fails the break carries that id out. For
      // example, if card_example and tv_example are present but tv_ex_phonetic is missing, the
      // message names tv_ex_phonetic and no binding is made.
      id = R.id.card_example;
      CardView cardExample = ViewBindings.findChildViewById(rootView, id);
      if (cardExample == null) {
        break missingId;
      }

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

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so none of the public fields can be
      // null.
      return new ItemExampleDictionaryBinding((LinearLayout) rootView, cardExample, tvExample, tvExPhonetic, tvExMean, ivSpeak, ivReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
