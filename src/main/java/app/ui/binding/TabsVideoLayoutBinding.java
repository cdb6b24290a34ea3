/*
 * Inflates a layout rooted in a CoordinatorLayout that holds three icons, three TabItemCustomView
 * tabs, a title, a ViewPager and a YouTubePlayerView. It exposes these as public fields along with
 * contentLayout, which is the root itself. bind checks the nine child IDs in order and constructs
 * the binding only when all nine are found. The first absent child ends the walk with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import mobi.belmevex.easygerman.custom_view.TabItemCustomView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * The same object as rootView and getRoot, assigned from the root rather than looked up, so it
   * never triggers a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TabItemCustomView firstTab;

  @NonNull
  public final TabItemCustomView secondTab;

  @NonNull
  public final TabItemCustomView thirdTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final YouTubePlayerView playerView;

  /**
   * Private so that every instance comes from bind with all nine children confirmed.
   */
  private TabsVideoLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull CoordinatorLayout contentLayout,
      @NonNull TabItemCustomView firstTab, @NonNull TabItemCustomView secondTab,
      @NonNull TabItemCustomView thirdTab, @NonNull TextView titleText,
      @NonNull ViewPager viewPager, @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and the inflated root itself is returned. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsVideoLayoutBinding bind(@NonNull View rootView) {
    // Binds each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed. For example, if all three icons are found but
    // 2131364466 is not, the message names that resource.
    missingId: {
      id = 2131362256;
      AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131363011;
      AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131363224;
      AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The root is cast here, after the icon lookups. A root that is not a CoordinatorLayout
      // fails with a ClassCastException before any tab is checked.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = 2131364466;
      TabItemCustomView firstTab = (TabItemCustomView) ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = 2131364470;
      TabItemCustomView secondTab = (TabItemCustomView) ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = 2131364473;
      TabItemCustomView thirdTab = (TabItemCustomView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = 2131365506;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365624;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131365679;
      YouTubePlayerView playerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The three icons share the type AppCompatImageView and the three tabs share
      // TabItemCustomView. Their argument order must match the constructor, because a swap would
      // compile but bind each field to the wrong view.
      return new TabsVideoLayoutBinding((CoordinatorLayout) rootView, firstIcon, secondIcon,
          thirdIcon, contentLayout, firstTab, secondTab, thirdTab, titleText, viewPager, playerView
          );
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
