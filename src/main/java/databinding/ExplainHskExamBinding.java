/*
 * Gives typed access to the views of explain_hsk_exam: back and close images, part and
 * question-number texts, and a ViewPager. Either inflate overload creates the tree and delegates
 * to bind. bind finds the five children in declaration order and builds the binding only when all
 * are present; otherwise it throws, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import mobi.belmevex.easygerman.R;

/** Views of explain_hsk_exam.xml. */
public final class ExplainHskExamBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so passing a view of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final ViewPager viewPager;

  private ExplainHskExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvPart, @NonNull ImageView btnClose, @NonNull TextView tvQuestionNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvPart = tvPart;
    this.btnClose = btnClose;
    this.tvQuestionNumber = tvQuestionNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplainHskExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplainHskExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView separately means the root is attached at most
    // once; a true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.explain_hsk_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplainHskExamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a non-null view or breaks out to the throw; no view is ever stored
    // as null.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      // btnClose is typed as ImageView, not Button, so the layout's close element must be an
      // ImageView or a subclass for the assignment to match.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ExplainHskExamBinding((LinearLayout) rootView, btnBack, tvPart, btnClose, tvQuestionNumber, viewPager);
    }
    // For example, if view_pager alone is missing, all four earlier lookups pass, id is left at
    // R.id.view_pager, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
