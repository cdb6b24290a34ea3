/*
 * Wraps the study_group_intro layout, a LinearLayout root holding one button, in a binding whose
 * single field bind resolves once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** The study group introduction sheet (study_group_intro). */
public final class StudyGroupIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  private StudyGroupIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers must pass a parent themselves, which may be
   * null, along with the attach flag.
   */
  @NonNull
  public static StudyGroupIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent. Attaching happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_group_intro, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static StudyGroupIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      return new StudyGroupIntroBinding((LinearLayout) rootView, btnClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
