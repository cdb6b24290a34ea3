/*
 * Gives typed access to the four named views of the history_word_item layout. The FrameLayout root
 * holds a SwipeRevealLayout from the swipereveallayout library along with a delete icon and two
 * text views. Both inflate methods end in bind. bind checks each id in order and either returns
 * the holder or throws a NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import mobi.belmevex.easygerman.R;

/**
 * Instances come only from bind through the private constructor, so every public field has been
 * found.
 */
public final class HistoryWordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as SwipeRevealLayout; a view of another class under swipe_layout throws
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvDate;

  private HistoryWordItemBinding(@NonNull FrameLayout rootView, @NonNull SwipeRevealLayout swipeLayout, @NonNull ImageView ivDeleteHistory, @NonNull TextView tvWord, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.ivDeleteHistory = ivDeleteHistory;
    this.tvWord = tvWord;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), giving a detached tree.
   */
  @NonNull
  public static HistoryWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params. The root is
    // attached below only if requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.history_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id still holds the id
    // of the view that was missing.
    missingId: {
      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      // Example: swipe_layout and iv_delete_history found but tv_word missing, so id holds
      // R.id.tv_word, the break fires, and tv_date is never looked up.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new HistoryWordItemBinding((FrameLayout) rootView, swipeLayout, ivDeleteHistory, tvWord, tvDate);
    }
    // The readable resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
