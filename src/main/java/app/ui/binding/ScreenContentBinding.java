/*
 * Holds typed references to the views of the screen_content layout that bind looks up, so callers
 * reach them as fields instead of repeating findViewById. Callers get an instance from inflate,
 * which builds the layout from R.layout.screen_content and hands its root to bind, or from bind
 * alone when the view tree already exists. bind checks the ids in a fixed sequence and wraps four
 * sub-views in their own binding classes. It builds the object only when every lookup succeeds;
 * otherwise it throws an exception naming the first id it could not find. After construction
 * nothing changes, because every field is final and set once by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete type. The
 * class is final and its constructor private, so every instance comes from bind (inflate also goes
 * through bind), and that is what makes the non-null promise on each field hold.
 */
public final class ScreenContentBinding implements ViewBinding {
    /**
     * This is the top view of the layout, reachable only through getRoot. It is typed as
     * ConstraintLayout because bind casts the root it receives to that class before constructing.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every public field from here on is final and non-null. bind constructs the object only after
     * each one was found, so callers can use any field without a null check for the life of this
     * binding.
     */
    @NonNull
    public final LinearLayoutCompat headerBar;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Declared as a plain LinearLayout, unlike the LinearLayoutCompat fields around it. bind
     * therefore accepts any LinearLayout subclass under content_panel, including
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final LinearLayoutCompat filterRow;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat footerRow;

    @NonNull
    public final CardView mainCard;

    /**
     * These four AppCompatCheckBox fields share one type and sit next to each other in the
     * constructor. Only their positions in the argument list keep each field tied to its own id,
     * check_box_first through check_box_fourth.
     */
    @NonNull
    public final AppCompatCheckBox checkBoxFirst;

    @NonNull
    public final AppCompatCheckBox checkBoxSecond;

    @NonNull
    public final AppCompatCheckBox checkBoxThird;

    @NonNull
    public final AppCompatCheckBox checkBoxFourth;

    /**
     * Guideline is a ConstraintLayout helper that is stored like any other view. bind still
     * requires it, so a layout variant without center_guideline fails to bind just as if a visible
     * view were absent.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * Typed as CircleImageView from an image library. If the view under profile_avatar is of
     * another class, bind fails with ClassCastException at the assignment rather than with the
     * missing-view report.
     */
    @NonNull
    public final CircleImageView profileAvatar;

    /**
     * Seven AppCompatImageView fields are numbered in words, thumbnailOne to thumbnailSeven. Each
     * matches the id with the same word in bind, for example thumbnailFour comes from
     * R.id.thumbnail_four.
     */
    @NonNull
    public final AppCompatImageView thumbnailOne;

    @NonNull
    public final AppCompatImageView thumbnailTwo;

    @NonNull
    public final AppCompatImageView thumbnailThree;

    @NonNull
    public final AppCompatImageView thumbnailFour;

    @NonNull
    public final AppCompatImageView thumbnailFive;

    @NonNull
    public final AppCompatImageView thumbnailSix;

    @NonNull
    public final AppCompatImageView thumbnailSeven;

    /**
     * The three status icons are declared as plain ImageView rather than AppCompatImageView. Any
     * ImageView subclass placed under status_icon_one, status_icon_two or status_icon_three
     * therefore passes bind's assignment.
     */
    @NonNull
    public final ImageView statusIconOne;

    @NonNull
    public final ImageView statusIconTwo;

    @NonNull
    public final ImageView statusIconThree;

    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * This field holds a nested binding, not a view. SectionHeaderBinding.bind builds it from the
     * view found under section_header, and callers reach that sub-layout's own views through it.
     */
    @NonNull
    public final SectionHeaderBinding sectionHeader;

    /**
     * A nested SummaryBinding, built by SummaryBinding.bind from the view found under
     * section_footer. It is stored in place of that raw view.
     */
    @NonNull
    public final SummaryBinding sectionFooter;

    @NonNull
    public final LinearLayoutCompat listSection;

    /**
     * rowOne to rowSeven are consecutive ConstraintLayout fields. rowEight and rowNine come later,
     * after the two panel bindings and rowContainer, and both the constructor and bind keep that
     * same order.
     */
    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final ConstraintLayout rowSeven;

