/*
 * Holds typed references to the views of the activity_news layout: a FrameLayout root with a back
 * image, three text buttons, a progress bar, a WebView and a nav_host frame. inflate builds the
 * layout and hands the root to bind. bind looks up each view by id and builds the binding only
 * when all seven are found; otherwise it throws.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.activity_news. */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView btnTranslate;
  @NonNull
  public final TextView btnAnalysis;
  @NonNull
  public final TextView btnQuiz;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final WebView webView;
  @NonNull
  public final FrameLayout navHost;

  private ActivityNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnTranslate, @NonNull TextView btnAnalysis, @NonNull TextView btnQuiz, @NonNull ProgressBar progressBar, @NonNull WebView webView, @NonNull FrameLayout navHost) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTranslate = btnTranslate;
    this.btnAnalysis = btnAnalysis;
    this.btnQuiz = btnQuiz;
    this.progressBar = progressBar;
    this.webView = webView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens on the next line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id at the first view not
    // found, and later views are not searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btn_translate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) break missingId;
      id = R.id.btn_analysis;
      TextView btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) break missingId;
      id = R.id.btn_quiz;
      TextView btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;
      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) break missingId;
      // The root is cast to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivityNewsBinding((FrameLayout) rootView, btnBack, btnTranslate, btnAnalysis, btnQuiz, progressBar, webView, navHost);
    }
    // Reached only through a break. For example, a layout lacking btn_quiz produces a message with
    // the resource name of R.id.btn_quiz.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
