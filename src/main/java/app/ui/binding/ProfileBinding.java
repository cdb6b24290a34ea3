/*
 * Holds typed references to the views of the fragment_profile layout, so callers use fields
 * instead of repeated id lookups. Callers either call one of the inflate methods, which build the
 * tree and pass it to bind, or hand an already inflated tree to bind directly. bind looks up each
 * required id under the root in a fixed order and wraps the two section views in their own binding
 * objects. Only then does it call the private constructor, so a ProfileBinding exists only when
 * every lookup succeeded. If any view is absent, bind throws instead of returning a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.CustomBarChart;
import mobi.belmevex.easygerman.custom_view.StrokedTextView;
import mobi.belmevex.easygerman.custom_view.profile.ItemProfileHorizontalView;
import mobi.belmevex.easygerman.custom_view.profile.ItemProfileVerticalView;

/**
 * Every public field is final and is set once by the constructor. A binding therefore keeps
 * pointing at the same view objects for its whole life, and holds them even if they are later
 * moved or removed from the tree.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * This is the outermost view of the bound tree, and bind casts its argument to NestedScrollView.
   * The layout's top element must be that class, or binding fails with a ClassCastException before
   * any instance exists. It is private and reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomBarChart chart;

  /**
   * The Barrier is found and stored like any ordinary view, so its constraint settings can be
   * reached from code through this field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout statsRowA;

  @NonNull
  public final LinearLayout statsRowB;

  @NonNull
  public final LinearLayout statsRowC;

  @NonNull
  public final ConstraintLayout statsCard;

  @NonNull
  public final LinearLayout infoRowA;

  @NonNull
  public final LinearLayout infoRowB;

  @NonNull
  public final LinearLayout infoRowC;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final LinearLayout badgeRowA;

  @NonNull
  public final LinearLayout badgeRowB;

  @NonNull
  public final FrameLayout badgeFrameA;

  @NonNull
  public final FrameLayout badgeFrameB;

  @NonNull
  public final ConstraintLayout headerCard;

  @NonNull
  public final ItemProfileHorizontalView profileItemOne;

  @NonNull
  public final ItemProfileHorizontalView profileItemTwo;

  @NonNull
  public final AppCompatImageView coverIcon;

  /**
   * These are four separate CircleImageView lookups with four distinct ids. Each one must be
   * present in the layout on its own; none is optional.
   */
  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final CircleImageView avatarThree;

  @NonNull
  public final CircleImageView avatarFour;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatImageView rankIcon;

  /**
   * This field is not a view but a nested binding. StatsSectionBinding.bind builds it over the
   * view found at R.id.stats_section, so that section's own children are reached through this
   * object and not through fields of this class.
   */
  @NonNull
  public final StatsSectionBinding statsSection;

  @NonNull
  public final ConstraintLayout summaryCard;

  @NonNull
  public final LinearLayout summaryRow;

  /**
   * This is a nested SummarySectionBinding built over the view with id R.id.progress_section, not
   * the view itself. The field name, the id and the binding type all differ, so trace it through
   * bind rather than by name.
   */
  @NonNull
  public final SummarySectionBinding progressSection;

  @NonNull
  public final LinearLayout progressRow;

  @NonNull
  public final LinearLayoutCompat tabBar;

  /**
   * Unlike spinnerOne and spinnerTwo, which are plain ProgressBar fields, this is a
   * ContentLoadingProgressBar with its own show and hide methods.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final ProgressBar spinnerOne;

  @NonNull
  public final ProgressBar spinnerTwo;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set by this class,
   * so the code that uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ConstraintLayout emptyCard;

  /**
   * It is declared as a plain View, so any view class at R.id.divider_view satisfies the typed
   * assignment in bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView phoneText;

  /**
   * It is typed as a plain TextView, unlike its AppCompatTextView neighbours. Only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView xpText;

  @NonNull
  public final AppCompatTextView streakText;

  @NonNull
  public final AppCompatTextView wordsText;

  @NonNull
  public final AppCompatTextView accuracyText;

  @NonNull
  public final AppCompatTextView lessonsText;

  @NonNull
  public final AppCompatTextView goalText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView averageText;

  @NonNull
  public final AppCompatTextView bestText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView weeklyText;

  @NonNull
  public final AppCompatTextView monthlyText;

  /**
   * StrokedTextView is a custom class, so the element at R.id.title_stroke_text must be exactly
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final StrokedTextView titleStrokeText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ItemProfileVerticalView detailItemOne;

  @NonNull
  public final ItemProfileVerticalView detailItemTwo;

  @NonNull
  public final ItemProfileVerticalView detailItemThree;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind checks
   * every argument for null first. Many neighbouring parameters share a type, so reordering them
   * here or at the call in bind would still compile but would wire fields to the wrong views.
   */
  private ProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomBarChart chart, @NonNull Barrier barrier,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView shareIcon,
      @NonNull LinearLayout statsRowA, @NonNull LinearLayout statsRowB,
      @NonNull LinearLayout statsRowC, @NonNull ConstraintLayout statsCard,
      @NonNull LinearLayout infoRowA, @NonNull LinearLayout infoRowB,
      @NonNull LinearLayout infoRowC,
      @NonNull FrameLayout avatarFrame, @NonNull LinearLayout badgeRowA,
      @NonNull LinearLayout badgeRowB,
      @NonNull FrameLayout badgeFrameA, @NonNull FrameLayout badgeFrameB,
      @NonNull ConstraintLayout headerCard, @NonNull ItemProfileHorizontalView profileItemOne,
      @NonNull ItemProfileHorizontalView profileItemTwo, @NonNull AppCompatImageView coverIcon,
      @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo,
      @NonNull CircleImageView avatarThree, @NonNull CircleImageView avatarFour,
      @NonNull AppCompatImageView levelIcon, @NonNull AppCompatImageView rankIcon,
      @NonNull StatsSectionBinding statsSection, @NonNull ConstraintLayout summaryCard,
      @NonNull LinearLayout summaryRow, @NonNull SummarySectionBinding progressSection,
      @NonNull LinearLayout progressRow,
      @NonNull LinearLayoutCompat tabBar, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull ProgressBar spinnerOne, @NonNull ProgressBar spinnerTwo,
      @NonNull RecyclerView historyList,
      @NonNull ConstraintLayout emptyCard, @NonNull View dividerView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView phoneText, @NonNull TextView statusText,
      @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView xpText,
      @NonNull AppCompatTextView streakText, @NonNull AppCompatTextView wordsText,
      @NonNull AppCompatTextView accuracyText, @NonNull AppCompatTextView lessonsText,
      @NonNull AppCompatTextView goalText, @NonNull AppCompatTextView rankText,
      @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView averageText, @NonNull AppCompatTextView bestText,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView weeklyText,
      @NonNull AppCompatTextView monthlyText,
      @NonNull StrokedTextView titleStrokeText, @NonNull AppCompatTextView footerText,
      @NonNull ItemProfileVerticalView detailItemOne, @NonNull ItemProfileVerticalView detailItemTwo,
      @NonNull ItemProfileVerticalView detailItemThree) {
    // These are plain assignments with no checks, because every reference has already been found
    // and checked by bind.
    this.rootView = rootView;
    this.chart = chart;
    this.barrier = barrier;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.shareIcon = shareIcon;
    this.statsRowA = statsRowA;
    this.statsRowB = statsRowB;
    this.statsRowC = statsRowC;
    this.statsCard = statsCard;
    this.infoRowA = infoRowA;
    this.infoRowB = infoRowB;
    this.infoRowC = infoRowC;
    this.avatarFrame = avatarFrame;
    this.badgeRowA = badgeRowA;
    this.badgeRowB = badgeRowB;
    this.badgeFrameA = badgeFrameA;
    this.badgeFrameB = badgeFrameB;
    this.headerCard = headerCard;
    this.profileItemOne = profileItemOne;
    this.profileItemTwo = profileItemTwo;
    this.coverIcon = coverIcon;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.levelIcon = levelIcon;
    this.rankIcon = rankIcon;
    this.statsSection = statsSection;
    this.summaryCard = summaryCard;
    this.summaryRow = summaryRow;
    this.progressSection = progressSection;
    this.progressRow = progressRow;
    this.tabBar = tabBar;
    this.loadingBar = loadingBar;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.historyList = historyList;
    this.emptyCard = emptyCard;
    this.dividerView = dividerView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.levelText = levelText;
    this.xpText = xpText;
    this.streakText = streakText;
    this.wordsText = wordsText;
    this.accuracyText = accuracyText;
    this.lessonsText = lessonsText;
    this.goalText = goalText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.averageText = averageText;
    this.bestText = bestText;
    this.emptyText = emptyText;
    this.weeklyText = weeklyText;
    this.monthlyText = monthlyText;
    this.titleStrokeText = titleStrokeText;
    this.footerText = footerText;
    this.detailItemOne = detailItemOne;
    this.detailItemTwo = detailItemTwo;
    this.detailItemThree = detailItemThree;
  }

  /**
   * Returns the same object bind received as its root. That is the view a caller attaches or
   * displays, and every field refers to a view inside it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The no-parent form passes a null parent, so LayoutInflater resolves no layout parameters for
   * the root element against any container, and nothing is attached.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only so the inflated root gets layout parameters suited to
   * that container. Attaching is decided separately by attachToParent.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, the new root is added as the parent's last child before any
    // view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both branches. An inflate call can therefore throw the same
    // missing-view exception that bind throws.
    return bind(root);
  }

  /**
   * bind works on any tree, whether inflated here or elsewhere, as long as rootView is a
   * NestedScrollView and every required id appears below it. ViewBindings.findChildViewById
   * searches the root's children rather than the root itself, and if an id occurs twice, the match
   * in the earliest child's subtree wins. Each result goes into a typed local, so a view of the
   * wrong class fails with ClassCastException at its own assignment.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The labeled block gives a single failure exit. Any failed lookup breaks out to the error
    // code after the block, while full success returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // view is reported. For example, if chart and barrier are found but R.id.btn_back is not,
      // the break leaves id equal to R.id.btn_back, and no later id is checked.
      id = R.id.chart;
      CustomBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // From here on, field names and layout ids often differ, as with backIcon and btn_back.
      // Match each field to its id through the assignment just before the lookup.
      id = R.id.btn_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.stats_row_a;
      LinearLayout statsRowA = ViewBindings.findChildViewById(rootView, id);
      if (statsRowA == null) {
        break missingId;
      }

      id = R.id.stats_row_b;
      LinearLayout statsRowB = ViewBindings.findChildViewById(rootView, id);
      if (statsRowB == null) {
        break missingId;
      }

      id = R.id.stats_row_c;
      LinearLayout statsRowC = ViewBindings.findChildViewById(rootView, id);
      if (statsRowC == null) {
        break missingId;
      }

      id = R.id.stats_card;
      ConstraintLayout statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      id = R.id.info_row_a;
      LinearLayout infoRowA = ViewBindings.findChildViewById(rootView, id);
      if (infoRowA == null) {
        break missingId;
      }

      id = R.id.info_row_b;
      LinearLayout infoRowB = ViewBindings.findChildViewById(rootView, id);
      if (infoRowB == null) {
        break missingId;
      }

      id = R.id.info_row_c;
      LinearLayout infoRowC = ViewBindings.findChildViewById(rootView, id);
      if (infoRowC == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge_row_a;
      LinearLayout badgeRowA = ViewBindings.findChildViewById(rootView, id);
      if (badgeRowA == null) {
        break missingId;
      }

      id = R.id.badge_row_b;
      LinearLayout badgeRowB = ViewBindings.findChildViewById(rootView, id);
      if (badgeRowB == null) {
        break missingId;
      }

      id = R.id.badge_frame_a;
      FrameLayout badgeFrameA = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrameA == null) {
        break missingId;
      }

      id = R.id.badge_frame_b;
      FrameLayout badgeFrameB = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrameB == null) {
        break missingId;
      }

      id = R.id.header_card;
      ConstraintLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      // The ids item_one and item_two feed profileItemOne and profileItemTwo. The layout elements
      // must be ItemProfileHorizontalView or a subclass for these typed assignments to pass.
      id = R.id.item_one;
      ItemProfileHorizontalView profileItemOne = ViewBindings.findChildViewById(rootView, id);
      if (profileItemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      ItemProfileHorizontalView profileItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (profileItemTwo == null) {
        break missingId;
      }

      id = R.id.cover_icon;
      AppCompatImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.profile_avatar_one;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.profile_avatar_two;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.profile_avatar_three;
      CircleImageView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.profile_avatar_four;
      CircleImageView avatarFour = ViewBindings.findChildViewById(rootView, id);
      if (avatarFour == null) {
        break missingId;
      }

      id = R.id.level_icon;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      AppCompatImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.stats_section;
      // This view is looked up as a plain View, because it is handed to StatsSectionBinding.bind
      // on the next step rather than stored directly.
      View statsSection = ViewBindings.findChildViewById(rootView, id);
      if (statsSection == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the outer chain. If it throws, no lookup after this
      // point runs and no ProfileBinding is created.
      StatsSectionBinding binding_statsSection = StatsSectionBinding.bind(statsSection);

      id = R.id.summary_card;
      ConstraintLayout summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.summary_row;
      LinearLayout summaryRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryRow == null) {
        break missingId;
      }

      id = R.id.progress_section;
      // As with stats_section, this view is looked up as a plain View only to be wrapped by a
      // nested binding.
      View progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }
      // The nested result is held in its own local and passed to the constructor in place of the
      // raw view.
      SummarySectionBinding binding_progressSection = SummarySectionBinding.bind(progressSection);

      id = R.id.progress_row;
      LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.spinner_one;
      ProgressBar spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinner_two;
      ProgressBar spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.empty_card;
      ConstraintLayout emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // A View local accepts any view class, so this lookup can fail only when the id is absent.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.status_text;
      // A TextView local also accepts AppCompatTextView and any other TextView subclass at this
      // id.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.level_text;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.xp_text;
      AppCompatTextView xpText = ViewBindings.findChildViewById(rootView, id);
      if (xpText == null) {
        break missingId;
      }

      id = R.id.streak_text;
      AppCompatTextView streakText = ViewBindings.findChildViewById(rootView, id);
      if (streakText == null) {
        break missingId;
      }

      id = R.id.words_text;
      AppCompatTextView wordsText = ViewBindings.findChildViewById(rootView, id);
      if (wordsText == null) {
        break missingId;
      }

      id = R.id.accuracy_text;
      AppCompatTextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.lessons_text;
      AppCompatTextView lessonsText = ViewBindings.findChildViewById(rootView, id);
      if (lessonsText == null) {
        break missingId;
      }

      id = R.id.goal_text;
      AppCompatTextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.average_text;
      AppCompatTextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.best_text;
      AppCompatTextView bestText = ViewBindings.findChildViewById(rootView, id);
      if (bestText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.weekly_text;
      AppCompatTextView weeklyText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyText == null) {
        break missingId;
      }

      id = R.id.monthly_text;
      AppCompatTextView monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) {
        break missingId;
      }

      id = R.id.title_stroke_text;
      // This assignment fails with ClassCastException unless the view at this id is a
      // StrokedTextView.
      StrokedTextView titleStrokeText = ViewBindings.findChildViewById(rootView, id);
      if (titleStrokeText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detail_item_one;
      ItemProfileVerticalView detailItemOne = ViewBindings.findChildViewById(rootView, id);
      if (detailItemOne == null) {
        break missingId;
      }

      id = R.id.detail_item_two;
      ItemProfileVerticalView detailItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailItemTwo == null) {
        break missingId;
      }

      id = R.id.detail_item_three;
      // This is the last required lookup. Passing it means every id in the chain was found below
      // the root.
      ItemProfileVerticalView detailItemThree = ViewBindings.findChildViewById(rootView, id);
      if (detailItemThree == null) {
        break missingId;
      }

      // This line is reached only when every lookup above succeeded, so every constructor argument
      // is non-null. The cast of rootView is the only place a root of the wrong class is detected.
      return new ProfileBinding((NestedScrollView) rootView, chart, barrier, backIcon, editIcon,
          shareIcon, statsRowA, statsRowB, statsRowC, statsCard, infoRowA, infoRowB, infoRowC,
          avatarFrame, badgeRowA, badgeRowB, badgeFrameA, badgeFrameB, headerCard, profileItemOne,
          profileItemTwo, coverIcon, avatarOne, avatarTwo, avatarThree, avatarFour, levelIcon,
          rankIcon, binding_statsSection, summaryCard, summaryRow, binding_progressSection,
          progressRow, tabBar, loadingBar, spinnerOne, spinnerTwo, historyList, emptyCard,
          dividerView, nameText, emailText, phoneText, statusText, levelText, xpText, streakText,
          wordsText, accuracyText, lessonsText, goalText, rankText, scoreText, dateText, timeText,
          totalText, averageText, bestText, emptyText, weeklyText, monthlyText,
          titleStrokeText, footerText, detailItemOne, detailItemTwo, detailItemThree);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form. The message then names the missing layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException even though nothing was dereferenced.
    // Callers that handle binding failures from bind or either inflate method must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
