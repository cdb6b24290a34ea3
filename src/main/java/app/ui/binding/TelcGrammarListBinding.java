/*
 * Binds the telc_grammar_list layout's six child views under a LinearLayout root: a back image, a
 * title text, a loading bar, a content text, a RecyclerView and an exercise text view. Either
 * inflate overload ends in bind. bind resolves the ids in the order they are declared and builds
 * the instance only after all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of telc_grammar_list.xml. */
public final class TelcGrammarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as TextView rather than a button class, so its id may point at any TextView subclass.
   */
  @NonNull
  public final TextView btnExercise;

  private TelcGrammarListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull ProgressBar progressLoading, @NonNull TextView tvContent, @NonNull RecyclerView recyclerView, @NonNull TextView btnExercise) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.progressLoading = progressLoading;
    this.tvContent = tvContent;
    this.recyclerView = recyclerView;
    this.btnExercise = btnExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelcGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelcGrammarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. If attachToParent
    // is true and parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.telc_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelcGrammarListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failed lookups. Each break skips the remaining
    // lookups and the constructor call, leaving id on the first missing view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_exercise;
      TextView btnExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnExercise == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TelcGrammarListBinding((LinearLayout) rootView, btnBack, tvTitle, progressLoading, tvContent, recyclerView, btnExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
