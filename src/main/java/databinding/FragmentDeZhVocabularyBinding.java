/*
 * Gives typed access to the 22 child views of fragment_de_zh_vocabulary, whose root is a
 * NestedScrollView. The children are text views, linear layouts, an image, a RecyclerView, a
 * ProgressBar and a plain divider View. inflate creates the tree and calls bind. bind resolves
 * every child by id in a fixed order and returns a binding only when all of them exist. Otherwise
 * it throws, naming the earliest missing id in that order. Callers read the public final fields
 * directly; nothing here changes them after construction.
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

public final class FragmentDeZhVocabularyBinding implements ViewBinding {
  /**
   * The whole layout sits under a scrolling root, and getRoot returns it typed as
   * NestedScrollView; bind casts to that type, so a different root element fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout wordFamilyLabelLayout;

  @NonNull
  public final TextView singularTv;

  @NonNull
  public final LinearLayout filterGroup;

  @NonNull
  public final TextView synonymsTv;

  @NonNull
  public final ImageView ivSoundPlural;

  @NonNull
  public final LinearLayout viewSyns;

  @NonNull
  public final TextView tvSynonymWord;

  @NonNull
  public final LinearLayout wordFamilySection;

  @NonNull
  public final TextView wordFamilyTv;

  @NonNull
  public final RecyclerView dictionaryRecyclerview;

  @NonNull
  public final TextView filterTranslate;

  /**
   * Bound only as a View, so callers can change its visibility or layout but get no
   * widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gptSectionTitle;

  @NonNull
  public final TextView gptSheetTitle;

  @NonNull
  public final TextView contentCorrectWord;

  @NonNull
  public final TextView contentComebackWord;

  @NonNull
  public final TextView filterLimit;

  /**
   * rcvButton is typed LinearLayout, so the layout element with id rcv_button must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rcvButton;

  /**
   * ProgressBar handle shown or hidden by callers through standard View visibility.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView contentExplainCorrect;

  @NonNull
  public final TextView contentExplainComeback;

  /**
   * btnExplainWord is a TextView, so any click handling is attached through View's listener
   * methods rather than Button-specific ones.
   */
  @NonNull
  public final TextView btnExplainWord;

  /**
   * Only bind calls this, passing views in the same order as the field declarations; all 22 have
   * been checked non-null beforehand.
   */
  private FragmentDeZhVocabularyBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout wordFamilyLabelLayout, @NonNull TextView singularTv, @NonNull LinearLayout filterGroup, @NonNull TextView synonymsTv, @NonNull ImageView ivSoundPlural, @NonNull LinearLayout viewSyns, @NonNull TextView tvSynonymWord, @NonNull LinearLayout wordFamilySection, @NonNull TextView wordFamilyTv, @NonNull RecyclerView dictionaryRecyclerview, @NonNull TextView filterTranslate, @NonNull View divider, @NonNull TextView gptSectionTitle, @NonNull TextView gptSheetTitle, @NonNull TextView contentCorrectWord, @NonNull TextView contentComebackWord, @NonNull TextView filterLimit, @NonNull LinearLayout rcvButton, @NonNull ProgressBar loadingView, @NonNull TextView contentExplainCorrect, @NonNull TextView contentExplainComeback, @NonNull TextView btnExplainWord) {
    this.rootView = rootView;
    this.wordFamilyLabelLayout = wordFamilyLabelLayout;
    this.singularTv = singularTv;
    this.filterGroup = filterGroup;
    this.synonymsTv = synonymsTv;
    this.ivSoundPlural = ivSoundPlural;
    this.viewSyns = viewSyns;
    this.tvSynonymWord = tvSynonymWord;
    this.wordFamilySection = wordFamilySection;
    this.wordFamilyTv = wordFamilyTv;
    this.dictionaryRecyclerview = dictionaryRecyclerview;
    this.filterTranslate = filterTranslate;
    this.divider = divider;
    this.gptSectionTitle = gptSectionTitle;
    this.gptSheetTitle = gptSheetTitle;
    this.contentCorrectWord = contentCorrectWord;
    this.contentComebackWord = contentComebackWord;
    this.filterLimit = filterLimit;
    this.rcvButton = rcvButton;
    this.loadingView = loadingView;
    this.contentExplainCorrect = contentExplainCorrect;
    this.contentExplainComeback = contentExplainComeback;
    this.btnExplainWord = btnExplainWord;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeZhVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the NestedScrollView root is created without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeZhVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding explicitly keeps the root from being attached twice;
    // attachToParent=true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_de_zh_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeZhVocabularyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break happens it still refers to the view
    // that was not found.
    missingId: {
      // Lookup order decides which missing id is reported: if both synonyms_tv and word_family_tv
      // are absent, the error names synonyms_tv because it is checked first.
      id = R.id.word_family_label_layout;
      LinearLayout wordFamilyLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordFamilyLabelLayout == null) {
        break missingId;
      }

      id = R.id.singular_tv;
      TextView singularTv = ViewBindings.findChildViewById(rootView, id);
      if (singularTv == null) {
        break missingId;
      }

      id = R.id.filter_group;
      LinearLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.synonyms_tv;
      TextView synonymsTv = ViewBindings.findChildViewById(rootView, id);
      if (synonymsTv == null) {
        break missingId;
      }

      id = R.id.iv_sound_plural;
      ImageView ivSoundPlural = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundPlural == null) {
        break missingId;
      }

      id = R.id.view_syns;
      LinearLayout viewSyns = ViewBindings.findChildViewById(rootView, id);
      if (viewSyns == null) {
        break missingId;
      }

      id = R.id.tv_synonym_word;
      TextView tvSynonymWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSynonymWord == null) {
        break missingId;
      }

      id = R.id.word_family_section;
      LinearLayout wordFamilySection = ViewBindings.findChildViewById(rootView, id);
      if (wordFamilySection == null) {
        break missingId;
      }

      id = R.id.word_family_tv;
      TextView wordFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (wordFamilyTv == null) {
        break missingId;
      }

      // The RecyclerView only gets a typed reference here; no adapter or layout manager is set, so
      // the caller must supply both before items appear.
      id = R.id.dictionary_recyclerview;
      RecyclerView dictionaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_translate;
      TextView filterTranslate = ViewBindings.findChildViewById(rootView, id);
      if (filterTranslate == null) {
        break missingId;
      }

      // Resolved as a generic View, so any element type carrying the divider id satisfies this
      // check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gpt_section_title;
      TextView gptSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (gptSectionTitle == null) {
        break missingId;
      }

      id = R.id.gpt_sheet_title;
      TextView gptSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (gptSheetTitle == null) {
        break missingId;
      }

      id = R.id.content_correct_word;
      TextView contentCorrectWord = ViewBindings.findChildViewById(rootView, id);
      if (contentCorrectWord == null) {
        break missingId;
      }

      id = R.id.content_comeback_word;
      TextView contentComebackWord = ViewBindings.findChildViewById(rootView, id);
      if (contentComebackWord == null) {
        break missingId;
      }

      id = R.id.filter_limit;
      TextView filterLimit = ViewBindings.findChildViewById(rootView, id);
      if (filterLimit == null) {
        break missingId;
      }

      id = R.id.rcv_button;
      LinearLayout rcvButton = ViewBindings.findChildViewById(rootView, id);
      if (rcvButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.content_explain_correct;
      TextView contentExplainCorrect = ViewBindings.findChildViewById(rootView, id);
      if (contentExplainCorrect == null) {
        break missingId;
      }

      id = R.id.content_explain_comeback;
      TextView contentExplainComeback = ViewBindings.findChildViewById(rootView, id);
      if (contentExplainComeback == null) {
        break missingId;
      }

      id = R.id.btn_explain_word;
      TextView btnExplainWord = ViewBindings.findChildViewById(rootView, id);
      if (btnExplainWord == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so the returned binding never holds a null
      // field.
      return new FragmentDeZhVocabularyBinding((NestedScrollView) rootView, wordFamilyLabelLayout, singularTv, filterGroup, synonymsTv, ivSoundPlural, viewSyns, tvSynonymWord, wordFamilySection, wordFamilyTv, dictionaryRecyclerview, filterTranslate, divider, gptSectionTitle, gptSheetTitle, contentCorrectWord, contentComebackWord, filterLimit, rcvButton, loadingView, contentExplainCorrect, contentExplainComeback, btnExplainWord);
    }
    // getResourceName converts the leftover id into a full resource name; with only
    // btn_explain_word missing, the 21 earlier checks pass and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
