/*
 * Binds the item_word_review layout: six texts (word, phonetic, meaning, genus, plural, note) and
 * six image views for speak, note, add-to-notebook, remember, edit and delete, all under a
 * LinearLayout root. Both inflate methods end in bind, which resolves all twelve children in
 * declaration order. The first missing child stops the bind with a NullPointerException that names
 * it, so callers never get a binding with absent views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemWordReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final AppCompatTextView tvPhonetic;

  @NonNull
  public final AppCompatTextView tvMean;

  @NonNull
  public final AppCompatTextView tvGenus;

  @NonNull
  public final AppCompatTextView tvPlural;

  @NonNull
  public final AppCompatTextView tvNote;

  /**
   * The btn fields are AppCompatImageView, not Button, so they respond to clicks only through
   * listeners that callers set on them.
   */
  @NonNull
  public final AppCompatImageView btnSpeak;

  @NonNull
  public final AppCompatImageView btnNote;

  @NonNull
  public final AppCompatImageView btnAddNotebook;

  @NonNull
  public final AppCompatImageView btnRemember;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final AppCompatImageView btnDelete;

  /**
   * Private, so instances exist only through bind, which passes only views that passed their null
   * checks.
   */
  private ItemWordReviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvWord, @NonNull AppCompatTextView tvPhonetic, @NonNull AppCompatTextView tvMean, @NonNull AppCompatTextView tvGenus, @NonNull AppCompatTextView tvPlural, @NonNull AppCompatTextView tvNote, @NonNull AppCompatImageView btnSpeak, @NonNull AppCompatImageView btnNote, @NonNull AppCompatImageView btnAddNotebook, @NonNull AppCompatImageView btnRemember, @NonNull AppCompatImageView btnEdit, @NonNull AppCompatImageView btnDelete) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvPhonetic = tvPhonetic;
    this.tvMean = tvMean;
    this.tvGenus = tvGenus;
    this.tvPlural = tvPlural;
    this.tvNote = tvNote;
    this.btnSpeak = btnSpeak;
    this.btnNote = btnNote;
    this.btnAddNotebook = btnAddNotebook;
    this.btnRemember = btnRemember;
    this.btnEdit = btnEdit;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is unattached and its root layout_* attributes have no
    // container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the row root is what gets returned; addView afterward
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReviewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one id variable. For example, if btn_edit is absent, the first ten
    // succeed, id becomes R.id.btn_edit, the check breaks out, and btn_delete is never looked up.
    missingId: {
      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      AppCompatTextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      AppCompatTextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_genus;
      AppCompatTextView tvGenus = ViewBindings.findChildViewById(rootView, id);
      if (tvGenus == null) {
        break missingId;
      }

      id = R.id.tv_plural;
      AppCompatTextView tvPlural = ViewBindings.findChildViewById(rootView, id);
      if (tvPlural == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      AppCompatImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btn_note;
      AppCompatImageView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_add_notebook;
      AppCompatImageView btnAddNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNotebook == null) {
        break missingId;
      }

      id = R.id.btn_remember;
      AppCompatImageView btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all twelve children are non-null at this
      // point.
      return new ItemWordReviewBinding((LinearLayout) rootView, tvWord, tvPhonetic, tvMean, tvGenus, tvPlural, tvNote, btnSpeak, btnNote, btnAddNotebook, btnRemember, btnEdit, btnDelete);
    }
    // Reached only through break; the full resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
