/*
 * Gives typed access to the page screen's views: back and navigation controls, a no-internet
 * panel, a scrollable area with a WebView, meaning texts, two lists and a nested binding for an
 * included row. inflate builds the layout and delegates to bind. bind resolves fifteen ids in a
 * fixed order and stops at the first one missing by throwing, so a returned binding never holds a
 * null field. The nested binding is built only after its host view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.page_view. */
public final class PageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView tvIndex;
  @NonNull
  public final LinearLayout layoutNoInternet;
  @NonNull
  public final NestedScrollView layoutContent;
  @NonNull
  public final WebView webContent;
  @NonNull
  public final TextView tvMeaning;
  @NonNull
  public final TextView tvSimilarSentence;
  @NonNull
  public final TextView tvSimilarMeaning;
  @NonNull
  public final LinearLayout layoutMainComponents;
  @NonNull
  public final RecyclerView rvMainComponents;
  @NonNull
  public final LinearLayout layoutGrammarPoints;
  @NonNull
  public final RecyclerView rvGrammarPoints;
  @NonNull
  public final TextView btnPrevious;
  @NonNull
  public final TextView btnNext;
  /**
   * Holds a binding rather than a view: it wraps the included row's root and exposes that layout's
   * own children.
   */
  @NonNull
  public final GrammarQuickSearchBinding includedRow;

  /**
   * Only stores references; the constructor is private and bind is its only caller, so every check
   * happens before this runs.
   */
  private PageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvIndex, @NonNull LinearLayout layoutNoInternet, @NonNull NestedScrollView layoutContent, @NonNull WebView webContent, @NonNull TextView tvMeaning, @NonNull TextView tvSimilarSentence, @NonNull TextView tvSimilarMeaning, @NonNull LinearLayout layoutMainComponents, @NonNull RecyclerView rvMainComponents, @NonNull LinearLayout layoutGrammarPoints, @NonNull RecyclerView rvGrammarPoints, @NonNull TextView btnPrevious, @NonNull TextView btnNext, @NonNull GrammarQuickSearchBinding includedRow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvIndex = tvIndex;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutContent = layoutContent;
    this.webContent = webContent;
    this.tvMeaning = tvMeaning;
    this.tvSimilarSentence = tvSimilarSentence;
    this.tvSimilarMeaning = tvSimilarMeaning;
    this.layoutMainComponents = layoutMainComponents;
    this.rvMainComponents = rvMainComponents;
    this.layoutGrammarPoints = layoutGrammarPoints;
    this.rvGrammarPoints = rvGrammarPoints;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.includedRow = includedRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps bind's input the layout
    // root itself. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.page_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // not the last one found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) break missingId;
      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) break missingId;
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) break missingId;
      id = R.id.web_content;
      // The view's type is taken from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) break missingId;
      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) break missingId;
      id = R.id.tv_similar_sentence;
      TextView tvSimilarSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarSentence == null) break missingId;
      id = R.id.tv_similar_meaning;
      TextView tvSimilarMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarMeaning == null) break missingId;
      id = R.id.layout_main_components;
      LinearLayout layoutMainComponents = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainComponents == null) break missingId;
      id = R.id.rv_main_components;
      RecyclerView rvMainComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvMainComponents == null) break missingId;
      id = R.id.layout_grammar_points;
      LinearLayout layoutGrammarPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrammarPoints == null) break missingId;
      id = R.id.rv_grammar_points;
      RecyclerView rvGrammarPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvGrammarPoints == null) break missingId;
      id = R.id.btn_previous;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) break missingId;
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.included_row;
      // Looked up as a plain View because it is only handed on; GrammarQuickSearchBinding.bind
      // binds the children inside it. Checking for null first means a missing include is reported
      // under the included_row resource name.
      View includedRowView = ViewBindings.findChildViewById(rootView, id);
      if (includedRowView == null) break missingId;
      GrammarQuickSearchBinding includedRow = GrammarQuickSearchBinding.bind(includedRowView);
      // The root cast throws ClassCastException if the page layout's root is not a
      // ConstraintLayout.
      return new PageViewBinding((ConstraintLayout) rootView, btnBack, tvIndex, layoutNoInternet, layoutContent, webContent, tvMeaning, tvSimilarSentence, tvSimilarMeaning, layoutMainComponents, rvMainComponents, layoutGrammarPoints, rvGrammarPoints, btnPrevious, btnNext, includedRow);
    }
    // If, for example, tv_meaning is absent, every earlier lookup succeeded and the message ends
    // with the full resource name of R.id.tv_meaning.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
