/*
 * Exposes the LinearLayout root and thirteen required views of the intro_hsk layout as public
 * final fields. The fields include a back image, a name text, status views with an image, text and
 * retry action, and a NestedScrollView. They also include an exam name text, a table, three more
 * action texts and an ad container. The inflate overloads feed bind, which checks every id in
 * declaration order and stops at the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/** Views of intro_hsk.xml. */
public final class IntroHskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvHskName;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TableLayout tableExam;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final LinearLayout adsView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is null.
   */
  private IntroHskBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvHskName, @NonNull LinearLayout layoutStatus, @NonNull ImageView imgStatus, @NonNull TextView tvStatus, @NonNull TextView btnRetry, @NonNull NestedScrollView layoutContent, @NonNull TextView tvExamName, @NonNull TableLayout tableExam, @NonNull TextView btnHistory, @NonNull TextView btnRestart, @NonNull TextView btnStart, @NonNull LinearLayout adsView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvHskName = tvHskName;
    this.layoutStatus = layoutStatus;
    this.imgStatus = imgStatus;
    this.tvStatus = tvStatus;
    this.btnRetry = btnRetry;
    this.layoutContent = layoutContent;
    this.tvExamName = tvExamName;
    this.tableExam = tableExam;
    this.btnHistory = btnHistory;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.adsView = adsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroHskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with default layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroHskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater resolve the root's layout attributes. The inflater
    // never attaches the view itself; addView does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_hsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroHskBinding bind(@NonNull View rootView) {
    int id;
    // The block runs thirteen lookups, and whichever fails first leaves its id set. For example, a
    // missing table_exam is reported even if views checked after it are also missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_hsk_name;
      TextView tvHskName = ViewBindings.findChildViewById(rootView, id);
      if (tvHskName == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // findChildViewById is generic, so a view of another type under layout_content surfaces as a
      // ClassCastException at this assignment rather than as a null.
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.table_exam;
      TableLayout tableExam = ViewBindings.findChildViewById(rootView, id);
      if (tableExam == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ads_view;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Succeeds only when the inflated root is a LinearLayout.
      return new IntroHskBinding((LinearLayout) rootView, btnBack, tvHskName, layoutStatus, imgStatus, tvStatus, btnRetry, layoutContent, tvExamName, tableExam, btnHistory, btnRestart, btnStart, adsView);
    }
    // The resource name in the message is the one of the first absent view, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
