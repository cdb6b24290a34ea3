/*
 * Binds the item_word_auto_translation_mark layout, which has a ConstraintLayout root, to a
 * Guideline and a TextView. Both inflate overloads end in bind, which finds the two children under
 * the root and builds the holder only when both exist. Otherwise it throws NullPointerException
 * with the resource name of the first absent child.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class ItemWordAutoTranslationMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view that only positions siblings. bind still
   * requires it by id, so removing it from the layout makes every bind fail.
   */
  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final TextView tvGgTrans;

  private ItemWordAutoTranslationMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline16, @NonNull TextView tvGgTrans) {
    this.rootView = rootView;
    this.guideline16 = guideline16;
    this.tvGgTrans = tvGgTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordAutoTranslationMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordAutoTranslationMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_auto_translation_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordAutoTranslationMarkBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.tv_gg_trans;
      TextView tvGgTrans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGgTrans == null) {
        break missingId;
      }

      // The root is cast, not looked up. Its type must be ConstraintLayout, or this throws
      // ClassCastException after both children were found.
      return new ItemWordAutoTranslationMarkBinding((ConstraintLayout) rootView, guideline16,
          tvGgTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
