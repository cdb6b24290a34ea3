/*
 * Gives typed, final references to twenty-two views of R.layout.de_de_vocabulary under a
 * NestedScrollView root: LinearLayout containers, TextViews (several named as buttons), a
 * RecyclerView, a ProgressBar and an ImageView. The inflate overloads build the hierarchy and hand
 * it to bind, which checks the ids one by one in the same order the constructor takes them. Every
 * field is required, so a layout lacking any of these ids cannot be bound; bind throws a
 * NullPointerException naming the first absent one.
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

public final class DeDeVocabularyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView so callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutSi;

  @NonNull
  public final TextView tvSi;

  @NonNull
  public final LinearLayout layoutPlural;

  @NonNull
  public final TextView tvPlural;

  /**
   * The only ImageView in this binding, so iv_sound_plural is the one id here that must resolve to
   * an ImageView.
   */
  @NonNull
  public final ImageView ivSoundPlural;

  @NonNull
  public final LinearLayout layoutSynonym;

  @NonNull
  public final TextView tvSynonymWord;

  @NonNull
  public final LinearLayout layoutWordFamily;

  @NonNull
  public final TextView tvWordFamily;

  /**
   * Typed as the androidx RecyclerView; the layout must use that class at rv_means or the cast in
   * bind fails.
   */
  @NonNull
  public final RecyclerView rvMeans;

  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final LinearLayout layoutGptExplain;

  @NonNull
  public final TextView tvWordTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView btnExample;

  @NonNull
  public final TextView tvUsageCount;

  @NonNull
  public final LinearLayout layoutResult;

  /**
   * The only ProgressBar in this binding, found at progress_loading.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView btnUpgrade;

  /**
   * Parameter order mirrors the lookup order in bind; the constructor only stores references and
   * makes no checks, relying on bind to pass non-null views.
   */
  private DeDeVocabularyBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutSi, @NonNull TextView tvSi, @NonNull LinearLayout layoutPlural, @NonNull TextView tvPlural, @NonNull ImageView ivSoundPlural, @NonNull LinearLayout layoutSynonym, @NonNull TextView tvSynonymWord, @NonNull LinearLayout layoutWordFamily, @NonNull TextView tvWordFamily, @NonNull RecyclerView rvMeans, @NonNull TextView btnTranslate, @NonNull LinearLayout layoutGptExplain, @NonNull TextView tvWordTitle, @NonNull TextView tvQuestion, @NonNull TextView btnExplain, @NonNull TextView btnExample, @NonNull TextView tvUsageCount, @NonNull LinearLayout layoutResult, @NonNull ProgressBar progressLoading, @NonNull TextView tvExplain, @NonNull TextView tvExample, @NonNull TextView btnUpgrade) {
    this.rootView = rootView;
    this.layoutSi = layoutSi;
    this.tvSi = tvSi;
    this.layoutPlural = layoutPlural;
    this.tvPlural = tvPlural;
    this.ivSoundPlural = ivSoundPlural;
    this.layoutSynonym = layoutSynonym;
    this.tvSynonymWord = tvSynonymWord;
    this.layoutWordFamily = layoutWordFamily;
    this.tvWordFamily = tvWordFamily;
    this.rvMeans = rvMeans;
    this.btnTranslate = btnTranslate;
    this.layoutGptExplain = layoutGptExplain;
    this.tvWordTitle = tvWordTitle;
    this.tvQuestion = tvQuestion;
    this.btnExplain = btnExplain;
    this.btnExample = btnExample;
    this.tvUsageCount = tvUsageCount;
    this.layoutResult = layoutResult;
    this.progressLoading = progressLoading;
    this.tvExplain = tvExplain;
    this.tvExample = tvExample;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeDeVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeDeVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent can still supply layout params, then attaches by
    // hand; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.de_de_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeDeVocabularyBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tv_usage_count is missing, the sixteen lookups before it succeed, the break
    // leaves id at R.id.tv_usage_count, and the five views after it are never searched.
    missingId: {
      id = R.id.layout_si;
      LinearLayout layoutSi = ViewBindings.findChildViewById(rootView, id);
      if (layoutSi == null) {
        break missingId;
      }

      id = R.id.tv_si;
      TextView tvSi = ViewBindings.findChildViewById(rootView, id);
      if (tvSi == null) {
        break missingId;
      }

      // This and several later ids (tv_plural, iv_sound_plural, tv_synonym_word, tv_word_title,
      // tv_question) are also looked up by DeViVocabularyBinding; the R.id constants are the same,
      // but each bind searches only under the root it receives.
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

      // layout_synonym here is singular; DeViVocabularyBinding looks up layout_synonyms, a
      // different id.
      id = R.id.layout_synonym;
      LinearLayout layoutSynonym = ViewBindings.findChildViewById(rootView, id);
      if (layoutSynonym == null) {
        break missingId;
      }

      id = R.id.tv_synonym_word;
      TextView tvSynonymWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSynonymWord == null) {
        break missingId;
      }

      id = R.id.layout_word_family;
      LinearLayout layoutWordFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordFamily == null) {
        break missingId;
      }

      id = R.id.tv_word_family;
      TextView tvWordFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFamily == null) {
        break missingId;
      }

      id = R.id.rv_means;
      RecyclerView rvMeans = ViewBindings.findChildViewById(rootView, id);
      if (rvMeans == null) {
        break missingId;
      }

      // btn_translate, like btn_explain, btn_example and btn_upgrade, is bound as a TextView, so
      // only TextView methods are available on these fields without a cast.
      id = R.id.btn_translate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.layout_gpt_explain;
      LinearLayout layoutGptExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutGptExplain == null) {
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

      id = R.id.btn_explain;
      TextView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btn_example;
      TextView btnExample = ViewBindings.findChildViewById(rootView, id);
      if (btnExample == null) {
        break missingId;
      }

      id = R.id.tv_usage_count;
      TextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // The lookup is generic and casts to the declared local type, so a non-ProgressBar view at
      // progress_loading throws ClassCastException rather than taking the missing-id path.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of the layout; the twenty-two
      // children go in the constructor's order.
      return new DeDeVocabularyBinding((NestedScrollView) rootView, layoutSi, tvSi, layoutPlural, tvPlural, ivSoundPlural, layoutSynonym, tvSynonymWord, layoutWordFamily, tvWordFamily, rvMeans, btnTranslate, layoutGptExplain, tvWordTitle, tvQuestion, btnExplain, btnExample, tvUsageCount, layoutResult, progressLoading, tvExplain, tvExample, btnUpgrade);
    }
    // Reached only by a break; id still holds the failed lookup, which getResourceName turns into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
