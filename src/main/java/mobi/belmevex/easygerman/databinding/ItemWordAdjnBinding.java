/*
 * Binds the item_word_adjn layout, which has a LinearLayout root, to two ConstraintLayouts and
 * four TextViews, paired by the suffixes 1 and 2. inflate builds the tree and passes it to bind.
 * bind resolves every id under the root and only then calls the private constructor, so a returned
 * holder always has all six views.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class ItemWordAdjnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The suffixed fields are independent references. bind checks only that each id exists under the
   * root, not which container holds which text view.
   */
  @NonNull
  public final ConstraintLayout constraintContent1;

  @NonNull
  public final ConstraintLayout constraintContent2;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvKind1;

  @NonNull
  public final TextView tvKind2;

  private ItemWordAdjnBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintContent1,
      @NonNull ConstraintLayout constraintContent2, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvKind1, @NonNull TextView tvKind2) {
    this.rootView = rootView;
    this.constraintContent1 = constraintContent1;
    this.constraintContent2 = constraintContent2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvKind1 = tvKind1;
    this.tvKind2 = tvKind2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordAdjnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordAdjnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_adjn, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root itself. If parent is null, this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordAdjnBinding bind(@NonNull View rootView) {
    // Falls through to the error below with the id of the first missing child view.
    int id;
    // Lookups run constraint_content_1, constraint_content_2, tv_content_1, tv_content_2,
    // tv_kind_1, tv_kind_2. If tv_content_2 and tv_kind_1 are both absent, id still holds
    // tv_content_2 when the block exits, so only that id is reported.
    missingId: {
      id = R.id.constraint_content_1;
      ConstraintLayout constraintContent1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContent1 == null) {
        break missingId;
      }

      id = R.id.constraint_content_2;
      ConstraintLayout constraintContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_kind_1;
      TextView tvKind1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKind1 == null) {
        break missingId;
      }

      id = R.id.tv_kind_2;
      TextView tvKind2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKind2 == null) {
        break missingId;
      }

      return new ItemWordAdjnBinding((LinearLayout) rootView, constraintContent1, constraintContent2,
          tvContent1, tvContent2, tvKind1, tvKind2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
