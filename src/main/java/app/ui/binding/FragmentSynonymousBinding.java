/*
 * Binds the two named views of the fragment_synonymous layout: a LinearLayout and a TextView
 * inside a LinearLayout root. Callers go through inflate or call bind on an existing root. bind
 * checks both ids in order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Created only by bind; the private constructor guarantees both public fields were found.
 */
public final class FragmentSynonymousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout synonymsLayout;

  @NonNull
  public final TextView synonymsText;

  private FragmentSynonymousBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout synonymsLayout, @NonNull TextView synonymsText) {
    this.rootView = rootView;
    this.synonymsLayout = synonymsLayout;
    this.synonymsText = synonymsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynonymousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params; attachment happens
    // once below, and only when asked. attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_synonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynonymousBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view.
    // Example: synonyms_layout found, synonyms_text absent, so the error names synonyms_text.
    missingId: {
      id = R.id.synonyms_layout;
      LinearLayout synonymsLayout = ViewBindings.findChildViewById(rootView, id);
      if (synonymsLayout == null) {
        break missingId;
      }

      id = R.id.synonyms_text;
      TextView synonymsText = ViewBindings.findChildViewById(rootView, id);
      if (synonymsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSynonymousBinding((LinearLayout) rootView, synonymsLayout, synonymsText);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
