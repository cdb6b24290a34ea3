/*
 * Gives typed access to the views of fragment_question: a scrollable question area, a question
 * view, two MyRecyclerView lists, an explanation text, a divider and a drag handle, all under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves seven
 * children by id in order and throws, naming the first missing one. rootLayout is not looked up at
 * all; it is the root itself, so the binding holds the same ConstraintLayout twice.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.MyRecyclerView;
import mobi.belmevex.easygerman.custom_view.hsk_view.QuestionHSKView;

/** Views of fragment_question.xml. */
public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the single cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView questionContainer;

  /**
   * Typed as QuestionHSKView, so the element with id question_view must be that view or a subclass
   * for the assignment to match.
   */
  @NonNull
  public final QuestionHSKView questionView;

  /**
   * rvAnswers and rvQuestions share the MyRecyclerView type, and both ids must be present for
   * binding to succeed.
   */
  @NonNull
  public final MyRecyclerView rvAnswers;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final View divider;

  /**
   * Bound as a plain View, so any element type carrying the drag_handle id passes the lookup.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final MyRecyclerView rvQuestions;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView questionContainer, @NonNull QuestionHSKView questionView, @NonNull MyRecyclerView rvAnswers, @NonNull TextView tvExplain, @NonNull View divider, @NonNull View dragHandle, @NonNull MyRecyclerView rvQuestions) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.questionContainer = questionContainer;
    this.questionView = questionView;
    this.rvAnswers = rvAnswers;
    this.tvExplain = tvExplain;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false gives the root parent's layout params without attaching; the explicit
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView, so this block only verifies the seven descendants
    // and never checks the root's own id.
    missingId: {
      id = R.id.question_container;
      NestedScrollView questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_view;
      QuestionHSKView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      MyRecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      MyRecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // The root is cast twice to fill both rootView and rootLayout, so every lookup has already
      // succeeded before either cast runs.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, questionContainer, questionView, rvAnswers, tvExplain, divider, dragHandle, rvQuestions);
    }
    // For example, if drag_handle is missing, the first five lookups pass, id stays at
    // R.id.drag_handle, and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
