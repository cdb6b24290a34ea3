/*
 * Binds a tabbed screen under a CoordinatorLayout: an app bar with an image, a nested header
 * binding, containers, a recycler view, a TabLayout with two custom tab views, title and subtitle
 * texts, a divider and a ViewPager. inflate creates the tree and delegates to bind. bind resolves
 * the thirteen child ids in order and wraps the header's view in IncludedHeaderBinding. It returns
 * a binding only when every lookup succeeds; otherwise it throws a NullPointerException carrying
 * the resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A nested binding rather than a view; its children are reached through it, and it is created
   * from the view found under the header id.
   */
  @NonNull
  public final IncludedHeaderBinding header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItemCustomViewPackage tabFirst;

  @NonNull
  public final TabItemCustomViewPackage tabSecond;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed only as TextView, while titleText is an AppCompatTextView; bind casts each to exactly
   * these types.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Held as a plain View, so no cast is applied and any view type found under the divider id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView image, @NonNull IncludedHeaderBinding header,
      @NonNull LinearLayout container, @NonNull LinearLayoutCompat tabContainer,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TabItemCustomViewPackage tabFirst, @NonNull TabItemCustomViewPackage tabSecond,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.image = image;
    this.header = header;
    this.container = container;
    this.tabContainer = tabContainer;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the CoordinatorLayout root. With attachToParent true,
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558671, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and null-checked first, so a missing include reports
      // the header id. IncludedHeaderBinding.bind then builds the nested binding before the
      // remaining lookups run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludedHeaderBinding binding_header = IncludedHeaderBinding.bind(header);

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayoutCompat tabContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_first;
      TabItemCustomViewPackage tabFirst = (TabItemCustomViewPackage) ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_second;
      TabItemCustomViewPackage tabSecond = (TabItemCustomViewPackage) ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.pager_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle is looked up under the message_text id, the same id name ButtonsDialogBinding
      // uses for its message text, so the two layouts share that resource id.
      id = R.id.message_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the header is passed as the nested
      // binding, not as the raw view found above.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, image, binding_header,
          container, tabContainer, recyclerView, tabLayout, tabFirst, tabSecond, titleText,
          subtitleText, divider, viewPager);
    }
    // Reached only through a break, with id left at the failing lookup's value, so the exception
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
