/*
 * Wraps only the LinearLayout root of the section_binding layout and exposes no child views. bind
 * does no lookups, so it cannot throw for an absent view. Its only failure is the cast, when the
 * root is of another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mobi.belmevex.easygerman.R;

/** Include binding of the section included in the Plus panel (home_screen_detail); no code reads a view inside it. */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload; a null parent needs attachToParent set to false.
   */
  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_binding, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    return new SectionBinding((LinearLayout) rootView);
  }
}
