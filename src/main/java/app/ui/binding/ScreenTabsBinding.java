/*
 * Collects the views of a tabbed screen under a RelativeLayout root: two LinearLayoutCompat
 * sections, a card, seven images, a TabLayout, seven text views and a divider. inflate builds the
 * layout and passes the root to bind, which searches for all nineteen children by id in a fixed
 * order. The first missing one stops the search and is named in a NullPointerException; otherwise
 * the views become final fields. Callers read those fields to fill in the screen and add getRoot
 * to their container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * Each field is assigned once in the constructor and refers to a view inside the tree returned by
 * getRoot.
 */
public final class ScreenTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageSixth;

  @NonNull
  public final AppCompatImageView imageSeventh;

  /**
   * Filled from the constructor's linearBottom parameter, which bind finds under the id searched
   * just before the TabLayout.
   */
  @NonNull
  public final LinearLayoutCompat btnDownloadQR;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from the constructor's textFirst parameter, while the other text fields keep their
   * parameter names.
   */
  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textSeventh;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Many parameters share a type: seven images, seven text views and two LinearLayoutCompat
   * sections. A swapped argument would compile and silently cross fields, so the order must match
   * bind's call exactly.
   */
  private ScreenTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat linearTop, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull AppCompatImageView imageFourth,
      @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageView imageSixth,
      @NonNull AppCompatImageView imageSeventh, @NonNull LinearLayoutCompat linearBottom,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textSeventh,
      @NonNull View divider) {
    this.rootView = rootView;
    this.linearTop = linearTop;
    this.cardView = cardView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.btnDownloadQR = linearBottom;
    this.tabLayout = tabLayout;
    this.textContent = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it; addView below needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen steps sets id before its search, so a null result breaks out with id
    // naming that view. For example, if the first nine lookups succeed and the tenth,
    // linearBottom, fails, the TabLayout and every text view are never searched and the message
    // names linearBottom's resource.
    missingId: {
      id = 2131362131;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = 2131362305;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362984;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131363047;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131363075;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131363132;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131363191;
      AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = 2131363207;
      AppCompatImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = 2131363268;
      AppCompatImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = 2131363577;
      LinearLayoutCompat linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = 2131364465;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364627;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131364653;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364682;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131364886;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131364893;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131364952;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131365024;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = 2131365568;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // linearBottom and textFirst land in btnDownloadQR and textContent through the constructor.
      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ScreenTabsBinding((RelativeLayout) rootView, linearTop, cardView, imageFirst,
          imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeventh, linearBottom,
          tabLayout, textFirst, textSecond, textThird, textFourth, textFifth, textSixth,
          textSeventh, divider);
    }
    // Reached only by a break from the block above, with id holding the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
