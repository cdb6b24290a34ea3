/*
 * Binds the reading practice screen. Its LinearLayout root has title and question number texts, a
 * loading FrameLayout, an error LinearLayout with message and retry texts, a NestedScrollView, a
 * content LinearLayout and a questions RecyclerView. Inflating builds the tree and passes it to
 * bind. bind resolves the nine children in a fixed order and constructs the instance only when
 * every one is found. Each area is its own field, so callers reach any of them without further
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of practice_reading.xml. */
public final class PracticeReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView btnRetry;

  /**
   * contentLayout is a NestedScrollView, while contentContainer is a LinearLayout. The two are
   * looked up separately, so bind does not check whether one sits inside the other.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView rvQuestions;

  private PracticeReadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvQuestionNumber, @NonNull FrameLayout loadingLayout, @NonNull LinearLayout errorLayout, @NonNull TextView tvError, @NonNull TextView btnRetry, @NonNull NestedScrollView contentLayout, @NonNull LinearLayout contentContainer, @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvQuestionNumber = tvQuestionNumber;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.tvError = tvError;
    this.btnRetry = btnRetry;
    this.contentLayout = contentLayout;
    this.contentContainer = contentContainer;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent yields layout parameters for the root without attaching it. When attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.practice_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeReadingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view not found. For
    // example, if error_layout is absent, the lookups from tv_error through rv_questions are
    // skipped and the message names error_layout.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Each lookup's result is assigned to the type declared here. If the layout uses an
      // unrelated class for content_layout, the assignment throws ClassCastException instead of
      // the missing-view exception.
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PracticeReadingBinding((LinearLayout) rootView, tvTitle, tvQuestionNumber, loadingLayout, errorLayout, tvError, btnRetry, contentLayout, contentContainer, rvQuestions);
    }
    // getResourceName turns the stored ID into its package:type/entry name, so the message shows
    // which of the nine views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
