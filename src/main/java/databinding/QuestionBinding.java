/*
 * Gives typed access to the five child views of the question layout: a progress bar and its text,
 * the question, a container for answers and the next button. Inflating goes through bind, which
 * finds each view by id in declaration order and fails with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** One onboarding poll with several answers (question). */
public final class QuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView questionText;

  /**
   * Only the container is bound; any views placed inside it need their own lookups.
   */
  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final Button nextButton;

  private QuestionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView questionText, @NonNull LinearLayout answersContainer, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.questionText = questionText;
    this.answersContainer = answersContainer;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question, parent, false);
    // Adding happens here rather than inside inflate, so bind always receives the layout's own
    // root and not the parent. A null parent with true throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can report which id was missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) break missingId;
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) break missingId;
      id = R.id.answers_container;
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) break missingId;
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      // The cast holds only while the question layout's root is a LinearLayout.
      return new QuestionBinding((LinearLayout) rootView, progressBar, progressText, questionText, answersContainer, nextButton);
    }
    // If next_button is missing and all the others are present, the message ends in next_button's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
