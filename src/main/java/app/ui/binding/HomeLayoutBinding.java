/*
 * Connects the views of the home_layout resource to typed final fields, so callers reach each
 * child without repeated lookups. A holder is built in one of two ways: one of the two inflate
 * overloads inflates the layout and ends in bind, or bind is called directly on a view already
 * inflated from that layout. bind finds every required child by resource id under the root, binds
 * the two included sub-layouts through their own binding classes, and passes everything to the
 * private constructor in one call. If any lookup fails, no holder is created and a
 * NullPointerException names the first id not found. The holder keeps only references to views in
 * the inflated hierarchy and has no other state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import mobi.belmevex.easygerman.R;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * same view objects. To bind a fresh hierarchy, call bind again and use the new instance; the
 * views themselves stay mutable.
 */
public final class HomeLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayoutCompat toolbarRow;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat infoRow;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Three separate check boxes with no grouping between them; nothing in this class makes them
   * mutually exclusive or links their checked states.
   */
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  /**
   * A ConstraintLayout helper that only supplies a position for constraints. It is still a
   * required view, so bind fails if the guideline id is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as the library's CircleImageView, so the view with id profile_image must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final AppCompatImageView overlayIcon;

  /**
   * Nested binding for the included_card sub-layout, built by IncludedCardBinding.bind on the view
   * found under that id; the included children are reached through its own fields.
   */
  @NonNull
  public final IncludedCardBinding includedCard;

  /**
   * Holds the SummaryBinding for the view with id included_footer. The constructor receives it as
   * includedFooter and stores it under this field name, so code reading the footer's children goes
   * through statusIconThree.
   */
  @NonNull
  public final SummaryBinding statusIconThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * One of five row containers held as separate fields and looked up one by one, so none of them
   * can be reached by index.
   */
  @NonNull
  public final ConstraintLayout rowOneLayout;

  @NonNull
  public final ConstraintLayout rowTwoLayout;

  @NonNull
  public final ConstraintLayout rowThreeLayout;

  @NonNull
  public final ConstraintLayout rowFourLayout;

  @NonNull
  public final ConstraintLayout rowFiveLayout;

  @NonNull
  public final LinearLayoutCompat tagRow;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout sideBar;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * list_view and grid_view are both plain RecyclerView fields. This class attaches no adapter or
   * layout manager, so callers must set these before any items are shown.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * Declared as the base TextView, unlike most text fields here, so any TextView subclass under
   * duration_text satisfies the assignment in bind.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatTextView runtimeText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView viewCountText;

  @NonNull
  public final AppCompatTextView likeCountText;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView shareCountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView distanceText;

  /**
   * This field and the three after it are base TextView fields, so their layout views need not be
   * AppCompat widgets.
   */
  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Typed as plain View, so the view with id divider_view can be of any class without failing the
   * cast in bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * Last field set in the constructor and last id checked in bind. pageIndicator is a separate
   * view, and this class does not connect the two.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind. Each parameter is stored unchanged, with no checks
   * beyond the annotations, in the same order as the fields are declared.
   */
  private HomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayoutCompat toolbarRow,
      @NonNull AppCompatImageView avatarIcon, @NonNull LinearLayout footerContainer,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat infoRow,
      @NonNull MaterialCardView cardView, @NonNull AppCompatCheckBox firstCheckBox,
      @NonNull AppCompatCheckBox secondCheckBox, @NonNull AppCompatCheckBox thirdCheckBox,
      @NonNull Guideline guideline, @NonNull CircleImageView profileImage,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull AppCompatImageView moreIcon, @NonNull ImageView thumbnail,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView likeIcon,
      @NonNull ImageView coverImage, @NonNull ImageView bannerImage, @NonNull ImageView previewImage,
      @NonNull AppCompatImageView overlayIcon, @NonNull IncludedCardBinding includedCard,
      @NonNull SummaryBinding includedFooter, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout rowOneLayout, @NonNull ConstraintLayout rowTwoLayout,
      @NonNull ConstraintLayout rowThreeLayout, @NonNull ConstraintLayout rowFourLayout,
      @NonNull ConstraintLayout rowFiveLayout, @NonNull LinearLayoutCompat tagRow,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout sideBar,
      @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView listView,
      @NonNull RecyclerView gridView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView menuIcon,
      @NonNull TextView durationText, @NonNull AppCompatTextView runtimeText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView authorText,
      @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView viewCountText,
      @NonNull AppCompatTextView likeCountText, @NonNull AppCompatTextView commentCountText,
      @NonNull AppCompatTextView shareCountText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView distanceText,
      @NonNull TextView sizeText, @NonNull TextView weightText, @NonNull TextView colorText,
      @NonNull TextView brandText, @NonNull AppCompatTextView modelText,
      @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView idText,
      @NonNull TextView codeText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView helperText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView warningText, @NonNull AppCompatTextView footnoteText,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView headlineText,
      @NonNull ConstraintLayout footerLayout, @NonNull View dividerView,
      @NonNull ViewPager viewPager) {
    // Arguments are positional. Adding a view means adding a field, a parameter, an assignment
    // here, and a lookup plus an argument in bind, all at matching positions. Swapping two
    // AppCompatTextView arguments in bind would still compile, and each field would then point at
    // the other view.
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.toolbarRow = toolbarRow;
    this.avatarIcon = avatarIcon;
    this.footerContainer = footerContainer;
    this.actionButton = actionButton;
    this.infoRow = infoRow;
    this.cardView = cardView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.guideline = guideline;
    this.profileImage = profileImage;
    this.badgeIcon = badgeIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.likeIcon = likeIcon;
    this.coverImage = coverImage;
    this.bannerImage = bannerImage;
    this.previewImage = previewImage;
    this.overlayIcon = overlayIcon;
    this.includedCard = includedCard;
    // The SummaryBinding passed in as includedFooter ends up in statusIconThree; no field is named
    // includedFooter.
    this.statusIconThree = includedFooter;
    this.contentLayout = contentLayout;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.rowFourLayout = rowFourLayout;
    this.rowFiveLayout = rowFiveLayout;
    this.tagRow = tagRow;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
    this.pageIndicator = pageIndicator;
    this.listView = listView;
    this.gridView = gridView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.durationText = durationText;
    this.runtimeText = runtimeText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.summaryText = summaryText;
    this.descriptionText = descriptionText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.viewCountText = viewCountText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.statusText = statusText;
    this.locationText = locationText;
    this.distanceText = distanceText;
    this.sizeText = sizeText;
    this.weightText = weightText;
    this.colorText = colorText;
    this.brandText = brandText;
    this.modelText = modelText;
    this.versionText = versionText;
    this.idText = idText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.extraText = extraText;
    this.helperText = helperText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.warningText = warningText;
    this.footnoteText = footnoteText;
    this.captionText = captionText;
    this.headlineText = headlineText;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding, so generic code holding only the interface can reach the top of the
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received, not a copy.
    return rootView;
  }

  /**
   * Overload for a layout with no parent. The root is inflated detached, so layout_ attributes on
   * the root that need a parent to be resolved are not turned into layout parameters.
   */
  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination of the
    // three-argument form that works without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater build layout parameters from parent, and the new
    // root itself is returned. Passing true would return parent instead, and bind would then
    // search under parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    // Attaching is a separate step so that bind below always receives the layout's own root,
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id. When attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy comes from home_layout, including one inflated elsewhere. The
   * view must be a ConstraintLayout, and every id below must be found among its descendants;
   * findChildViewById searches rootView's children, not rootView itself.
   */
  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block. Each break skips the return and continues at the exception code, with id
    // still holding the id that failed. Getting to the end without a break means every view was
    // found, and the binding is returned.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view not found. For
      // example, if header_container is found but toolbar_row is not, id equals R.id.toolbar_row
      // when the block exits, and the message ends with that resource's name.
      id = R.id.header_container;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view with this id but of an unrelated class raises ClassCastException here rather than the
      // missing-view error.
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      // A null stops the whole bind, and later ids are never checked. The order of lookups
      // therefore decides which id is reported: with both avatar_icon and card_view absent, only
      // avatar_icon appears in the message.
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_row;
      LinearLayoutCompat toolbarRow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRow == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.info_row;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_check_box;
      AppCompatCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // Bound as the base ImageView, while neighbouring icons require AppCompatImageView; the
      // declared type is what the assignment cast checks.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      AppCompatImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      // For an include element, the id searched here belongs to the include, applied to the
      // included layout's root. That root is passed whole to IncludedCardBinding.bind, which does
      // its own lookups.
      id = R.id.included_card;
      View includedCard = ViewBindings.findChildViewById(rootView, id);
      if (includedCard == null) {
        break missingId;
      }
      // Binding the sub-layout at once means a missing or mistyped view inside the included card
      // causes a failure before the rest of this layout's ids are checked.
      IncludedCardBinding binding_includedCard = IncludedCardBinding.bind(includedCard);

      // Same pattern for the second include. It is bound with SummaryBinding, and the result later
      // fills the statusIconThree field.
      id = R.id.included_footer;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      SummaryBinding binding_includedFooter = SummaryBinding.bind(includedFooter);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.row_one_layout;
      ConstraintLayout rowOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowOneLayout == null) {
        break missingId;
      }

      id = R.id.row_two_layout;
      ConstraintLayout rowTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoLayout == null) {
        break missingId;
      }

      id = R.id.row_three_layout;
      ConstraintLayout rowThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeLayout == null) {
        break missingId;
      }

      id = R.id.row_four_layout;
      ConstraintLayout rowFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowFourLayout == null) {
        break missingId;
      }

      id = R.id.row_five_layout;
      ConstraintLayout rowFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowFiveLayout == null) {
        break missingId;
      }

      id = R.id.tag_row;
      LinearLayoutCompat tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.side_bar;
      ConstraintLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Typed as the library's PageIndicatorView, so page_indicator must be that class for the
      // assignment to succeed.
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // Checked as the base TextView, so an AppCompatTextView or any other TextView subclass under
      // this id also passes.
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.runtime_text;
      AppCompatTextView runtimeText = ViewBindings.findChildViewById(rootView, id);
      if (runtimeText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.author_text;
      AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.category_text;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_count_text;
      AppCompatTextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      AppCompatTextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.comment_count_text;
      AppCompatTextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.share_count_text;
      AppCompatTextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.location_text;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.model_text;
      AppCompatTextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.version_text;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.id_text;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // Another base TextView lookup among AppCompatTextView ones; only the declared type differs,
      // and the null check works the same.
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.warning_text;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.headline_text;
      AppCompatTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only by the id being absent, never by a class
      // mismatch.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Final lookup. Once it passes, every required view and both included bindings are in hand.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast of rootView to ConstraintLayout happens
      // here, after all the searches, so a root of another class that still contains every id
      // fails only at this point, with ClassCastException.
      return new HomeLayoutBinding((ConstraintLayout) rootView, headerContainer, toolbarRow,
          avatarIcon, footerContainer, actionButton, infoRow, cardView, firstCheckBox,
          secondCheckBox, thirdCheckBox, guideline, profileImage, badgeIcon, shareIcon, moreIcon,
          thumbnail, playIcon, likeIcon, coverImage, bannerImage, previewImage, overlayIcon,
          binding_includedCard, binding_includedFooter, contentLayout, rowOneLayout, rowTwoLayout,
          rowThreeLayout, rowFourLayout, rowFiveLayout, tagRow, bottomBar, sideBar, pageIndicator,
          listView, gridView, titleText, subtitleText, arrowIcon, closeIcon, menuIcon, durationText,
          runtimeText, ratingText, countText, dateText, authorText, categoryText, tagText,
          summaryText, descriptionText, primaryText, secondaryText, timeText, viewCountText,
          likeCountText, commentCountText, shareCountText, statusText, locationText, distanceText,
          sizeText, weightText, colorText, brandText, modelText, versionText, idText, codeText,
          noteText, extraText, helperText, hintText, errorText, warningText, footnoteText,
          captionText, headlineText, footerLayout, dividerView, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry form, such as <package>:id/toolbar_row, so the message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix and the resource name are joined with concat. Missing views are reported as
    // NullPointerException, while a view of the wrong class surfaces earlier as
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
