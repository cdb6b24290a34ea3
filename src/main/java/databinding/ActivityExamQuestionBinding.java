/*
 * Looks up, by resource id, every view of the exam question screen that its code uses, and keeps
 * each as a final field on one object. The static inflate methods build the view tree from the
 * layout and hand its root to bind. bind can also be called on a tree that was inflated elsewhere.
 * bind searches the tree for each id in a fixed order, and the first id that finds nothing ends
 * the search with an exception naming that id, so an instance exists only when all twenty views
 * and the nested quick-search views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import mobi.belmevex.easygerman.R;

/** Views of activity_exam_question.xml. */
public final class ActivityExamQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutExamBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView btnOverview;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final TextView tvTitleIntro;

  @NonNull
  public final TextView tvContentIntro;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout layoutSpecialChars;

  /**
   * The seven btnChar fields are each found under their own id, and bind has no loop over them, so
   * adding an eighth needs a field, a constructor parameter and its own lookup.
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
  public final TextView btnCharFifth;

  @NonNull
  public final TextView btnCharSixth;

  @NonNull
  public final TextView btnCharSeventh;

  /**
   * Not a plain view: bind finds the included layout's root by id and wraps it in its own binding,
   * so the views inside it are reached through this object's fields.
   */
  @NonNull
  public final LayoutQuickSearchBinding layoutQuickSearch;

  /**
   * Private, so instances come only from bind, which passes every view already checked to be
   * non-null; the parameter order must match the call at the end of bind.
   */
  private ActivityExamQuestionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutExamBar, @NonNull ImageView btnBack, @NonNull TextView tvTime, @NonNull ImageView btnOverview, @NonNull ImageView btnReport, @NonNull ViewPager viewPager, @NonNull LinearLayout layoutIntro, @NonNull TextView tvTitleIntro, @NonNull TextView tvContentIntro, @NonNull TextView btnStart, @NonNull ProgressBar progressLoading, @NonNull LinearLayout layoutSpecialChars, @NonNull TextView btnCharFirst, @NonNull TextView btnCharSecond, @NonNull TextView btnCharThird, @NonNull TextView btnCharFourth, @NonNull TextView btnCharFifth, @NonNull TextView btnCharSixth, @NonNull TextView btnCharSeventh, @NonNull LayoutQuickSearchBinding layoutQuickSearch) {
    this.rootView = rootView;
    this.layoutExamBar = layoutExamBar;
    this.btnBack = btnBack;
    this.tvTime = tvTime;
    this.btnOverview = btnOverview;
    this.btnReport = btnReport;
    this.viewPager = viewPager;
    this.layoutIntro = layoutIntro;
    this.tvTitleIntro = tvTitleIntro;
    this.tvContentIntro = tvContentIntro;
    this.btnStart = btnStart;
    this.progressLoading = progressLoading;
    this.layoutSpecialChars = layoutSpecialChars;
    this.btnCharFirst = btnCharFirst;
    this.btnCharSecond = btnCharSecond;
    this.btnCharThird = btnCharThird;
    this.btnCharFourth = btnCharFourth;
    this.btnCharFifth = btnCharFifth;
    this.btnCharSixth = btnCharSixth;
    this.btnCharSeventh = btnCharSeventh;
    this.layoutQuickSearch = layoutQuickSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching: with true, inflate would return parent instead of the
    // layout's root, and bind must get the root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_exam_question, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQuestionBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and the block is left, id still holds the id
    // that was not found.
    int id;
    // Each break leaves this labelled block, skips the constructor and reaches the throw at the
    // end; only a run where every lookup succeeds returns from inside it.
    missingId: {
      id = R.id.layout_exam_bar;
      // findChildViewById searches the views under rootView; null here means the tree has no view
      // with this id.
      LinearLayout layoutExamBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btn_overview;
      ImageView btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.tv_title_intro;
      TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      id = R.id.tv_content_intro;
      TextView tvContentIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIntro == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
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

      id = R.id.btn_char_fifth;
      TextView btnCharFifth = ViewBindings.findChildViewById(rootView, id);
      if (btnCharFifth == null) {
        break missingId;
      }

      id = R.id.btn_char_sixth;
      TextView btnCharSixth = ViewBindings.findChildViewById(rootView, id);
      if (btnCharSixth == null) {
        break missingId;
      }

      id = R.id.btn_char_seventh;
      TextView btnCharSeventh = ViewBindings.findChildViewById(rootView, id);
      if (btnCharSeventh == null) {
        break missingId;
      }

      id = R.id.layout_quick_search;
      // The include is looked up as a plain View because only its id is known here; its own
      // binding checks the views inside it.
      View layoutQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickSearch == null) {
        break missingId;
      }
      // This bind throws on its own if a view inside the included layout is missing, and that
      // inner id is then named instead of one from this layout.
      LayoutQuickSearchBinding binding_layoutQuickSearch = LayoutQuickSearchBinding.bind(layoutQuickSearch);

      // rootView is cast here, so a tree whose root is not a RelativeLayout fails with
      // ClassCastException even after all lookups pass.
      return new ActivityExamQuestionBinding((RelativeLayout) rootView, layoutExamBar, btnBack, tvTime, btnOverview, btnReport, viewPager, layoutIntro, tvTitleIntro, tvContentIntro, btnStart, progressLoading, layoutSpecialChars, btnCharFirst, btnCharSecond, btnCharThird, btnCharFourth, btnCharFifth, btnCharSixth, btnCharSeventh, binding_layoutQuickSearch);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced; the message tells which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
