package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import app.ui.StringExtensionsKt;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import task.PremiumUserTask;
import task.UserProfileTask;
import butterknife.BindString;
import butterknife.BindView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.binding.ScreenContentBinding;
import app.ads.inhouse.AdsInHouse;
import app.analytics.AnalyticsTracker;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;

import app.analytics.AnalyticsEvent;
import mobi.belmevex.easygerman.util.app.ViewAnimator;

/**
 * Bottom sheet that shows the premium plans in standard, plus and AI tabs, with auto-sliding
 * pagers, a rotating list of premium users and offer countdowns. The lint check on resource ids is
 * silenced here because ids are written as integer literals in annotations.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

    /**
     * All counters start at 0 until data arrives. aiTierP is overwritten with the user total in
     * onUserLoaded.
     */
    private int aiTierP = 0;
    private int aiTierM = 0;
    private int aiTierW = 0;
    private int discount12MonthsPlus = 0;

    private int aiPage = 0;

    private boolean fullHeight;
    private CountDownTimer countDownTimer;
    private PremiumUser premiumUser;



    /**
     * ButterKnife views are null until bound, so callbacks that may run after the view is gone
     * check them first.
     */
    @BindView(2131362064)
    LinearLayout btPlusTab;

    @BindView(2131365621)
    ViewPager viewPagerPremium;

    @BindView(2131364324)
    NestedScrollView scrollParent;


    @BindView(2131365222)
    TextView btAiTab;

    @BindView(2131363466)
    ConstraintLayout layoutPlusSub12;

    @BindView(2131363465)
    ConstraintLayout layoutAiSub12;


    @BindView(2131365622)
    ViewPager viewPagerPremiumAi;

    /**
     * The unit labels for the countdowns. Only the English singular forms "day", "hour", "min" and
     * "sec" get an "s" appended for plural values.
     */
    @BindString(2131951995)
    String day;
    @BindString(2131952339)
    String hour;
    @BindString(2131952592)
    String minute;
    @BindString(2131952949)
    String second;

    @BindView(2131365258)
    TextView tvDayDesc;
    @BindView(2131365310)
    TextView tvHourDesc;
    @BindView(2131365330)
    TextView tvMinDesc;
    @BindView(2131365449)
    TextView tvSecDesc;


    @BindView(2131365131)
    AppCompatTextView tvTheBestSubPlusPremium;

    private GradientBackgroundDrawable paymentState;
    private GradientBackgroundDrawable plusGradient;

    private ScreenContentBinding binding;



    private void openPolicy() {
        logEvent("premium_private", "", "");
        // A "vi" language gets the Vietnamese page. Every other language falls back to "en".
        String url = "https://learning-portal.example/"
                .concat(userSession.getLanguage().equals("vi") ? "vi" : "en")
                .concat("/policy");
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void onClickTermsOfUse() {
        logEvent("premium_term", "", "");
        String url = "https://learning-portal.example/"
                .concat(userSession.getLanguage().equals("vi") ? "vi" : "en")
                .concat("/terms");
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    private void loadUserData() {
        PremiumUserTask.UserCallback callback = this::onUserLoaded;
        // Both tasks use THREAD_POOL_EXECUTOR, so they run in parallel instead of queuing on the
        // default serial AsyncTask executor.
        new PremiumUserTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        UserProfileTask.ProfileCallback callback2 = this::onUserLoaded2;
        new UserProfileTask(callback2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onUserLoaded(PremiumUser user) {
        // The result arrives asynchronously and may come after the fragment is detached. In that
        // case it is dropped without touching any views.
        if (!isFragmentActive()) return;

        premiumUser = user;
        aiTierP = user.getTotal();

        updatePremiumUser();
        updateUserDisplay();
    }







    /**
     * Auto slider for the premium pager and the premium users
     */
    private void startStandardSlideshow() {
        // CountDownTimer calls onFinish only once, so each onFinish starts the timer again. This
        // gives one slide every 5 seconds, and onTick has nothing to do. Both slideshows assign
        // countDownTimer, so the field holds only the most recently started timer.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The pager is null once the view is unbound, and the loop stops here without
                // restarting the timer.
                if (viewPagerPremium == null) return;

                // The next page is taken from the pager's current item, so a manual swipe in
                // between is respected. Reaching the item count wraps back to 0. With 3 items the
                // pages go 0, 1, 2, 0.
                setStandardPage(PremiumBSDF.this, viewPagerPremium.getCurrentItem());
                setStandardPage(PremiumBSDF.this, getStandardPage(PremiumBSDF.this) + 1);
                if (getStandardPage(PremiumBSDF.this) == getPagerItems(PremiumBSDF.this).size()) {
                    setStandardPage(PremiumBSDF.this, 0);
                }

                // A failed page switch is ignored. The user slider still advances and the timer
                // still restarts.
                try {
                    viewPagerPremium.setCurrentItem(getStandardPage(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException e) {
                    // a failed page switch is skipped
                }

                /**
                 * Slider premium user
                 */
                if (getStandardPremiumUser(PremiumBSDF.this) != null) {
                    setStandardUserIndex(PremiumBSDF.this, getStandardUserIndex(PremiumBSDF.this) + 1);
                    // This uses >= rather than ==, so the index also resets when the user list has
                    // shrunk below it.
                    if (getStandardUserIndex(PremiumBSDF.this) >= getStandardPremiumUser(PremiumBSDF.this).getUsers().size()) {
                        setStandardUserIndex(PremiumBSDF.this, 0);
                    }

                    setStandardSlideCount(PremiumBSDF.this, getStandardSlideCount(PremiumBSDF.this) + 1);
                    refreshPremiumTitles(PremiumBSDF.this);
                    refreshUserDisplay(PremiumBSDF.this);
                }

                // Restarting after the work keeps a 5-second gap between slides, regardless of how
                // long the update took.
                getCountDownTimer(PremiumBSDF.this).start();
            }
        }.start();
    }

    private void startAiSlideshow() {
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Same loop as the standard slideshow, but on the AI pager, and it refreshes
                // prices instead of titles.
                if (viewPagerPremiumAi == null) return;

                setAiPage(PremiumBSDF.this, viewPagerPremiumAi.getCurrentItem());
                setAiPage(PremiumBSDF.this, getAiPage(PremiumBSDF.this) + 1);
                if (getAiPage(PremiumBSDF.this) == getAiItems(PremiumBSDF.this).size()) {
                    setAiPage(PremiumBSDF.this, 0);
                }

                try {
                    viewPagerPremiumAi.setCurrentItem(getAiPage(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException e) {
                    // a failed page switch is skipped
                }

                /**
                 * Slider premium user
                 */
                if (getAiPremiumUser(PremiumBSDF.this) != null) {
                    setAiUserIndex(PremiumBSDF.this, getAiUserIndex(PremiumBSDF.this) + 1);
                    if (getAiUserIndex(PremiumBSDF.this) >= getAiPremiumUser(PremiumBSDF.this).getUsers().size()) {
                        setAiUserIndex(PremiumBSDF.this, 0);
                    }

                    setAiSlideCount(PremiumBSDF.this, getAiSlideCount(PremiumBSDF.this) + 1);
                    refreshPremiumPrices(PremiumBSDF.this);
                }

                getCountDownTimer(PremiumBSDF.this).start();
            }
        }.start();
    }


    private void expandBottomSheet(DialogInterface dialog) {
        if (!isFragmentActive()) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int bottomSheetDialogHeight = displayMetrics.heightPixels;
        // Unless fullHeight is set, the height is four fifths of the screen. Multiplying before
        // dividing keeps integer precision: 2000 px becomes 8000 / 5 = 1600 px.
        int bottomSheetBehaviorHeight = !fullHeight ?
                (bottomSheetDialogHeight *
                        (5 - 1)) / 5 :
                bottomSheetDialogHeight;

        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(2131362520);

        if (bottomSheet != null) {
            // The sheet view is stretched to the full parent height, and the computed height goes
            // to its behavior.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior.from(bottomSheet).R0(bottomSheetBehaviorHeight);
            // The layout is requested on the coordinator's parent so the changed height and params
            // take effect.
            coordinatorLayout.getParent().requestLayout();
        }
    }

    private void onPremiumCodeClick(String tier) {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_CODE.getLabel(),
                "",
                ""
        );
        // The event is logged before the code is applied, under the standard tab.
        applyPremiumCode(tier, PremiumTab.STANDARD_TAB);
    }
    private void animateCodeClick(String tier, View view) {
        ViewAnimator.animatePress(view, () -> onPremiumCodeClick(tier), 0.96F);
    }


    private void onScrollTopClick() {
        scrollParent.scrollTo(0, 0);
    }

    private void animateScrollTop(View view) {
        ViewAnimator.animatePress(view, this::onScrollTopClick, 0.96F);
    }

    private void onPlusTabClick(String tier) {
        applyPremiumCode(tier, PremiumTab.PLUS_TAB);
    }
    private void onBankAiClick(String tier) {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_BANK_AI_CLICK.getLabel(),
                "",
                ""
        );
        applyPremiumCode(tier, PremiumTab.AI_TAB);
    }
    private void animateBankAiClick(String tier, View view) {
        ViewAnimator.animatePress(view, () -> onBankAiClick(tier), 0.96F);
    }

    private void onAiTabClick() {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_AI_CLICK.getLabel(),
                "",
                ""
        );
        // This logs the same event as onAiTabTap and selects the same tab.
        selectTab(PremiumTab.AI_TAB);
    }
    private void animateAiTabClick(View view) {
        ViewAnimator.animatePress(view, this::onAiTabClick, 0.96F);
    }
    private void onAiTabTap() {
        AnalyticsTracker.INSTANCE.logEvent(
                AnalyticsEvent.PREMIUM_AI_CLICK.getLabel(),
                "",
                ""
        );
        selectTab(PremiumTab.AI_TAB);
    }
    private void animateAiTabTap(View view) {
        ViewAnimator.animatePress(view, this::onAiTabTap, 0.96F);
    }

    private void updateTimerStandard(long millis) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        // Milliseconds are rounded to the nearest second, then split into days, hours, minutes and
        // the seconds left over. For example, 90061500 ms rounds to 90062 s, which is 1 day, 1 h,
        // 1 min and 2 s. An input of 0 shows 00 in every field.
        long timeRemaining = Math.round(millis / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        // minutesLeft stays 0 when no seconds remain after days and hours.
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        // Only an exact English label is pluralized, and only for values above 1. Other languages
        // keep the bound string as is.
        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }
        // "%02d" pads to two digits: 5 becomes "05". Values of 100 or more print in full.
        binding.sectionFooter.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.sectionFooter.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.sectionFooter.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.sectionFooter.tvSecondValue.setText(String.format("%02d", timeRemaining));

        tvDayDesc.setText(StringExtensionsKt.toSpannedHtml(strDay));
        tvHourDesc.setText(StringExtensionsKt.toSpannedHtml(strHour));
        tvMinDesc.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        tvSecDesc.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }
    /**
     * Same split as updateTimerStandard. It writes into the plus panel's timer and forces the
     * title and labels to white.
     */
    private void updateTimerPlus(long timeUntil) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        long timeRemaining = Math.round(timeUntil / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }

        binding.detailPanel.statusIconThree.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.detailPanel.statusIconThree.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.detailPanel.statusIconThree.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.detailPanel.statusIconThree.tvSecondValue.setText(String.format("%02d", timeRemaining));

        binding.detailPanel.statusIconThree.tvTimerTitle.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvDayLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvHourLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvMinuteLabel.setTextColor(Color.WHITE);
        binding.detailPanel.statusIconThree.tvSecondLabel.setTextColor(Color.WHITE);

        binding.detailPanel.statusIconThree.tvDayLabel.setText(StringExtensionsKt.toSpannedHtml(strDay));
        binding.detailPanel.statusIconThree.tvHourLabel.setText(StringExtensionsKt.toSpannedHtml(strHour));
        binding.detailPanel.statusIconThree.tvMinuteLabel.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        binding.detailPanel.statusIconThree.tvSecondLabel.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }
    /**
     * Same split as updateTimerStandard. It writes into the AI summary panel's timer with white
     * labels.
     */
    private void updateTimerAi(long timeUntil) {
        String strDay = day;
        String strHour = hour;
        String strMinute = minute;
        String strSecond = second;

        long timeRemaining = Math.round(timeUntil / 1000.0); // second

        long dayLeft = TimeUnit.SECONDS.toDays(timeRemaining);
        if (dayLeft > 0) {
            timeRemaining -= TimeUnit.DAYS.toSeconds(dayLeft);
        }
        long hoursLeft = TimeUnit.SECONDS.toHours(timeRemaining);
        if (hoursLeft > 0) {
            timeRemaining -= TimeUnit.HOURS.toSeconds(hoursLeft);
        }
        long minutesLeft = 0;
        if (timeRemaining > 0) {
            minutesLeft = TimeUnit.SECONDS.toMinutes(timeRemaining);
        }
        if (minutesLeft > 0) {
            timeRemaining -= TimeUnit.MINUTES.toSeconds(minutesLeft);
        }

        if (dayLeft > 1 && Objects.equals(day, "day")) {
            strDay = day + "s";
        }

        if (hoursLeft > 1 && Objects.equals(hour, "hour")) {
            strHour = hour + "s";
        }

        if (minutesLeft > 1 && Objects.equals(minute, "min")) {
            strMinute = minute + "s";
        }

        if (timeRemaining > 1 && Objects.equals(second, "sec")) {
            strSecond = second + "s";
        }

        binding.summaryPanel.statusIconThree.tvDayValue.setText(String.format("%02d", dayLeft));
        binding.summaryPanel.statusIconThree.tvHourValue.setText(String.format("%02d", hoursLeft));
        binding.summaryPanel.statusIconThree.tvMinuteValue.setText(String.format("%02d", minutesLeft));
        binding.summaryPanel.statusIconThree.tvSecondValue.setText(String.format("%02d", timeRemaining));

        binding.summaryPanel.statusIconThree.tvTimerTitle.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvDayLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvHourLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvMinuteLabel.setTextColor(Color.WHITE);
        binding.summaryPanel.statusIconThree.tvSecondLabel.setTextColor(Color.WHITE);

        binding.summaryPanel.statusIconThree.tvDayLabel.setText(StringExtensionsKt.toSpannedHtml(strDay));
        binding.summaryPanel.statusIconThree.tvHourLabel.setText(StringExtensionsKt.toSpannedHtml(strHour));
        binding.summaryPanel.statusIconThree.tvMinuteLabel.setText(StringExtensionsKt.toSpannedHtml(strMinute));
        binding.summaryPanel.statusIconThree.tvSecondLabel.setText(StringExtensionsKt.toSpannedHtml(strSecond));
    }


    private static long remainingMillis(AdsInHouse ads) {
        AdsInHouse.AdDetail adDetail = ads.getAds();
        if (adDetail == null) {
            return System.currentTimeMillis();
        }
        // Before the start time, the remaining time stored in the ad detail is returned unchanged.
        // Once the current time passes the start, it is recomputed as end minus now, which goes
        // negative after the end.
        long remainingMillis = adDetail.getRemainingTime();
        long currentTime = System.currentTimeMillis();
        long start = adDetail.getStartMillis();
        long end = adDetail.getEndMillis();
        if (currentTime > start) {
            remainingMillis = end - currentTime;
        }
        return remainingMillis;
    }
    private void applyPlusBackground() {
        int[] fromColors = {
                ContextCompat.getColor(requireContext(), 2131099767),
                ContextCompat.getColor(requireContext(), 2131099768)
        };

        int[] strokeColors = {
                ContextCompat.getColor(requireContext(), 2131100065),
                ContextCompat.getColor(requireContext(), 2131100066),
                ContextCompat.getColor(requireContext(), 2131100067),
                ContextCompat.getColor(requireContext(), 2131100068),
        };

        // The plus card's gradient is kept in a field. The tab button's gradient is only local.
        plusGradient = new GradientBackgroundDrawable(strokeColors, fromColors, 4, 30);
        layoutPlusSub12.setBackground(plusGradient);

        int[] fromColors2 = {
                ContextCompat.getColor(requireContext(), 2131099769),
                ContextCompat.getColor(requireContext(), 2131099770),
                ContextCompat.getColor(requireContext(), 2131099771),
                ContextCompat.getColor(requireContext(), 2131099772),
        };

        int[] strokeColors2 = {
                ContextCompat.getColor(requireContext(), 2131100069),
                ContextCompat.getColor(requireContext(), 2131100070),
                ContextCompat.getColor(requireContext(), 2131100071)
        };

        GradientBackgroundDrawable gradient2 = new GradientBackgroundDrawable(strokeColors2, fromColors2, 4, 50);
        btPlusTab.setBackground(gradient2);
    }
    private void applyAiBackground() {
        int[] fromColors = {
                ContextCompat.getColor(requireContext(), 2131099744),
                ContextCompat.getColor(requireContext(), 2131099745),
                ContextCompat.getColor(requireContext(), 2131099746),
                ContextCompat.getColor(requireContext(), 2131099747)
        };

        int[] strokeColors = {
                ContextCompat.getColor(requireContext(), 2131100046),
                ContextCompat.getColor(requireContext(), 2131100047),
                ContextCompat.getColor(requireContext(), 2131100048),
        };
        // The AI card's gradient is kept in paymentState. The tab button's gradient is only local.
        paymentState = new GradientBackgroundDrawable(strokeColors, fromColors, 4, 30);
        layoutAiSub12.setBackground(paymentState);

        int[] fromColors2 = {
                ContextCompat.getColor(requireContext(), 2131099744),
                ContextCompat.getColor(requireContext(), 2131099748),
                ContextCompat.getColor(requireContext(), 2131099746),
                ContextCompat.getColor(requireContext(), 2131099749),
        };

        int[] strokeColors2 = {
                ContextCompat.getColor(requireContext(), 2131100049),
                ContextCompat.getColor(requireContext(), 2131100050),
                ContextCompat.getColor(requireContext(), 2131100051)
        };

        GradientBackgroundDrawable gradient2 = new GradientBackgroundDrawable(strokeColors2, fromColors2, 4, 50);
        btAiTab.setBackground(gradient2);
    }
    /**
     * Only indices 7, 8 and 9 change the badge style. Any other index leaves its current look
     * untouched.
     */
    private void applyTabStyle(int index) {
        switch (index) {
            case 7 :
            case 8 :
                tvTheBestSubPlusPremium.setBackgroundResource(2131231376);
                tvTheBestSubPlusPremium.setShadowLayer(10, 0, 10, 2131101101);
                tvTheBestSubPlusPremium.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                break;
            case 9 :
                tvTheBestSubPlusPremium.setBackgroundResource(2131231373);
                tvTheBestSubPlusPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubPlusPremium.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                break;
        }
    }


    /**
     * Static accessors for the anonymous timer classes, which read the fragment's private fields
     * through them.
     */
    static int getStandardPage(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiTierM;
    }
    static int getAiPage(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiPage;
    }
    static int getAiTierW(PremiumBSDF premiumUserBSDF) {
        return premiumUserBSDF.aiTierW;
    }

}
