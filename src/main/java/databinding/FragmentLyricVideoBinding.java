/*
 * Gives typed access to the fragment_lyric_video views: an included empty-state block and a
 * RecyclerView list under a FrameLayout root. bind finds the empty-state view, wraps it in an
 * EmptyStateBinding, then finds the list, throwing with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.EmptyStateBinding;
import mobi.belmevex.easygerman.R;

/** Binds R.layout.fragment_lyric_video. */
public final class FragmentLyricVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Holds a nested binding rather than a View, so callers reach the empty-state children through
   * its fields.
   */
  @NonNull
  public final EmptyStateBinding emptyState;
  @NonNull
  public final RecyclerView lyricList;

  private FragmentLyricVideoBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView lyricList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.lyricList = lyricList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lyric_video, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentLyricVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state;
      // The included layout is looked up as a plain View first, so a null result can be reported
      // by id before any nested binding is attempted.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) break missingId;
      // EmptyStateBinding.bind runs before lyric_list is checked, so any exception it throws
      // surfaces ahead of a missing-list error.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      id = R.id.lyric_list;
      RecyclerView lyricList = ViewBindings.findChildViewById(rootView, id);
      if (lyricList == null) break missingId;
      return new FragmentLyricVideoBinding((FrameLayout) rootView, emptyState, lyricList);
    }
    // id names whichever lookup failed: empty_state if the include is absent, otherwise
    // lyric_list.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
