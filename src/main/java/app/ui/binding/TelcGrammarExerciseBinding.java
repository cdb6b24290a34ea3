/*
 * Gives typed access to the telc_grammar_exercise layout under a LinearLayout root: a back image,
 * a progress text and loading bar, a ViewPager2, a LinearLayout, four character text views and a
 * next text view. Both inflate overloads funnel into bind, which resolves the ten ids one by one
 * in declaration order. It either returns a fully populated instance or throws, naming the first
 * missing id. The fields are final and set only in the private constructor, so one instance always
 * points at the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import mobi.belmevex.easygerman.R;

/** Views of telc_grammar_exercise.xml. */
public final class TelcGrammarExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * layoutSpecialChars and the four character views are each looked up directly under rootView.
   * bind does not check that the four sit inside this layout.
   */
  @NonNull
  public final LinearLayout layoutSpecialChars;

  /**
   * Declared as TextView, so the layout may use any TextView subclass for these ids, Button
   * included.
   */
  @NonNull
  public final TextView btnCharFirst;

  @NonNull
  public final TextView btnCharSecond;

  @NonNull
  public final TextView btnCharThird;

  @NonNull
  public final TextView btnCharFourth;

  @NonNull
  public final TextView btnNext;

  private TelcGrammarExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvProgress, @NonNull ProgressBar progressLoading, @NonNull ViewPager2 viewPager, @NonNull LinearLayout layoutSpecialChars, @NonNull TextView btnCharFirst, @NonNull TextView btnCharSecond, @NonNull TextView btnCharThird, @NonNull TextView btnCharFourth, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvProgress = tvProgress;
    this.progressLoading = progressLoading;
    this.viewPager = viewPager;
    this.layoutSpecialChars = layoutSpecialChars;
    this.btnCharFirst = btnCharFirst;
    this.btnCharSecond = btnCharSecond;
    this.btnCharThird = btnCharThird;
    this.btnCharFourth = btnCharFourth;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelcGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated from a container, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelcGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own root, which bind
    // requires. The optional attach is done by hand below.
    View root = inflater.inflate(R.layout.telc_grammar_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelcGrammarExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and breaks out, the
      // throw below can name exactly that id.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_special_chars;
      LinearLayout layoutSpecialChars = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialChars == null) {
        break missingId;
      }

      id = R.id.btn_char_first;
      TextView btnCharFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnCharFirst == null) {
        break missingId;
      }

      id = R.id.btn_char_second;
      TextView btnCharSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnCharSecond == null) {
        break missingId;
      }

      id = R.id.btn_char_third;
      TextView btnCharThird = ViewBindings.findChildViewById(rootView, id);
      if (btnCharThird == null) {
        break missingId;
      }

      id = R.id.btn_char_fourth;
      TextView btnCharFourth = ViewBindings.findChildViewById(rootView, id);
      if (btnCharFourth == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new TelcGrammarExerciseBinding((LinearLayout) rootView, btnBack, tvProgress, progressLoading, viewPager, layoutSpecialChars, btnCharFirst, btnCharSecond, btnCharThird, btnCharFourth, btnNext);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
