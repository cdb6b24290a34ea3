/*
 * Gives typed access to a view tree rooted at a ConstraintLayout that holds a card, three images,
 * a container, a header, a tab strip, several text views and a ViewPager2. inflate builds the tree
 * from a layout resource and hands it to bind, and bind can also be called on an existing tree.
 * bind resolves the children by id in a fixed order and throws on the first one missing, so a
 * returned instance has every field set. The class only holds references; it neither connects the
 * TabLayout to the ViewPager2 nor sets any text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles bindings in general can get the root through
 * getRoot.
 */
public final class ContentTabsBinding implements ViewBinding {
  /**
   * Set only by bind after its cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as a plain TextView, so bind's cast accepts any TextView subclass under this id; the
   * same holds for labelText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and check-free: bind is the only caller and passes only views it has already confirmed
   * are non-null.
   */
  private ContentTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull LinearLayoutCompat container, @NonNull RelativeLayout headerLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView footerText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.container = container;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root reference, the view the caller must add to a hierarchy when inflating
   * without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root has no parent until the caller adds
   * it.
   */
  @NonNull
  public static ContentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true needs a non-null parent, because the view is added with parent.addView.
   */
  @NonNull
  public static ContentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here because LayoutInflater would otherwise return the parent, not the
    // new root that bind needs; parent is still passed so the root's layout params match it.
    View root = inflater.inflate(2131558790, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up with ViewBindings.findChildViewById under rootView and casts it to its
   * field's type; a view with the right id but the wrong class fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static ContentTabsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the lookup that failed; success returns from inside,
    // so the lines after the block run only on failure.
    missingId: {
      // Order matters for error reporting: if cardView is found but imageOne is not, id holds
      // imageOne's id at the break and the message names that view.
      id = 2131362321;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363079;
      AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131363199;
      AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131363228;
      AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131363514;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131364178;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131364462;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364813;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364839;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364998;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131365064;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131365209;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131365642;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ContentTabsBinding((ConstraintLayout) rootView, cardView, imageOne, imageTwo,
          imageThree, container, headerLayout, tabLayout, titleText, subtitleText, labelText,
          valueText, footerText, viewPager);
    }
    // Converts the failing id to its package:type/entry resource name for the message; an id
    // without a name makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
