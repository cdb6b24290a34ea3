/*
 * Wraps the related_words layout: a LinearLayout root with an inner LinearLayout named container
 * and a RecyclerView. inflate creates the tree, and bind looks up both children by ID. If either
 * is absent, bind throws a NullPointerException naming the first one; the holder is built only
 * when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * The class name and the layout name differ here: RelatedBinding inflates R.layout.related_words.
 */
public final class RelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView relatedList;

  private RelatedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView relatedList) {
    this.rootView = rootView;
    this.container = container;
    this.relatedList = relatedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.related_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up first, so if both views are absent the error names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.related_list;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new RelatedBinding((LinearLayout) rootView, container, relatedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
