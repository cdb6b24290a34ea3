/*
 * Holds the views of the telc_grammar_result layout under a LinearLayout root: a
 * CircularProgressIndicator with a percent text, a title and subtitle text, a RecyclerView and two
 * AppCompatButtons. Construction goes only through bind, reached directly or from either inflate
 * overload. bind resolves the seven ids in a fixed order and throws on the first one the layout
 * lacks, so a caller holding an instance can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import mobi.belmevex.easygerman.R;

/** Views of telc_grammar_result.xml. */
public final class TelcGrammarResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material CircularProgressIndicator, so the view with id score_progress must be
   * that class or a subclass. A plain ProgressBar there fails with ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressIndicator scoreProgress;

  @NonNull
  public final TextView scorePercentText;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView resultSubtitleText;

  @NonNull
  public final RecyclerView questionStatusList;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton backToListButton;

  private TelcGrammarResultBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator scoreProgress, @NonNull TextView scorePercentText, @NonNull TextView resultTitleText, @NonNull TextView resultSubtitleText, @NonNull RecyclerView questionStatusList, @NonNull AppCompatButton retryButton, @NonNull AppCompatButton backToListButton) {
    this.rootView = rootView;
    this.scoreProgress = scoreProgress;
    this.scorePercentText = scorePercentText;
    this.resultTitleText = resultTitleText;
    this.resultSubtitleText = resultSubtitleText;
    this.questionStatusList = questionStatusList;
    this.retryButton = retryButton;
    this.backToListButton = backToListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelcGrammarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelcGrammarResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout root instead of the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.telc_grammar_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelcGrammarResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Every null result breaks out of this block with id still
    // set, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.score_progress;
      CircularProgressIndicator scoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress == null) {
        break missingId;
      }

      id = R.id.score_percent_text;
      TextView scorePercentText = ViewBindings.findChildViewById(rootView, id);
      if (scorePercentText == null) {
        break missingId;
      }

      id = R.id.result_title_text;
      TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = R.id.result_subtitle_text;
      TextView resultSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleText == null) {
        break missingId;
      }

      id = R.id.question_status_list;
      RecyclerView questionStatusList = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusList == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Looked up last, so if this view and an earlier one are both missing, the earlier one's id
      // is reported.
      id = R.id.back_to_list_button;
      AppCompatButton backToListButton = ViewBindings.findChildViewById(rootView, id);
      if (backToListButton == null) {
        break missingId;
      }

      return new TelcGrammarResultBinding((LinearLayout) rootView, scoreProgress, scorePercentText, resultTitleText, resultSubtitleText, questionStatusList, retryButton, backToListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
