/*
 * Gives typed access to the 23 named child views of the grammar_quick_search layout, whose root is
 * a LinearLayout. Both inflate methods funnel into bind, and a caller with an already inflated
 * root can call bind itself. bind searches for each id in declaration order. It constructs the
 * holder only when all 23 are present, and otherwise throws a NullPointerException naming the
 * first absent id. Fields are final and set once, so the holder shares no mutable state with its
 * callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.grammar_quick_search. */
public final class GrammarQuickSearchBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout; it is the same object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvWord;
  @NonNull
  public final MaterialCardView cardLevelQuickSearch;
  @NonNull
  public final TextView tvLevelQuickSearch;
  @NonNull
  public final TextView btnCurrentLang;
  /**
   * Typed as plain View, so bind accepts any view class under this id without a narrowing cast.
   */
  @NonNull
  public final View viewCurrentSelected;
  @NonNull
  public final TextView btnEnglish;
  @NonNull
  public final View viewEnglishSelected;
  @NonNull
  public final LinearLayout layoutWordInfo;
  @NonNull
  public final TextView tvPronounce;
  /**
   * LinearLayoutCompat from AppCompat, distinct from android.widget.LinearLayout. The layout must
   * declare this exact class or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rowSingular;
  @NonNull
  public final TextView tvSingularLabel;
  @NonNull
  public final TextView tvSingularQuickSearch;
  @NonNull
  public final LinearLayoutCompat rowPlural;
  @NonNull
  public final TextView tvPluralLabel;
  @NonNull
  public final TextView tvPluralQuickSearch;
  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so callers must
   * supply them.
   */
  @NonNull
  public final RecyclerView rvMeanings;
  @NonNull
  public final TextView tvNoteLabel;
  @NonNull
  public final TextView tvNote;
  @NonNull
  public final LinearLayout layoutActions;
  @NonNull
  public final ImageView btnWordAction;
  @NonNull
  public final ImageView btnNotebook;
  @NonNull
  public final ImageView btnCopy;
  @NonNull
  public final TextView btnDetail;

  /**
   * Private; bind is the only caller and calls it only after every lookup returned non-null.
   */
  private GrammarQuickSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull MaterialCardView cardLevelQuickSearch, @NonNull TextView tvLevelQuickSearch, @NonNull TextView btnCurrentLang, @NonNull View viewCurrentSelected, @NonNull TextView btnEnglish, @NonNull View viewEnglishSelected, @NonNull LinearLayout layoutWordInfo, @NonNull TextView tvPronounce, @NonNull LinearLayoutCompat rowSingular, @NonNull TextView tvSingularLabel, @NonNull TextView tvSingularQuickSearch, @NonNull LinearLayoutCompat rowPlural, @NonNull TextView tvPluralLabel, @NonNull TextView tvPluralQuickSearch, @NonNull RecyclerView rvMeanings, @NonNull TextView tvNoteLabel, @NonNull TextView tvNote, @NonNull LinearLayout layoutActions, @NonNull ImageView btnWordAction, @NonNull ImageView btnNotebook, @NonNull ImageView btnCopy, @NonNull TextView btnDetail) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.cardLevelQuickSearch = cardLevelQuickSearch;
    this.tvLevelQuickSearch = tvLevelQuickSearch;
    this.btnCurrentLang = btnCurrentLang;
    this.viewCurrentSelected = viewCurrentSelected;
    this.btnEnglish = btnEnglish;
    this.viewEnglishSelected = viewEnglishSelected;
    this.layoutWordInfo = layoutWordInfo;
    this.tvPronounce = tvPronounce;
    this.rowSingular = rowSingular;
    this.tvSingularLabel = tvSingularLabel;
    this.tvSingularQuickSearch = tvSingularQuickSearch;
    this.rowPlural = rowPlural;
    this.tvPluralLabel = tvPluralLabel;
    this.tvPluralQuickSearch = tvPluralQuickSearch;
    this.rvMeanings = rvMeanings;
    this.tvNoteLabel = tvNoteLabel;
    this.tvNote = tvNote;
    this.layoutActions = layoutActions;
    this.btnWordAction = btnWordAction;
    this.btnNotebook = btnNotebook;
    this.btnCopy = btnCopy;
    this.btnDetail = btnDetail;
  }

  /**
   * Covariant return lets callers use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree comes back detached and without parent
   * layout params.
   */
  @NonNull
  public static GrammarQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.grammar_quick_search, parent, false);
    // Attaches at most once. A null parent with attachToParent true throws NullPointerException
    // here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static GrammarQuickSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each statement pair first records the id it is about to look for, then breaks out of the
    // block if the lookup returns null. That ordering is why id identifies the culprit when the
    // throw below runs.
    missingId: {
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) break missingId;
      id = R.id.card_level_quick_search;
      // The generic lookup casts to MaterialCardView on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      MaterialCardView cardLevelQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardLevelQuickSearch == null) break missingId;
      id = R.id.tv_level_quick_search;
      TextView tvLevelQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelQuickSearch == null) break missingId;
      id = R.id.btn_current_lang;
      TextView btnCurrentLang = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLang == null) break missingId;
      id = R.id.view_current_selected;
      View viewCurrentSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentSelected == null) break missingId;
      id = R.id.btn_english;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) break missingId;
      id = R.id.view_english_selected;
      View viewEnglishSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewEnglishSelected == null) break missingId;
      id = R.id.layout_word_info;
      LinearLayout layoutWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordInfo == null) break missingId;
      id = R.id.tv_pronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) break missingId;
      id = R.id.row_singular;
      LinearLayoutCompat rowSingular = ViewBindings.findChildViewById(rootView, id);
      if (rowSingular == null) break missingId;
      id = R.id.tv_singular_label;
      TextView tvSingularLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingularLabel == null) break missingId;
      id = R.id.tv_singular_quick_search;
      TextView tvSingularQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSingularQuickSearch == null) break missingId;
      id = R.id.row_plural;
      LinearLayoutCompat rowPlural = ViewBindings.findChildViewById(rootView, id);
      if (rowPlural == null) break missingId;
      id = R.id.tv_plural_label;
      TextView tvPluralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPluralLabel == null) break missingId;
      id = R.id.tv_plural_quick_search;
      TextView tvPluralQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPluralQuickSearch == null) break missingId;
      id = R.id.rv_meanings;
      // Lookups continue in the same fixed order. Example: if every view up to
      // tv_plural_quick_search exists but rv_meanings does not, id holds R.id.rv_meanings when the
      // break fires.
      RecyclerView rvMeanings = ViewBindings.findChildViewById(rootView, id);
      if (rvMeanings == null) break missingId;
      id = R.id.tv_note_label;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) break missingId;
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) break missingId;
      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) break missingId;
      id = R.id.btn_word_action;
      ImageView btnWordAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWordAction == null) break missingId;
      id = R.id.btn_notebook;
      ImageView btnNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnNotebook == null) break missingId;
      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) break missingId;
      // Reached only when all 23 lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new GrammarQuickSearchBinding((LinearLayout) rootView, tvWord, cardLevelQuickSearch, tvLevelQuickSearch, btnCurrentLang, viewCurrentSelected, btnEnglish, viewEnglishSelected, layoutWordInfo, tvPronounce, rowSingular, tvSingularLabel, tvSingularQuickSearch, rowPlural, tvPluralLabel, tvPluralQuickSearch, rvMeanings, tvNoteLabel, tvNote, layoutActions, btnWordAction, btnNotebook, btnCopy, btnDetail);
    }
    // Builds the message from the resource name of the last id tried, which is the first one found
    // missing, for example "Missing required view with ID: <package>:id/rv_meanings".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
