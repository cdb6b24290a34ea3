/*
 * Binds the fragment_select_language layout: a question text, a RecyclerView and a confirm button
 * under a LinearLayout root. Both inflate methods end in bind, and bind can also take a view that
 * is already inflated. bind looks up each child once by ID and keeps the references in final
 * fields, so later use needs no lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The onboarding's language question (fragment_select_language). */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  private FragmentSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText, @NonNull RecyclerView recyclerView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root, which bind needs; parent
    // only supplies layout params. When attachToParent is true, addView runs afterward, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break leaves it naming the first missing
    // view, checked in the order question_text, recycler_view, confirm_button.
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) break missingId;
      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new FragmentSelectLanguageBinding((LinearLayout) rootView, questionText, recyclerView, confirmButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
