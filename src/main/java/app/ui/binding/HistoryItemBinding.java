/*
 * Gives typed access to the four named views of the history_item layout under a FrameLayout root.
 * The holder comes from inflate or from bind on an existing root. bind looks up relative_parent,
 * txt_date, txt_score and progress_bar in that order, and throws a NullPointerException naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of history_item.xml. */
public final class HistoryItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout; it is the exact view bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, and only after all four lookups succeed, so no field is ever null.
   */
  private HistoryItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeParent, @NonNull TextView txtDate, @NonNull TextView txtScore, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.relativeParent = relativeParent;
    this.txtDate = txtDate;
    this.txtScore = txtScore;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: inflates detached, with no parent layout params.
   */
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only sets layout params. The addView below attaches
    // once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id.
    // Example: relative_parent and txt_date present, txt_score absent, so the error names
    // txt_score and progress_bar is never searched.
    missingId: {
      id = R.id.relative_parent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup casts to ProgressBar on assignment; a view of another class under this
      // id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new HistoryItemBinding((FrameLayout) rootView, relativeParent, txtDate, txtScore, progressBar);
    }
    // getResourceName produces the "package:type/entry" form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
