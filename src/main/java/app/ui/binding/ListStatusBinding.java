/*
 * Binds an inflated layout rooted in a RelativeLayout to a LayoutStatusView child and a
 * RecyclerView child. inflate creates the tree and delegates to bind, which checks both children
 * by id and builds the holder only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import mobi.belmevex.easygerman.custom_view.LayoutStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection all
 */
public final class ListStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns it from the root itself rather than from
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LayoutStatusView statusView;

  @NonNull
  public final RecyclerView recyclerList;

  private ListStatusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull LayoutStatusView statusView, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.container = container;
    this.statusView = statusView;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558688, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatusBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so the exception can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when a child is also missing; this step cannot break out to the missing-view path.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131363402;
      LayoutStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131364256;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ListStatusBinding((RelativeLayout) rootView, container, statusView, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
