/*
 * Collects ten required child views of the included_footer_2 layout into final public fields under
 * a LinearLayout root; among them are two AppCompatImageView controls, a RecyclerView and an edit
 * field. Both inflate overloads end in bind, which checks every child in a fixed order and builds
 * the instance only when all are found. The first missing child stops the remaining lookups and is
 * named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * All eleven references are set once in the private constructor, which only bind calls after its
 * null checks, so an instance never holds a null view.
 */
public final class IncludedFooterBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPageControls;

  @NonNull
  public final AppCompatImageView btnPrevPage;

  @NonNull
  public final AppCompatTextView tvCurrentPage;

  @NonNull
  public final AppCompatImageView btnNextPage;

  @NonNull
  public final View viewPageDivider;

  @NonNull
  public final LinearLayout btnWordsPerPage;

  @NonNull
  public final AppCompatTextView tvWordsPerPage;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final AppCompatEditText edtPage;

  @NonNull
  public final AppCompatTextView btnGoPage;

  private IncludedFooterBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPageControls, @NonNull AppCompatImageView btnPrevPage, @NonNull AppCompatTextView tvCurrentPage, @NonNull AppCompatImageView btnNextPage, @NonNull View viewPageDivider, @NonNull LinearLayout btnWordsPerPage, @NonNull AppCompatTextView tvWordsPerPage, @NonNull RecyclerView rvPages, @NonNull AppCompatEditText edtPage, @NonNull AppCompatTextView btnGoPage) {
    this.rootView = rootView;
    this.layoutPageControls = layoutPageControls;
    this.btnPrevPage = btnPrevPage;
    this.tvCurrentPage = tvCurrentPage;
    this.btnNextPage = btnNextPage;
    this.viewPageDivider = viewPageDivider;
    this.btnWordsPerPage = btnWordsPerPage;
    this.tvWordsPerPage = tvWordsPerPage;
    this.rvPages = rvPages;
    this.edtPage = edtPage;
    this.btnGoPage = btnGoPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFooterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedFooterBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params.
    // addView below attaches the view and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.included_footer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFooterBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id assigned last survives a break and names
    // the view that was missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result breaks out with id on that view.
      // Example: if the first two views exist but tv_current_page does not, the third check breaks
      // with id equal to R.id.tv_current_page, and the seven later lookups never run.
      id = R.id.layout_page_controls;
      // The result type is inferred from the variable, so a view of an unrelated class under this
      // id throws ClassCastException here rather than breaking out.
      LinearLayout layoutPageControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageControls == null) {
        break missingId;
      }

      id = R.id.btn_prev_page;
      AppCompatImageView btnPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      AppCompatTextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.btn_next_page;
      AppCompatImageView btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.view_page_divider;
      // Typed as plain View, so any view class under view_page_divider passes.
      View viewPageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPageDivider == null) {
        break missingId;
      }

      id = R.id.btn_words_per_page;
      LinearLayout btnWordsPerPage = ViewBindings.findChildViewById(rootView, id);
      if (btnWordsPerPage == null) {
        break missingId;
      }

      id = R.id.tv_words_per_page;
      AppCompatTextView tvWordsPerPage = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsPerPage == null) {
        break missingId;
      }

      id = R.id.rv_pages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.edt_page;
      AppCompatEditText edtPage = ViewBindings.findChildViewById(rootView, id);
      if (edtPage == null) {
        break missingId;
      }

      id = R.id.btn_go_page;
      AppCompatTextView btnGoPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast still throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new IncludedFooterBinding2((LinearLayout) rootView, layoutPageControls, btnPrevPage, tvCurrentPage, btnNextPage, viewPageDivider, btnWordsPerPage, tvWordsPerPage, rvPages, edtPage, btnGoPage);
    }
    // getResourceName gives the package:id/name form, so in the example above the message ends in
    // id/tv_current_page rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