    /**
     * A nested HomeLayoutBinding, created by HomeLayoutBinding.bind from the view found under
     * summary_panel.
     */
    @NonNull
    public final HomeLayoutBinding summaryPanel;

    /**
     * A nested HomeScreenBinding, created by HomeScreenBinding.bind from the view found under
     * detail_panel.
     */
    @NonNull
    public final HomeScreenBinding detailPanel;

    @NonNull
    public final ConstraintLayout rowEight;

    @NonNull
    public final LinearLayoutCompat rowContainer;

    @NonNull
    public final ConstraintLayout rowNine;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    /**
     * A PageIndicatorView from a third-party library. This class only looks it up and stores it;
     * nothing here configures it or links it to viewPager.
     */
    @NonNull
    public final PageIndicatorView pageIndicator;

    /**
     * Both lists are stored exactly as found. bind attaches no adapter or layout manager, so
     * callers must set those before either RecyclerView can show items.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * An app-specific custom view class. bind only checks that the view under tab_item is an
     * instance of TabItemCustomViewPackage and does not configure it.
     */
    @NonNull
    public final TabItemCustomViewPackage tabItem;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView chevronIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    /**
     * Twenty-five AppCompatTextView fields carry two-digit suffixes matching their ids. For
     * example, infoText07 comes from R.id.info_text_07, and the zero padding keeps infoText01
     * through infoText25 sorted in order.
     */
    @NonNull
    public final AppCompatTextView infoText01;

    @NonNull
    public final AppCompatTextView infoText02;

    @NonNull
    public final AppCompatTextView infoText03;

    @NonNull
    public final AppCompatTextView infoText04;

    @NonNull
    public final AppCompatTextView infoText05;

    @NonNull
    public final AppCompatTextView infoText06;

    @NonNull
    public final AppCompatTextView infoText07;

    @NonNull
    public final AppCompatTextView infoText08;

    @NonNull
    public final AppCompatTextView infoText09;

    @NonNull
    public final AppCompatTextView infoText10;

    @NonNull
    public final AppCompatTextView infoText11;

    @NonNull
    public final AppCompatTextView infoText12;

    @NonNull
    public final AppCompatTextView infoText13;

    @NonNull
    public final AppCompatTextView infoText14;

    @NonNull
    public final AppCompatTextView infoText15;

    @NonNull
    public final AppCompatTextView infoText16;

    @NonNull
    public final AppCompatTextView infoText17;

    @NonNull
    public final AppCompatTextView infoText18;

    @NonNull
    public final AppCompatTextView infoText19;

    @NonNull
    public final AppCompatTextView infoText20;

    @NonNull
    public final AppCompatTextView infoText21;

    @NonNull
    public final AppCompatTextView infoText22;

    @NonNull
    public final AppCompatTextView infoText23;

    @NonNull
    public final AppCompatTextView infoText24;

    @NonNull
    public final AppCompatTextView infoText25;

    /**
     * Three fields are typed as plain TextView rather than AppCompatTextView. bind accepts any
     * TextView subclass under note_text_01 through note_text_03.
     */
    @NonNull
    public final TextView noteText01;

    @NonNull
    public final TextView noteText02;

    @NonNull
    public final TextView noteText03;

    /**
     * Fifteen AppCompatTextView fields, statText01 to statText15, map one-to-one to stat_text_01
     * through stat_text_15 in bind.
     */
    @NonNull
    public final AppCompatTextView statText01;

    @NonNull
    public final AppCompatTextView statText02;

    @NonNull
    public final AppCompatTextView statText03;

    @NonNull
    public final AppCompatTextView statText04;

    @NonNull
    public final AppCompatTextView statText05;

    @NonNull
    public final AppCompatTextView statText06;

    @NonNull
    public final AppCompatTextView statText07;

    @NonNull
    public final AppCompatTextView statText08;

    @NonNull
    public final AppCompatTextView statText09;

    @NonNull
    public final AppCompatTextView statText10;

    @NonNull
    public final AppCompatTextView statText11;

    @NonNull
    public final AppCompatTextView statText12;

