/*
 * Binds the five views of polls_question, after inflating the layout or from an existing root. It
 * checks each id in turn and throws with the first missing one's resource name. The binding only
 * stores references, and the question text, the answer list and the next button are set up by
 * callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One onboarding poll with a single answer (polls_question). */
public final class PollsQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Shows no answers until a caller attaches a LayoutManager and an adapter; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final Button btnNext;

  private PollsQuestionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView pageIndicator, @NonNull TextView tvQuestion, @NonNull RecyclerView rvAnswers, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pageIndicator = pageIndicator;
    this.tvQuestion = tvQuestion;
    this.rvAnswers = rvAnswers;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollsQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.polls_question, parent, false);
    // Requires a non-null parent when attachToParent is true. Adding happens before bind, so a
    // root that lacks a view is still attached when bind throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PollsQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) break missingId;
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) break missingId;
      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) break missingId;
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      // The cast to LinearLayout comes last, so a tree with every id but a different root class
      // throws ClassCastException rather than the missing-view error.
      return new PollsQuestionBinding((LinearLayout) rootView, progressBar, pageIndicator, tvQuestion, rvAnswers, btnNext);
    }
    // getResourceName gives package:type/entry, so a missing rv_answers ends the message with
    // :id/rv_answers.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
