/*
 * Turns the fragment_practice_listening layout into fourteen typed views under a LinearLayout
 * root. They are: title and progress text, a loading bar, an error block with its text, play and
 * speed controls, a NestedScrollView content area, an image, a WebView for the passage, an
 * explanation block with its text views, and a RecyclerView of answers. bind checks every ID in
 * declaration order and fails on the first missing one, so a built instance has all fourteen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of fragment_practice_listening.xml. */
public final class FragmentPracticeListeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvError;

  /**
   * Declared as TextView, as are btnSpeed and btnExplain; code using them gets only TextView
   * methods and must set any click listener itself.
   */
  @NonNull
  public final TextView btnPlay;

  /**
   * A NestedScrollView, not a LinearLayout like the other layout_ fields, so code treating it as a
   * container must use this type.
   */
  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final TextView btnSpeed;

  /**
   * The binding applies no settings to this WebView, so any WebSettings or content loading is done
   * by whoever holds the binding.
   */
  @NonNull
  public final WebView webViewPassage;

  @NonNull
  public final LinearLayout layoutExplain;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView tvDetailExplain;

  @NonNull
  public final RecyclerView rvAnswers;

  /**
   * Fifteen parameters in field order, root first; bind is the only caller.
   */
  private FragmentPracticeListeningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvProgress, @NonNull ProgressBar progressLoading, @NonNull LinearLayout layoutError, @NonNull TextView tvError, @NonNull TextView btnPlay, @NonNull NestedScrollView layoutContent, @NonNull ImageView ivAnimation, @NonNull TextView btnSpeed, @NonNull WebView webViewPassage, @NonNull LinearLayout layoutExplain, @NonNull TextView btnExplain, @NonNull TextView tvDetailExplain, @NonNull RecyclerView rvAnswers) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvProgress = tvProgress;
    this.progressLoading = progressLoading;
    this.layoutError = layoutError;
    this.tvError = tvError;
    this.btnPlay = btnPlay;
    this.layoutContent = layoutContent;
    this.ivAnimation = ivAnimation;
    this.btnSpeed = btnSpeed;
    this.webViewPassage = webViewPassage;
    this.layoutExplain = layoutExplain;
    this.btnExplain = btnExplain;
    this.tvDetailExplain = tvDetailExplain;
    this.rvAnswers = rvAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the result is in no hierarchy, and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeListeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, which makes inflate return the new root; the manual addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeListeningBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups sit in this labeled block. The return at its end is reached only when
    // none broke out, and a break carries the last assigned id to the throw.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_animation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      // Looked up like every other view, so a layout without web_view_passage fails here after the
      // nine earlier checks pass, and the message names web_view_passage.
      id = R.id.web_view_passage;
      WebView webViewPassage = ViewBindings.findChildViewById(rootView, id);
      if (webViewPassage == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      LinearLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.btn_explain;
      TextView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.tv_detail_explain;
      TextView tvDetailExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExplain == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this assumes the layout's top element is that type and
      // throws ClassCastException otherwise.
      return new FragmentPracticeListeningBinding((LinearLayout) rootView, tvTitle, tvProgress, progressLoading, layoutError, tvError, btnPlay, layoutContent, ivAnimation, btnSpeed, webViewPassage, layoutExplain, btnExplain, tvDetailExplain, rvAnswers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
