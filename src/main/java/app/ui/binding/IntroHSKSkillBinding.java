/*
 * Binds a tree with a NestedScrollView root that holds a TextView titled text, a LinearLayout
 * container and a TextView next control, all required. Both inflate forms end in bind, which
 * checks title_text, container and next_button in that order. It throws with the name of the first
 * one missing, or builds an instance whose four fields stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of intro_hsk_skill.xml. */
public final class IntroHSKSkillBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView rather than View, so getRoot hands callers the scroll container
   * already typed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nextButton;

  private IntroHSKSkillBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText, @NonNull LinearLayout container, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroHSKSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroHSKSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_hsk_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroHSKSkillBinding bind(@NonNull View rootView) {
    int id;
    // Example: a tree with title_text and container but no next_button passes two checks, then
    // breaks with id equal to R.id.next_button, which the message names.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all three lookups succeed, so a wrong root
      // type shows as ClassCastException, not as a missing id.
      return new IntroHSKSkillBinding((NestedScrollView) rootView, titleText, container, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
