/*
 * Holds the LinearLayout root and seven required views of the news_quiz layout: a progress text, a
 * SwipeView, a question text, a list and three action texts. Both inflate paths end in bind, which
 * resolves each id in that order. bind builds the binding when all views exist and otherwise
 * throws with the resource name of the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.SwipeView;

/** Binds R.layout.news_quiz. */
public final class NewsQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView progressText;
  /**
   * bind only finds and casts this view; it sets nothing on it.
   */
  @NonNull
  public final SwipeView swipeView;
  @NonNull
  public final TextView questionText;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView prevButton;
  @NonNull
  public final TextView nextButton;
  @NonNull
  public final TextView submitButton;

  private NewsQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText, @NonNull SwipeView swipeView, @NonNull TextView questionText, @NonNull RecyclerView recycler, @NonNull TextView prevButton, @NonNull TextView nextButton, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.swipeView = swipeView;
    this.questionText = questionText;
    this.recycler = recycler;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.news_quiz, parent, false);
    // When attachToParent is true, the given parent receives the root, and the returned binding
    // still refers to that same root.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NewsQuizBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout without next_button passes the first five lookups and breaks with id
    // set to next_button, so submit_button is never searched.
    missingId: {
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) break missingId;
      id = R.id.swipe_view;
      SwipeView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) break missingId;
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) break missingId;
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) break missingId;
      id = R.id.prev_button;
      TextView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) break missingId;
      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      // The root must be a LinearLayout for this cast to hold.
      return new NewsQuizBinding((LinearLayout) rootView, progressText, swipeView, questionText, recycler, prevButton, nextButton, submitButton);
    }
    // getResourceName converts the numeric id left by the failed lookup into its readable
    // package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
