/*
 * Wraps the news list screen: a LinearLayout root with a title, a progress bar and a RecyclerView.
 * Both inflate overloads use the news_by_word layout and then call bind. bind finds the three
 * children in order and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class NewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView newsList;

  private NewsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ProgressBar loadingView, @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is news_by_word, so the views bound here are the ones in that layout.
    // The parent is passed for layout parameters only and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.news_by_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so the code after the block knows which view was
    // missing. With loading_view absent, news_list is never searched and the message names
    // loading_view.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException at this cast.
      return new NewsBinding((LinearLayout) rootView, titleText, loadingView, newsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
