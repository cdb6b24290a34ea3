/*
 * Holds typed references to the views of the dictionary_place_holder layout: a LinearLayout root
 * with title and description text, a progress bar and a tags LinearLayout. FragmentCauBinding,
 * FragmentHinhAnhBinding and FragmentNguPhapBinding also call its bind on their included
 * place_holder view, so a missing child there throws from this class.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class DictionaryPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layoutTags;

  private DictionaryPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull ProgressBar progressBar, @NonNull LinearLayout layoutTags) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.progressBar = progressBar;
    this.layoutTags = layoutTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dictionary_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break carries the first missing one, e.g.
    // R.id.progress_bar when both text views are found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws.
      return new DictionaryPlaceHolderBinding((LinearLayout) rootView, tvTitle, tvDesc, progressBar, layoutTags);
    }
    // Resolves the id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
