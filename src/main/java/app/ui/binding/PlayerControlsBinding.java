/*
 * Resolves the four controls of the player_controls layout under a ConstraintLayout root and keeps
 * them in final fields: two image views, a seek bar and a time label. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both routes build
 * the instance only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * Typed as AppCompatSeekBar, so the user can drag it, unlike a plain ProgressBar.
   */
  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final AppCompatTextView timeLabel;

  private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatSeekBar progressBar, @NonNull AppCompatTextView timeLabel) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater derive the root's layout params from
    // the parent without adding it. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every step here is an id lookup. The root cast happens only in the final constructor call,
    // so a wrong root type surfaces after all four views are found.
    missingId: {
      id = R.id.previous_button;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_label;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new PlayerControlsBinding((ConstraintLayout) rootView, previousButton, nextButton,
          progressBar, timeLabel);
    }
    // A missing time_label, for example, leaves id at R.id.time_label and produces a message
    // ending in id/time_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