    @NonNull
    public final AppCompatTextView statText13;

    @NonNull
    public final AppCompatTextView statText14;

    @NonNull
    public final AppCompatTextView statText15;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Declared as plain View, so any view class under divider_view satisfies bind.
     */
    @NonNull
    public final View dividerView;

    /**
     * Corresponds to the last id bind checks. Reaching its lookup means every earlier id was
     * found.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor performs no checks and relies on bind to pass only non-null values. Its
     * parameter order must match the argument order in bind's return statement. Within runs of
     * same-typed parameters, such as infoText01 to infoText25 or the four check boxes, the
     * compiler cannot tell values apart, so a swapped pair compiles but binds views to the wrong
     * fields.
     */
    private ScreenContentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayoutCompat headerBar, @NonNull AppCompatImageView backButton,
            @NonNull LinearLayout contentPanel, @NonNull ConstraintLayout cardContainer,
            @NonNull LinearLayoutCompat filterRow, @NonNull AppCompatButton actionButton,
            @NonNull LinearLayoutCompat footerRow, @NonNull CardView mainCard,
            @NonNull AppCompatCheckBox checkBoxFirst, @NonNull AppCompatCheckBox checkBoxSecond,
            @NonNull AppCompatCheckBox checkBoxThird, @NonNull AppCompatCheckBox checkBoxFourth,
            @NonNull Guideline centerGuideline, @NonNull CircleImageView profileAvatar,
            @NonNull AppCompatImageView thumbnailOne, @NonNull AppCompatImageView thumbnailTwo,
            @NonNull AppCompatImageView thumbnailThree, @NonNull AppCompatImageView thumbnailFour,
            @NonNull AppCompatImageView thumbnailFive, @NonNull AppCompatImageView thumbnailSix,
            @NonNull AppCompatImageView thumbnailSeven, @NonNull ImageView statusIconOne,
            @NonNull ImageView statusIconTwo, @NonNull ImageView statusIconThree,
            @NonNull AppCompatImageView badgeIcon, @NonNull SectionHeaderBinding sectionHeader,
            @NonNull SummaryBinding sectionFooter, @NonNull LinearLayoutCompat listSection,
            @NonNull ConstraintLayout rowOne, @NonNull ConstraintLayout rowTwo,
            @NonNull ConstraintLayout rowThree, @NonNull ConstraintLayout rowFour,
            @NonNull ConstraintLayout rowFive, @NonNull ConstraintLayout rowSix,
            @NonNull ConstraintLayout rowSeven, @NonNull HomeLayoutBinding summaryPanel,
            @NonNull HomeScreenBinding detailPanel, @NonNull ConstraintLayout rowEight,
            @NonNull LinearLayoutCompat rowContainer, @NonNull ConstraintLayout rowNine,
            @NonNull LinearLayoutCompat bottomContainer, @NonNull PageIndicatorView pageIndicator,
            @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
            @NonNull NestedScrollView scrollContainer, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull TextView captionText,
            @NonNull TabItemCustomViewPackage tabItem, @NonNull TextView labelText,
            @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView chevronIcon,
            @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView favoriteIcon,
            @NonNull AppCompatTextView infoText01, @NonNull AppCompatTextView infoText02,
            @NonNull AppCompatTextView infoText03, @NonNull AppCompatTextView infoText04,
            @NonNull AppCompatTextView infoText05, @NonNull AppCompatTextView infoText06,
            @NonNull AppCompatTextView infoText07, @NonNull AppCompatTextView infoText08,
            @NonNull AppCompatTextView infoText09, @NonNull AppCompatTextView infoText10,
            @NonNull AppCompatTextView infoText11, @NonNull AppCompatTextView infoText12,
            @NonNull AppCompatTextView infoText13, @NonNull AppCompatTextView infoText14,
            @NonNull AppCompatTextView infoText15, @NonNull AppCompatTextView infoText16,
            @NonNull AppCompatTextView infoText17, @NonNull AppCompatTextView infoText18,
            @NonNull AppCompatTextView infoText19, @NonNull AppCompatTextView infoText20,
            @NonNull AppCompatTextView infoText21, @NonNull AppCompatTextView infoText22,
            @NonNull AppCompatTextView infoText23, @NonNull AppCompatTextView infoText24,
            @NonNull AppCompatTextView infoText25, @NonNull TextView noteText01,
            @NonNull TextView noteText02, @NonNull TextView noteText03,
            @NonNull AppCompatTextView statText01, @NonNull AppCompatTextView statText02,
            @NonNull AppCompatTextView statText03, @NonNull AppCompatTextView statText04,
            @NonNull AppCompatTextView statText05, @NonNull AppCompatTextView statText06,
            @NonNull AppCompatTextView statText07, @NonNull AppCompatTextView statText08,
            @NonNull AppCompatTextView statText09, @NonNull AppCompatTextView statText10,
            @NonNull AppCompatTextView statText11, @NonNull AppCompatTextView statText12,
            @NonNull AppCompatTextView statText13, @NonNull AppCompatTextView statText14,
            @NonNull AppCompatTextView statText15, @NonNull ConstraintLayout bottomPanel,
            @NonNull View dividerView, @NonNull ViewPager viewPager) {
        // Only references are stored; no view is copied or wrapped. Each field is the very object
        // living in the view tree, so changes made through a field show on screen at once.
        this.rootLayout = rootLayout;
        this.headerBar = headerBar;
        this.backButton = backButton;
        this.contentPanel = contentPanel;
        this.cardContainer = cardContainer;
        this.filterRow = filterRow;
        this.actionButton = actionButton;
        this.footerRow = footerRow;
        this.mainCard = mainCard;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.centerGuideline = centerGuideline;
        this.profileAvatar = profileAvatar;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.thumbnailFour = thumbnailFour;
        this.thumbnailFive = thumbnailFive;
        this.thumbnailSix = thumbnailSix;
        this.thumbnailSeven = thumbnailSeven;
        this.statusIconOne = statusIconOne;
        this.statusIconTwo = statusIconTwo;
        this.statusIconThree = statusIconThree;
        this.badgeIcon = badgeIcon;
        this.sectionHeader = sectionHeader;
        this.sectionFooter = sectionFooter;
        this.listSection = listSection;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.summaryPanel = summaryPanel;
        this.detailPanel = detailPanel;
        this.rowEight = rowEight;
        this.rowContainer = rowContainer;
        this.rowNine = rowNine;
        this.bottomContainer = bottomContainer;
        this.pageIndicator = pageIndicator;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.tabItem = tabItem;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
        this.chevronIcon = chevronIcon;
        this.shareIcon = shareIcon;
        this.favoriteIcon = favoriteIcon;
        this.infoText01 = infoText01;
        this.infoText02 = infoText02;
        this.infoText03 = infoText03;
        this.infoText04 = infoText04;
        this.infoText05 = infoText05;
        this.infoText06 = infoText06;
        this.infoText07 = infoText07;
        this.infoText08 = infoText08;
        this.infoText09 = infoText09;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoText14 = infoText14;
        this.infoText15 = infoText15;
        this.infoText16 = infoText16;
        this.infoText17 = infoText17;
        this.infoText18 = infoText18;
        this.infoText19 = infoText19;
        this.infoText20 = infoText20;
        this.infoText21 = infoText21;
        this.infoText22 = infoText22;
        this.infoText23 = infoText23;
        this.infoText24 = infoText24;
        this.infoText25 = infoText25;
        this.noteText01 = noteText01;
        this.noteText02 = noteText02;
        this.noteText03 = noteText03;
        this.statText01 = statText01;
        this.statText02 = statText02;
        this.statText03 = statText03;
        this.statText04 = statText04;
        this.statText05 = statText05;
        this.statText06 = statText06;
        this.statText07 = statText07;
        this.statText08 = statText08;
        this.statText09 = statText09;
        this.statText10 = statText10;
        this.statText11 = statText11;
        this.statText12 = statText12;
        this.statText13 = statText13;
        this.statText14 = statText14;
        this.statText15 = statText15;
        this.bottomPanel = bottomPanel;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. It returns the
     * same root object that bind received on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Equivalent to inflate(inflater, null, false). With no parent, the inflater has nothing from
     * which to create LayoutParams for the root, so the root's layout_ attributes in the XML are
     * not applied until the view is added to a parent.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build LayoutParams that fit it, while attaching stays
     * under this method's control. Precondition: when attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true. With true,
        // LayoutInflater.inflate returns the parent rather than the layout root, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.screen_content, parent, false);
        // The view is attached only after inflation, so the inflated layout root is added as a
        // direct child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the freshly inflated root. A layout that lacks a required id makes
        // this call throw, so inflate never returns a partial binding.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be a ConstraintLayout, since it is cast at the end, and each
     * listed id must resolve beneath it. The result is all or nothing: either a binding with every
     * field set, or an exception after the first failed lookup, with later ids never checked.
     */
    @NonNull
    public static ScreenContentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // A break exits this labeled block and jumps to the error path after it. The only other
        // exit is the return at its end, so the code after the block runs only when some lookup
        // came back null.
        missingId: {
            id = R.id.header_bar;
            // ViewBindings.findChildViewById searches beneath rootView and returns a generic type.
            // If the found view is of another class, the assignment throws ClassCastException
            // instead of reaching the missing-view report. When two descendants share an id, the
            // first one found wins.
            LinearLayoutCompat headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.content_panel;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.card_container;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.filter_row;
            LinearLayoutCompat filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.main_card;
            CardView mainCard = ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            // The check-box lookups run in declaration order. If check_box_first and
            // check_box_second exist but check_box_third does not, id holds R.id.check_box_third
            // at the break, and check_box_fourth is never examined.
            id = R.id.check_box_first;
            AppCompatCheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFirst == null) {
                break missingId;
            }

            id = R.id.check_box_second;
            AppCompatCheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecond == null) {
                break missingId;
            }

            id = R.id.check_box_third;
            AppCompatCheckBox checkBoxThird = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxThird == null) {
                break missingId;
            }

            id = R.id.check_box_fourth;
            AppCompatCheckBox checkBoxFourth = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFourth == null) {
                break missingId;
            }

            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.profile_avatar;
            CircleImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }

            id = R.id.thumbnail_one;
            AppCompatImageView thumbnailOne = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailOne == null) {
                break missingId;
            }

            id = R.id.thumbnail_two;
            AppCompatImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailTwo == null) {
                break missingId;
            }

            id = R.id.thumbnail_three;
            AppCompatImageView thumbnailThree = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailThree == null) {
                break missingId;
            }

            id = R.id.thumbnail_four;
            AppCompatImageView thumbnailFour = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailFour == null) {
                break missingId;
            }

            id = R.id.thumbnail_five;
            AppCompatImageView thumbnailFive = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailFive == null) {
                break missingId;
            }

            id = R.id.thumbnail_six;
            AppCompatImageView thumbnailSix = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailSix == null) {
                break missingId;
            }

            id = R.id.thumbnail_seven;
            AppCompatImageView thumbnailSeven = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailSeven == null) {
                break missingId;
            }

            id = R.id.status_icon_one;
            ImageView statusIconOne = ViewBindings.findChildViewById(rootView, id);
            if (statusIconOne == null) {
                break missingId;
            }

            id = R.id.status_icon_two;
            ImageView statusIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (statusIconTwo == null) {
                break missingId;
            }

            id = R.id.status_icon_three;
            ImageView statusIconThree = ViewBindings.findChildViewById(rootView, id);
            if (statusIconThree == null) {
                break missingId;
            }

            id = R.id.badge_icon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.section_header;
            // Fetched as a plain View because only the nested binding needs its concrete class. A
            // null result here is reported under section_header like any other missing view.
            View sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            // No try surrounds this call, so any exception from SectionHeaderBinding.bind leaves
            // this method directly and is not turned into the section_header message. Only the
            // nested binding reaches the constructor; the raw view stays local.
            SectionHeaderBinding binding_sectionHeader = SectionHeaderBinding.bind(sectionHeader);

            id = R.id.section_footer;
            View sectionFooter = ViewBindings.findChildViewById(rootView, id);
            if (sectionFooter == null) {
                break missingId;
            }
            // If SummaryBinding.bind throws, none of the lookups after this point run, so a later
            // missing id such as list_section goes unreported until this step succeeds.
            SummaryBinding binding_sectionFooter = SummaryBinding.bind(sectionFooter);

            id = R.id.list_section;
            LinearLayoutCompat listSection = ViewBindings.findChildViewById(rootView, id);
            if (listSection == null) {
                break missingId;
            }

            id = R.id.row_one;
            ConstraintLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            ConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            ConstraintLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.row_five;
            ConstraintLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.row_six;
            ConstraintLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = R.id.row_seven;
            ConstraintLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = R.id.summary_panel;
            View summaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (summaryPanel == null) {
                break missingId;
            }
            // Same pattern for the summary_panel view: the raw view is wrapped by
            // HomeLayoutBinding.bind, and only that binding is kept.
            HomeLayoutBinding binding_summaryPanel = HomeLayoutBinding.bind(summaryPanel);

            id = R.id.detail_panel;
            View detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailPanel == null) {
                break missingId;
            }
            // The detail_panel view is wrapped by HomeScreenBinding.bind. This is the last of the
            // four nested bindings built before the direct lookups resume with row_eight.
            HomeScreenBinding binding_detailPanel = HomeScreenBinding.bind(detailPanel);

            id = R.id.row_eight;
            ConstraintLayout rowEight = ViewBindings.findChildViewById(rootView, id);
            if (rowEight == null) {
                break missingId;
            }

            id = R.id.row_container;
            LinearLayoutCompat rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.row_nine;
            ConstraintLayout rowNine = ViewBindings.findChildViewById(rootView, id);
            if (rowNine == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.primary_list;
            // Only presence and class are checked for the two lists. An empty RecyclerView with no
            // items still satisfies the lookup.
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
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

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.tab_item;
            // Succeeds only if the view under tab_item is a TabItemCustomViewPackage or a subclass
            // of it; a plain view there raises ClassCastException at this assignment.
            TabItemCustomViewPackage tabItem = ViewBindings.findChildViewById(rootView, id);
            if (tabItem == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.chevron_icon;
            AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.share_icon;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.favorite_icon;
            AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            // Traced example: if info_text_01 through info_text_12 are found but info_text_13 is
            // absent, id equals R.id.info_text_13 when the break fires. The thirteen info_text
            // lookups after it, and every lookup beyond, are skipped.
            id = R.id.info_text_01;
            AppCompatTextView infoText01 = ViewBindings.findChildViewById(rootView, id);
            if (infoText01 == null) {
                break missingId;
            }

            id = R.id.info_text_02;
            AppCompatTextView infoText02 = ViewBindings.findChildViewById(rootView, id);
            if (infoText02 == null) {
                break missingId;
            }

            id = R.id.info_text_03;
            AppCompatTextView infoText03 = ViewBindings.findChildViewById(rootView, id);
            if (infoText03 == null) {
                break missingId;
            }

            id = R.id.info_text_04;
            AppCompatTextView infoText04 = ViewBindings.findChildViewById(rootView, id);
            if (infoText04 == null) {
                break missingId;
            }

            id = R.id.info_text_05;
            AppCompatTextView infoText05 = ViewBindings.findChildViewById(rootView, id);
            if (infoText05 == null) {
                break missingId;
            }

            id = R.id.info_text_06;
            AppCompatTextView infoText06 = ViewBindings.findChildViewById(rootView, id);
            if (infoText06 == null) {
                break missingId;
            }

            id = R.id.info_text_07;
            AppCompatTextView infoText07 = ViewBindings.findChildViewById(rootView, id);
            if (infoText07 == null) {
                break missingId;
            }

            id = R.id.info_text_08;
            AppCompatTextView infoText08 = ViewBindings.findChildViewById(rootView, id);
            if (infoText08 == null) {
                break missingId;
            }

            id = R.id.info_text_09;
            AppCompatTextView infoText09 = ViewBindings.findChildViewById(rootView, id);
            if (infoText09 == null) {
                break missingId;
            }

            id = R.id.info_text_10;
            AppCompatTextView infoText10 = ViewBindings.findChildViewById(rootView, id);
            if (infoText10 == null) {
                break missingId;
            }

            id = R.id.info_text_11;
            AppCompatTextView infoText11 = ViewBindings.findChildViewById(rootView, id);
            if (infoText11 == null) {
                break missingId;
            }

            id = R.id.info_text_12;
            AppCompatTextView infoText12 = ViewBindings.findChildViewById(rootView, id);
            if (infoText12 == null) {
                break missingId;
            }

            id = R.id.info_text_13;
            AppCompatTextView infoText13 = ViewBindings.findChildViewById(rootView, id);
            if (infoText13 == null) {
                break missingId;
            }

            id = R.id.info_text_14;
            AppCompatTextView infoText14 = ViewBindings.findChildViewById(rootView, id);
            if (infoText14 == null) {
                break missingId;
            }

            id = R.id.info_text_15;
            AppCompatTextView infoText15 = ViewBindings.findChildViewById(rootView, id);
            if (infoText15 == null) {
                break missingId;
            }

            id = R.id.info_text_16;
            AppCompatTextView infoText16 = ViewBindings.findChildViewById(rootView, id);
            if (infoText16 == null) {
                break missingId;
            }

            id = R.id.info_text_17;
            AppCompatTextView infoText17 = ViewBindings.findChildViewById(rootView, id);
            if (infoText17 == null) {
                break missingId;
            }

            id = R.id.info_text_18;
            AppCompatTextView infoText18 = ViewBindings.findChildViewById(rootView, id);
            if (infoText18 == null) {
                break missingId;
            }

            id = R.id.info_text_19;
            AppCompatTextView infoText19 = ViewBindings.findChildViewById(rootView, id);
            if (infoText19 == null) {
                break missingId;
            }

            id = R.id.info_text_20;
            AppCompatTextView infoText20 = ViewBindings.findChildViewById(rootView, id);
            if (infoText20 == null) {
                break missingId;
            }

            id = R.id.info_text_21;
            AppCompatTextView infoText21 = ViewBindings.findChildViewById(rootView, id);
            if (infoText21 == null) {
                break missingId;
            }

            id = R.id.info_text_22;
            AppCompatTextView infoText22 = ViewBindings.findChildViewById(rootView, id);
            if (infoText22 == null) {
                break missingId;
            }

            id = R.id.info_text_23;
            AppCompatTextView infoText23 = ViewBindings.findChildViewById(rootView, id);
            if (infoText23 == null) {
                break missingId;
            }

            id = R.id.info_text_24;
            AppCompatTextView infoText24 = ViewBindings.findChildViewById(rootView, id);
            if (infoText24 == null) {
                break missingId;
            }

            id = R.id.info_text_25;
            AppCompatTextView infoText25 = ViewBindings.findChildViewById(rootView, id);
            if (infoText25 == null) {
                break missingId;
            }

            id = R.id.note_text_01;
            TextView noteText01 = ViewBindings.findChildViewById(rootView, id);
            if (noteText01 == null) {
                break missingId;
            }

            id = R.id.note_text_02;
            TextView noteText02 = ViewBindings.findChildViewById(rootView, id);
            if (noteText02 == null) {
                break missingId;
            }

            id = R.id.note_text_03;
            TextView noteText03 = ViewBindings.findChildViewById(rootView, id);
            if (noteText03 == null) {
                break missingId;
            }

            // Same chain for the fifteen stat_text ids. Each assignment overwrites id, so at any
            // break the variable names exactly the lookup that failed.
            id = R.id.stat_text_01;
            AppCompatTextView statText01 = ViewBindings.findChildViewById(rootView, id);
            if (statText01 == null) {
                break missingId;
            }

            id = R.id.stat_text_02;
            AppCompatTextView statText02 = ViewBindings.findChildViewById(rootView, id);
            if (statText02 == null) {
                break missingId;
            }

            id = R.id.stat_text_03;
            AppCompatTextView statText03 = ViewBindings.findChildViewById(rootView, id);
            if (statText03 == null) {
                break missingId;
            }

            id = R.id.stat_text_04;
            AppCompatTextView statText04 = ViewBindings.findChildViewById(rootView, id);
            if (statText04 == null) {
                break missingId;
            }

            id = R.id.stat_text_05;
            AppCompatTextView statText05 = ViewBindings.findChildViewById(rootView, id);
            if (statText05 == null) {
                break missingId;
            }

            id = R.id.stat_text_06;
            AppCompatTextView statText06 = ViewBindings.findChildViewById(rootView, id);
            if (statText06 == null) {
                break missingId;
            }

            id = R.id.stat_text_07;
            AppCompatTextView statText07 = ViewBindings.findChildViewById(rootView, id);
            if (statText07 == null) {
                break missingId;
            }

            id = R.id.stat_text_08;
            AppCompatTextView statText08 = ViewBindings.findChildViewById(rootView, id);
            if (statText08 == null) {
                break missingId;
            }

            id = R.id.stat_text_09;
            AppCompatTextView statText09 = ViewBindings.findChildViewById(rootView, id);
            if (statText09 == null) {
                break missingId;
            }

            id = R.id.stat_text_10;
            AppCompatTextView statText10 = ViewBindings.findChildViewById(rootView, id);
            if (statText10 == null) {
                break missingId;
            }

            id = R.id.stat_text_11;
            AppCompatTextView statText11 = ViewBindings.findChildViewById(rootView, id);
            if (statText11 == null) {
                break missingId;
            }

            id = R.id.stat_text_12;
            AppCompatTextView statText12 = ViewBindings.findChildViewById(rootView, id);
            if (statText12 == null) {
                break missingId;
            }

            id = R.id.stat_text_13;
            AppCompatTextView statText13 = ViewBindings.findChildViewById(rootView, id);
            if (statText13 == null) {
                break missingId;
            }

            id = R.id.stat_text_14;
            AppCompatTextView statText14 = ViewBindings.findChildViewById(rootView, id);
            if (statText14 == null) {
                break missingId;
            }

            id = R.id.stat_text_15;
            AppCompatTextView statText15 = ViewBindings.findChildViewById(rootView, id);
            if (statText15 == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Declared as View, so this lookup fails only on absence, never on class.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The final lookup. If it succeeds, every field has a non-null value and control falls
            // through to the return.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast of rootView is checked only here. A root of any class other than
            // ConstraintLayout throws ClassCastException after all lookups have succeeded. The
            // arguments follow the constructor's parameter order exactly, and the four nested
            // bindings are passed in place of their raw views.
            return new ScreenContentBinding((ConstraintLayout) rootView, headerBar, backButton,
                    contentPanel, cardContainer, filterRow, actionButton, footerRow, mainCard,
                    checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth, centerGuideline,
                    profileAvatar, thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour,
                    thumbnailFive, thumbnailSix, thumbnailSeven, statusIconOne, statusIconTwo,
                    statusIconThree, badgeIcon, binding_sectionHeader, binding_sectionFooter,
                    listSection, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven,
                    binding_summaryPanel, binding_detailPanel, rowEight, rowContainer, rowNine,
                    bottomContainer, pageIndicator, primaryList, secondaryList, scrollContainer,
                    titleText, subtitleText, captionText, tabItem, labelText, arrowIcon, chevronIcon,
                    shareIcon, favoriteIcon, infoText01, infoText02, infoText03, infoText04,
                    infoText05, infoText06, infoText07, infoText08, infoText09, infoText10,
                    infoText11, infoText12, infoText13, infoText14, infoText15, infoText16,
                    infoText17, infoText18, infoText19, infoText20, infoText21, infoText22,
                    infoText23, infoText24, infoText25, noteText01, noteText02, noteText03,
                    statText01, statText02, statText03, statText04, statText05, statText06,
                    statText07, statText08, statText09, statText10, statText11, statText12,
                    statText13, statText14, statText15, bottomPanel, dividerView, viewPager);
        }
        // Reached only through a break, so id still holds the failed lookup's id.
        // Resources.getResourceName returns the package:type/entry form; for example, a missing
        // back_button yields a name ending in ":id/back_button".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on the return value:
        // callers either receive a complete binding or an exception whose message names the first
        // absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
