/*
 * Binds the three text items of popup_more_words (search, filter and export) by id and throws with
 * the missing id's name if any of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Typed access to the popup's LinearLayout root and its three AppCompatTextView items; instances
 * come only from bind or the inflate methods.
 */
public final class PopupMoreWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView, so a view at this id whose class is neither AppCompatTextView nor a
   * subclass of it fails the cast during lookup in bind.
   */
  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatTextView btnFilter;

  @NonNull
  public final AppCompatTextView btnExport;

  private PopupMoreWordsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnSearch, @NonNull AppCompatTextView btnFilter, @NonNull AppCompatTextView btnExport) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnFilter = btnFilter;
    this.btnExport = btnExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_more_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      AppCompatTextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_export;
      AppCompatTextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must then be a
      // LinearLayout for the cast to pass.
      return new PopupMoreWordsBinding((LinearLayout) rootView, btnSearch, btnFilter, btnExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
