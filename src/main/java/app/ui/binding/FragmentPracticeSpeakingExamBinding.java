/*
 * Gives typed access to the ten child views of the fragment_practice_speaking_exam layout. Both
 * inflate methods end in bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up each required id in a fixed order. It builds the holder only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. After construction the holder has no mutable state: each field is final and is set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of fragment_practice_speaking_exam.xml. */
public final class FragmentPracticeSpeakingExamBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout. It is
   * the same object bind received, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameExam;

  @NonNull
  public final TextView tvInfoPractice;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webContentMain;

  @NonNull
  public final TextView btnShowAnswer;

  @NonNull
  public final TextView tvAnswer;

  private FragmentPracticeSpeakingExamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameExam, @NonNull TextView tvInfoPractice, @NonNull ProgressBar loadingView, @NonNull LinearLayout viewError, @NonNull TextView textError, @NonNull TextView btnReload, @NonNull NestedScrollView scrollView, @NonNull WebView webContentMain, @NonNull TextView btnShowAnswer, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvNameExam = tvNameExam;
    this.tvInfoPractice = tvInfoPractice;
    this.loadingView = loadingView;
    this.viewError = viewError;
    this.textError = textError;
    this.btnReload = btnReload;
    this.scrollView = scrollView;
    this.webContentMain = webContentMain;
    this.btnShowAnswer = btnShowAnswer;
    this.tvAnswer = tvAnswer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent, no attach. The root then has no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPracticeSpeakingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeSpeakingExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching is done separately below, once, through addView.
    View root = inflater.inflate(R.layout.fragment_practice_speaking_exam, parent, false);
    // With attachToParent true the parent must be non-null; a null parent here fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeSpeakingExamBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so when a check breaks out of this block,
    // id still names the view that was missing.
    missingId: {
      id = R.id.tv_name_exam;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view with this id but another class would throw ClassCastException rather
      // than break to the error path.
      TextView tvNameExam = ViewBindings.findChildViewById(rootView, id);
      if (tvNameExam == null) {
        break missingId;
      }

      id = R.id.tv_info_practice;
      TextView tvInfoPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPractice == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_error;
      LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      TextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_content_main;
      WebView webContentMain = ViewBindings.findChildViewById(rootView, id);
      if (webContentMain == null) {
        break missingId;
      }

      id = R.id.btn_show_answer;
      TextView btnShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException.
      return new FragmentPracticeSpeakingExamBinding((LinearLayout) rootView, tvNameExam, tvInfoPractice, loadingView, viewError, textError, btnReload, scrollView, webContentMain, btnShowAnswer, tvAnswer);
    }
    // Example: if tv_name_exam and tv_info_practice are found but loading_view is not, id still
    // holds R.id.loading_view, and the message reads "Missing required view with ID:
    // <package>:id/loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
