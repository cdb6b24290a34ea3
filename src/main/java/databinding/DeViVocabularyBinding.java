/*
 * Gives typed, final references to twenty-two views of R.layout.de_vi_vocabulary under a
 * NestedScrollView root: LinearLayout containers, TextViews, one RecyclerView, one ProgressBar and
 * one ImageView. Both inflate overloads end in bind. bind resolves the ids in constructor order
 * and builds the instance only when all are present; otherwise it throws a NullPointerException
 * naming the first absent id. It shares several ids with DeDeVocabularyBinding but is a separate
 * type, so code written against one binding cannot be given the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeViVocabularyBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutSingular;

  @NonNull
  public final TextView tvSingular;

  @NonNull
  public final LinearLayout layoutPlural;

  @NonNull
  public final TextView tvPlural;

  @NonNull
  public final ImageView ivSoundPlural;

  @NonNull
  public final LinearLayout layoutSynonyms;

  @NonNull
  public final TextView tvSynonymWord;

  @NonNull
  public final LinearLayout layoutRelated;

  @NonNull
  public final TextView tvRelated;

  /**
   * Bound from recycler_view, the same id DevicesManagerBinding uses; the lookups stay separate
   * because each runs under its own root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutExplain;

  @NonNull
  public final LinearLayout layoutWordHeader;

  @NonNull
  public final TextView tvWordTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView btnVi;

  @NonNull
  public final TextView btnDe;

  @NonNull
  public final TextView tvFreeLimit;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Found at layout_loading but declared as ProgressBar, so only ProgressBar and View methods are
   * reachable through this field.
   */
  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final TextView tvExplainVi;

  @NonNull
  public final TextView tvExplainDe;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Stores the twenty-two views in the same order bind finds them; no validation happens here,
   * since bind only calls it after every lookup succeeded.
   */
  private DeViVocabularyBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutSingular, @NonNull TextView tvSingular, @NonNull LinearLayout layoutPlural, @NonNull TextView tvPlural, @NonNull ImageView ivSoundPlural, @NonNull LinearLayout layoutSynonyms, @NonNull TextView tvSynonymWord, @NonNull LinearLayout layoutRelated, @NonNull TextView tvRelated, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutExplain, @NonNull LinearLayout layoutWordHeader, @NonNull TextView tvWordTitle, @NonNull TextView tvQuestion, @NonNull TextView btnVi, @NonNull TextView btnDe, @NonNull TextView tvFreeLimit, @NonNull LinearLayout layoutContent, @NonNull ProgressBar layoutLoading, @NonNull TextView tvExplainVi, @NonNull TextView tvExplainDe, @NonNull TextView btnUpdate) {
    this.rootView = rootView;
    this.layoutSingular = layoutSingular;
    this.tvSingular = tvSingular;
    this.layoutPlural = layoutPlural;
    this.tvPlural = tvPlural;
    this.ivSoundPlural = ivSoundPlural;
    this.layoutSynonyms = layoutSynonyms;
    this.tvSynonymWord = tvSynonymWord;
    this.layoutRelated = layoutRelated;
    this.tvRelated = tvRelated;
    this.recyclerView = recyclerView;
    this.layoutExplain = layoutExplain;
    this.layoutWordHeader = layoutWordHeader;
    this.tvWordTitle = tvWordTitle;
    this.tvQuestion = tvQuestion;
    this.btnVi = btnVi;
    this.btnDe = btnDe;
    this.tvFreeLimit = tvFreeLimit;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.tvExplainVi = tvExplainVi;
    this.tvExplainDe = tvExplainDe;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeViVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeViVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, so attachment happens only through
    // addView below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.de_vi_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeViVocabularyBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if btn_de is missing, the fifteen lookups before it succeed, id stays
    // R.id.btn_de after the break, and the six ids from tv_free_limit to btn_update are never
    // searched.
    missingId: {
      id = R.id.layout_singular;
      LinearLayout layoutSingular = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingular == null) {
        break missingId;
      }

      id = R.id.tv_singular;
      TextView tvSingular = ViewBindings.findChildViewById(rootView, id);
      if (tvSingular == null) {
        break missingId;
      }

      // layout_plural, tv_plural, iv_sound_plural, tv_synonym_word, tv_word_title and tv_question
      // are also looked up by DeDeVocabularyBinding under its own root, so the two layouts can
      // each define them without conflict.
      id = R.id.layout_plural;
      LinearLayout layoutPlural = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlural == null) {
        break missingId;
      }

      id = R.id.tv_plural;
      TextView tvPlural = ViewBindings.findChildViewById(rootView, id);
      if (tvPlural == null) {
        break missingId;
      }

      id = R.id.iv_sound_plural;
      ImageView ivSoundPlural = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundPlural == null) {
        break missingId;
      }

      // Plural layout_synonyms, distinct from the layout_synonym id of DeDeVocabularyBinding.
      id = R.id.layout_synonyms;
      LinearLayout layoutSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSynonyms == null) {
        break missingId;
      }

      id = R.id.tv_synonym_word;
      TextView tvSynonymWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSynonymWord == null) {
        break missingId;
      }

      id = R.id.layout_related;
      LinearLayout layoutRelated = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelated == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      LinearLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.layout_word_header;
      LinearLayout layoutWordHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordHeader == null) {
        break missingId;
      }

      id = R.id.tv_word_title;
      TextView tvWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // btn_vi and btn_de are bound as TextViews, so only TextView methods are reachable on them
      // without a cast.
      id = R.id.btn_vi;
      TextView btnVi = ViewBindings.findChildViewById(rootView, id);
      if (btnVi == null) {
        break missingId;
      }

      id = R.id.btn_de;
      TextView btnDe = ViewBindings.findChildViewById(rootView, id);
      if (btnDe == null) {
        break missingId;
      }

      // tv_free_limit is required like every other view; a layout without it cannot be bound.
      id = R.id.tv_free_limit;
      TextView tvFreeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLimit == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The generic lookup casts to the declared local type, so a mismatched view class here
      // surfaces as ClassCastException, not the missing-view error.
      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.tv_explain_vi;
      TextView tvExplainVi = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainVi == null) {
        break missingId;
      }

      id = R.id.tv_explain_de;
      TextView tvExplainDe = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainDe == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of de_vi_vocabulary.
      return new DeViVocabularyBinding((NestedScrollView) rootView, layoutSingular, tvSingular, layoutPlural, tvPlural, ivSoundPlural, layoutSynonyms, tvSynonymWord, layoutRelated, tvRelated, recyclerView, layoutExplain, layoutWordHeader, tvWordTitle, tvQuestion, btnVi, btnDe, tvFreeLimit, layoutContent, layoutLoading, tvExplainVi, tvExplainDe, btnUpdate);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
