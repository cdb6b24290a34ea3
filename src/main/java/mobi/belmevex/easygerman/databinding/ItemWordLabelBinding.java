/*
 * Keeps direct, typed references to the views of the item_word_label layout. The root is a
 * LinearLayout holding three text views, three image views, a tag text view, a nested LinearLayout
 * and six tag text views. Both inflate overloads build the layout and pass it to bind. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find, so an instance
 * exists only when all thirteen children were found. getRoot hands back the root, which callers
 * add to the screen.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ItemWordLabelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException before this object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWordDt;

  @NonNull
  public final TextView tvDE;

  @NonNull
  public final ImageView imgDE;

  @NonNull
  public final ImageView ivAddToNotebookDt;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvGoetheTag;

  @NonNull
  public final LinearLayout horizontalScrollTag;

  @NonNull
  public final TextView tvTagAll;

  @NonNull
  public final TextView tvTagDeVi;

  @NonNull
  public final TextView tvTagSentences;

  @NonNull
  public final TextView tvTagMajor;

  @NonNull
  public final TextView tvTagSynonymous;

  @NonNull
  public final TextView tvTagGrammar;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup succeeded; no
   * field is ever null.
   */
  private ItemWordLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWordDt, @NonNull TextView tvDE, @NonNull ImageView imgDE, @NonNull ImageView ivAddToNotebookDt, @NonNull ImageView ivReport, @NonNull TextView tvGoetheTag, @NonNull LinearLayout horizontalScrollTag, @NonNull TextView tvTagAll, @NonNull TextView tvTagDeVi, @NonNull TextView tvTagSentences, @NonNull TextView tvTagMajor, @NonNull TextView tvTagSynonymous, @NonNull TextView tvTagGrammar) {
    this.rootView = rootView;
    this.tvWordDt = tvWordDt;
    this.tvDE = tvDE;
    this.imgDE = imgDE;
    this.ivAddToNotebookDt = ivAddToNotebookDt;
    this.ivReport = ivReport;
    this.tvGoetheTag = tvGoetheTag;
    this.horizontalScrollTag = horizontalScrollTag;
    this.tvTagAll = tvTagAll;
    this.tvTagDeVi = tvTagDeVi;
    this.tvTagSentences = tvTagSentences;
    this.tvTagMajor = tvTagMajor;
    this.tvTagSynonymous = tvTagSynonymous;
    this.tvTagGrammar = tvTagGrammar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams until a caller attaches
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies matching LayoutParams; the attach, if wanted,
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_word_label, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordLabelBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names exactly the child that was missing.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below; only a
    // run that finds every child reaches the constructor.
    missingId: {
      id = R.id.tv_word_dt;
      // The search runs over rootView's children and their descendants, so a view with this id
      // elsewhere on the screen does not count.
      TextView tvWordDt = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDt == null) {
        break missingId;
      }

      id = R.id.tv_d_e;
      TextView tvDE = ViewBindings.findChildViewById(rootView, id);
      if (tvDE == null) {
        break missingId;
      }

      id = R.id.img_d_e;
      ImageView imgDE = ViewBindings.findChildViewById(rootView, id);
      if (imgDE == null) {
        break missingId;
      }

      id = R.id.iv_add_to_notebook_dt;
      ImageView ivAddToNotebookDt = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToNotebookDt == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_goethe_tag;
      TextView tvGoetheTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoetheTag == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_tag;
      // A LinearLayout is expected at this id; a view of another type under it would fail the
      // assignment with ClassCastException instead of taking the missing-id path.
      LinearLayout horizontalScrollTag = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_all;
      TextView tvTagAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAll == null) {
        break missingId;
      }

      id = R.id.tv_tag_de_vi;
      TextView tvTagDeVi = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDeVi == null) {
        break missingId;
      }

      id = R.id.tv_tag_sentences;
      TextView tvTagSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSentences == null) {
        break missingId;
      }

      id = R.id.tv_tag_major;
      TextView tvTagMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvTagMajor == null) {
        break missingId;
      }

      id = R.id.tv_tag_synonymous;
      TextView tvTagSynonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSynonymous == null) {
        break missingId;
      }

      id = R.id.tv_tag_grammar;
      TextView tvTagGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvTagGrammar == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout, the same type getRoot promises.
      return new ItemWordLabelBinding((LinearLayout) rootView, tvWordDt, tvDE, imgDE, ivAddToNotebookDt, ivReport, tvGoetheTag, horizontalScrollTag, tvTagAll, tvTagDeVi, tvTagSentences, tvTagMajor, tvTagSynonymous, tvTagGrammar);
    }
    // getResourceName gives the package:type/name form, so a missing tv_word_dt yields "Missing
    // required view with ID: mobi.belmevex.easygerman:id/tv_word_dt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
