/*
 * Wraps an inflated activity_pronunciation_practice view tree. It keeps the root and two required
 * children found by id, and it fails with the missing view's resource name if either child is
 * absent. inflate always goes through bind, so both paths apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * The pronunciation practice screen: the sentence list and the button to the results; the pages
 * go into analysis_page and result_page, which the activity names by id.
 */
public final class ActivityPronunciationPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resultsButton;

  private ActivityPronunciationPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button resultsButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.resultsButton = resultsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronunciationPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached and without parent-derived
    // LayoutParams; the activity attaches it itself.
    return bind(inflater.inflate(R.layout.activity_pronunciation_practice, null, false));
  }

  @NonNull
  public static ActivityPronunciationPracticeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      // The cast requires the view with that id to be a RecyclerView; any other type throws
      // ClassCastException rather than reaching the null check.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.results_button;
      Button resultsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resultsButton == null) {
        break missingId;
      }

      // Both children were found, and the root is cast to the LinearLayout the layout must have at
      // its top.
      return new ActivityPronunciationPracticeBinding((LinearLayout) rootView, recyclerView, resultsButton);
    }
    // The message gives the missing view's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
