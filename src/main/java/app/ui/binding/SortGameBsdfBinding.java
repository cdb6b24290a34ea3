/*
 * Holds typed references to the views of the sort_game_bsdf layout: an image, three text views and
 * a button under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id once and fails at the first one it cannot find. After construction every public
 * field is non-null, and no view is looked up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class SortGameBsdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final AppCompatTextView tvTranslation;

  @NonNull
  public final AppCompatButton btnAction;

  private SortGameBsdfBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivResult, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWord, @NonNull AppCompatTextView tvTranslation, @NonNull AppCompatButton btnAction) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.tvTranslation = tvTranslation;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortGameBsdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortGameBsdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The view is added by hand below, which means bind always receives the layout's own
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.sort_game_bsdf, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortGameBsdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      AppCompatTextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new SortGameBsdfBinding((LinearLayout) rootView, ivResult, tvTitle, tvWord, tvTranslation, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
