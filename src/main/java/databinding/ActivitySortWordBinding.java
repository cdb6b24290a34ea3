/*
 * Holds the eight views of activity_sort_word that its code uses, plus the root, as final fields.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes its root to
 * bind, which checks each id in field order and throws with the name of the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import mobi.belmevex.easygerman.R;

/**
 * The fields use AppCompat, Lottie and Flexbox types, so the layout must declare those classes or
 * subclasses under these ids, or the assignment in bind fails with ClassCastException.
 */
public final class ActivitySortWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final ProgressBar progressTime;

  @NonNull
  public final AppCompatTextView tvMean;

  @NonNull
  public final LottieAnimationView btnAudio;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final FlexboxLayout layoutWords;

  @NonNull
  public final AppCompatButton btnCheck;

  /**
   * Private; the only caller is bind, after all eight lookups returned non-null.
   */
  private ActivitySortWordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView tvTime, @NonNull ProgressBar progressTime, @NonNull AppCompatTextView tvMean, @NonNull LottieAnimationView btnAudio, @NonNull RecyclerView rvAnswer, @NonNull FlexboxLayout layoutWords, @NonNull AppCompatButton btnCheck) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTime = tvTime;
    this.progressTime = progressTime;
    this.tvMean = tvMean;
    this.btnAudio = btnAudio;
    this.rvAnswer = rvAnswer;
    this.layoutWords = layoutWords;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so it returns the layout's own root, which bind needs; attaching, if
    // asked for, follows by hand.
    View root = inflater.inflate(R.layout.activity_sort_word, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortWordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that on a break it holds the id that was missing.
    int id;
    // Any break jumps past the return to the throw below; lookups go in field order, so the first
    // missing id is the one reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      AppCompatTextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      LottieAnimationView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.layout_words;
      FlexboxLayout layoutWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutWords == null) {
        break missingId;
      }

      id = R.id.btn_check;
      AppCompatButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type ends in ClassCastException.
      return new ActivitySortWordBinding((ConstraintLayout) rootView, btnBack, tvTime, progressTime, tvMean, btnAudio, rvAnswer, layoutWords, btnCheck);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
