/*
 * Collects typed references to the exam screen's header controls, its pager and an ads container
 * from the do_exam layout. Both inflate overloads end in bind, which finds the nine children in
 * declaration order and builds the binding only if all of them exist. Otherwise it throws with the
 * resource name of the first absent id. The pager is held as ScrollDurationViewPager, so the
 * layout's element with that id must be of that class.
 */
package app.ui.binding;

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
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.ScrollDurationViewPager;

/** Views of do_exam.xml. */
public final class DoExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView contactButton;

  @NonNull
  public final ImageView previewButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * A plain View, so only View members are exposed; bind still requires it, like every other
   * child.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Typed as the custom pager class so its own members are reachable without a cast; if the
   * element with id view_pager were of another class, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollDurationViewPager viewPager;

  /**
   * A LinearLayout, so callers can add child views into it directly.
   */
  @NonNull
  public final LinearLayout adsView;

  private DoExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView timerText, @NonNull ImageView contactButton, @NonNull ImageView previewButton, @NonNull TextView titleText, @NonNull TextView countText, @NonNull View headerDivider, @NonNull ScrollDurationViewPager viewPager, @NonNull LinearLayout adsView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.timerText = timerText;
    this.contactButton = contactButton;
    this.previewButton = previewButton;
    this.titleText = titleText;
    this.countText = countText;
    this.headerDivider = headerDivider;
    this.viewPager = viewPager;
    this.adsView = adsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // attachment is left to the addView below.
    View root = inflater.inflate(R.layout.do_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.contact_button;
      ImageView contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.preview_button;
      ImageView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollDurationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ads_view;
      LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new DoExamBinding((LinearLayout) rootView, backButton, timerText, contactButton, previewButton, titleText, countText, headerDivider, viewPager, adsView);
    }
    // id holds the last id tried, which is the absent one; for example, with view_pager absent
    // after eight successful lookups, the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
