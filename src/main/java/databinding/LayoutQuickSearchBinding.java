/*
 * Gives typed access to every view of the quick-search layout, so callers can read and update them
 * without their own lookups. An instance comes from an inflate method, which builds the tree and
 * hands its root to bind, or from bind called on a tree inflated elsewhere. bind resolves the
 * twenty-four child ids in turn, stops at the first absent one and throws, so an instance exists
 * only when all of them were found. The object keeps no other state, and its references stay tied
 * to the tree that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import mobi.belmevex.easygerman.R;

/** Views of layout_quick_search.xml. */
public final class LayoutQuickSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardQuickSearch;

  @NonNull
  public final TextView tvWordQuickSearch;

  @NonNull
  public final MaterialCardView cardLevelQuickSearch;

  @NonNull
  public final TextView tvLevelQuickSearch;

  /**
   * Declared as TextView, so the element with this id may be a TextView or any subclass; a view of
   * an unrelated class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnCurrentLang;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, and callers get
   * only the View API, such as visibility and background, without a cast.
   */
  @NonNull
  public final View indicatorCurrentLang;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final View indicatorEnglish;

  @NonNull
  public final ProgressBar progressQuickSearch;

  @NonNull
  public final LinearLayout layoutContentQuickSearch;

  /**
   * LinearLayoutCompat comes from AppCompat and is not a superclass of LinearLayout, so this row
   * and rowPlural must be LinearLayoutCompat, or a subclass of it, in the layout.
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
   * A RecyclerView shows no items until it has a LayoutManager and an adapter, and this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvMeanQuickSearch;

  @NonNull
  public final ImageView ivNoteQuickSearch;

  @NonNull
  public final TextView tvNoteQuickSearch;

  @NonNull
  public final LinearLayout layoutActionsQuickSearch;

  @NonNull
  public final ImageView btnSpeakQuickSearch;

  @NonNull
  public final ImageView btnAddQuickSearch;

  @NonNull
  public final ImageView btnCopyQuickSearch;

  @NonNull
  public final TextView btnSeeMoreQuickSearch;

  /**
   * Private, so bind is the only caller and supplies non-null views; the constructor only stores
   * them.
   */
  private LayoutQuickSearchBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardQuickSearch, @NonNull TextView tvWordQuickSearch, @NonNull MaterialCardView cardLevelQuickSearch, @NonNull TextView tvLevelQuickSearch, @NonNull TextView btnCurrentLang, @NonNull View indicatorCurrentLang, @NonNull TextView btnEnglish, @NonNull View indicatorEnglish, @NonNull ProgressBar progressQuickSearch, @NonNull LinearLayout layoutContentQuickSearch, @NonNull LinearLayoutCompat rowSingular, @NonNull TextView tvSingularLabel, @NonNull TextView tvSingularQuickSearch, @NonNull LinearLayoutCompat rowPlural, @NonNull TextView tvPluralLabel, @NonNull TextView tvPluralQuickSearch, @NonNull RecyclerView rvMeanQuickSearch, @NonNull ImageView ivNoteQuickSearch, @NonNull TextView tvNoteQuickSearch, @NonNull LinearLayout layoutActionsQuickSearch, @NonNull ImageView btnSpeakQuickSearch, @NonNull ImageView btnAddQuickSearch, @NonNull ImageView btnCopyQuickSearch, @NonNull TextView btnSeeMoreQuickSearch) {
    this.rootView = rootView;
    this.cardQuickSearch = cardQuickSearch;
    this.tvWordQuickSearch = tvWordQuickSearch;
    this.cardLevelQuickSearch = cardLevelQuickSearch;
    this.tvLevelQuickSearch = tvLevelQuickSearch;
    this.btnCurrentLang = btnCurrentLang;
    this.indicatorCurrentLang = indicatorCurrentLang;
    this.btnEnglish = btnEnglish;
    this.indicatorEnglish = indicatorEnglish;
    this.progressQuickSearch = progressQuickSearch;
    this.layoutContentQuickSearch = layoutContentQuickSearch;
    this.rowSingular = rowSingular;
    this.tvSingularLabel = tvSingularLabel;
    this.tvSingularQuickSearch = tvSingularQuickSearch;
    this.rowPlural = rowPlural;
    this.tvPluralLabel = tvPluralLabel;
    this.tvPluralQuickSearch = tvPluralQuickSearch;
    this.rvMeanQuickSearch = rvMeanQuickSearch;
    this.ivNoteQuickSearch = ivNoteQuickSearch;
    this.tvNoteQuickSearch = tvNoteQuickSearch;
    this.layoutActionsQuickSearch = layoutActionsQuickSearch;
    this.btnSpeakQuickSearch = btnSpeakQuickSearch;
    this.btnAddQuickSearch = btnAddQuickSearch;
    this.btnCopyQuickSearch = btnCopyQuickSearch;
    this.btnSeeMoreQuickSearch = btnSeeMoreQuickSearch;
  }

  /**
   * Returns the same object on every call, narrowed from View to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns the root's layout_ attributes into no LayoutParams, so a
   * container that adds the root later applies its own defaults.
   */
  @NonNull
  public static LayoutQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static LayoutQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. Passing parent still builds
    // LayoutParams of the parent's type, and the call returns the layout root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.layout_quick_search, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind throws, the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the ids below. The lookups run in field order,
   * and only the first missing id is reported.
   */
  @NonNull
  public static LayoutQuickSearchBinding bind(@NonNull View rootView) {
    int id;
    // On every failed lookup, id still holds the id being tried, and break jumps past the return
    // to the shared throw. The label and the String local after the block share a name, but Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.card_quick_search;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here instead of breaking.
      MaterialCardView cardQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickSearch == null) {
        break missingId;
      }

      id = R.id.tv_word_quick_search;
      TextView tvWordQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvWordQuickSearch == null) {
        break missingId;
      }

      id = R.id.card_level_quick_search;
      MaterialCardView cardLevelQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardLevelQuickSearch == null) {
        break missingId;
      }

      id = R.id.tv_level_quick_search;
      TextView tvLevelQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelQuickSearch == null) {
        break missingId;
      }

      id = R.id.btn_current_lang;
      TextView btnCurrentLang = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLang == null) {
        break missingId;
      }

      id = R.id.indicator_current_lang;
      View indicatorCurrentLang = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCurrentLang == null) {
        break missingId;
      }

      id = R.id.btn_english;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.indicator_english;
      View indicatorEnglish = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEnglish == null) {
        break missingId;
      }

      id = R.id.progress_quick_search;
      ProgressBar progressQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressQuickSearch == null) {
        break missingId;
      }

      id = R.id.layout_content_quick_search;
      LinearLayout layoutContentQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentQuickSearch == null) {
        break missingId;
      }

      id = R.id.row_singular;
      LinearLayoutCompat rowSingular = ViewBindings.findChildViewById(rootView, id);
      if (rowSingular == null) {
        break missingId;
      }

      id = R.id.tv_singular_label;
      TextView tvSingularLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingularLabel == null) {
        break missingId;
      }

      id = R.id.tv_singular_quick_search;
      TextView tvSingularQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSingularQuickSearch == null) {
        break missingId;
      }

      id = R.id.row_plural;
      LinearLayoutCompat rowPlural = ViewBindings.findChildViewById(rootView, id);
      if (rowPlural == null) {
        break missingId;
      }

      id = R.id.tv_plural_label;
      TextView tvPluralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPluralLabel == null) {
        break missingId;
      }

      id = R.id.tv_plural_quick_search;
      TextView tvPluralQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPluralQuickSearch == null) {
        break missingId;
      }

      id = R.id.rv_mean_quick_search;
      RecyclerView rvMeanQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMeanQuickSearch == null) {
        break missingId;
      }

      id = R.id.iv_note_quick_search;
      ImageView ivNoteQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteQuickSearch == null) {
        break missingId;
      }

      id = R.id.tv_note_quick_search;
      TextView tvNoteQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteQuickSearch == null) {
        break missingId;
      }

      id = R.id.layout_actions_quick_search;
      LinearLayout layoutActionsQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsQuickSearch == null) {
        break missingId;
      }

      id = R.id.btn_speak_quick_search;
      ImageView btnSpeakQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakQuickSearch == null) {
        break missingId;
      }

      id = R.id.btn_add_quick_search;
      ImageView btnAddQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQuickSearch == null) {
        break missingId;
      }

      id = R.id.btn_copy_quick_search;
      ImageView btnCopyQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQuickSearch == null) {
        break missingId;
      }

      id = R.id.btn_see_more_quick_search;
      TextView btnSeeMoreQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreQuickSearch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many are TextViews, so swapping
      // two of them would compile and silently bind the wrong views.
      return new LayoutQuickSearchBinding((RelativeLayout) rootView, cardQuickSearch, tvWordQuickSearch, cardLevelQuickSearch, tvLevelQuickSearch, btnCurrentLang, indicatorCurrentLang, btnEnglish, indicatorEnglish, progressQuickSearch, layoutContentQuickSearch, rowSingular, tvSingularLabel, tvSingularQuickSearch, rowPlural, tvPluralLabel, tvPluralQuickSearch, rvMeanQuickSearch, ivNoteQuickSearch, tvNoteQuickSearch, layoutActionsQuickSearch, btnSpeakQuickSearch, btnAddQuickSearch, btnCopyQuickSearch, btnSeeMoreQuickSearch);
    }
    // getResourceName renders the id as package:type/entry. For example, if tv_plural_label is
    // absent, id equals R.id.tv_plural_label at the break and the message ends in
    // :id/tv_plural_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
