package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.Logger2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import app.ui.binding.PremiumPresenter;
import app.ui.binding.ScreenContentBinding;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import org.greenrobot.eventbus.EventBus;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import helper.SizeConverter;
import event.EventMessage;
import event.EventType;
import java.util.ArrayList;
import java.util.List;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.activate.ResultWrapper;
import mobi.belmevex.easygerman.model.premium.UserFeedback;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.util.event.EventConfigRepository;
import mobi.belmevex.easygerman.util.event.EventImageConfig;
import mobi.belmevex.easygerman.util.event.ImageLoader;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

    @BindView(R.id.layoutSub3)
    ConstraintLayout layoutSub3;
    @BindView(R.id.layoutSub1)
    ConstraintLayout layoutSub1;
    @BindView(R.id.scrollParent)
    NestedScrollView scrollParent;
    @BindView(R.id.viewPagerPremiumPlus)
    ViewPager viewPagerPremiumPlus;
    @BindView(R.id.ivBackgroundTopBenefit)
    AppCompatImageView ivBackgroundTopBenefit;
    @BindView(R.id.ivBackgroundPremium)
    AppCompatImageView ivBackgroundPremium;
    @BindView(R.id.ivUserPremium)
    AppCompatImageView ivUserPremium;

    @BindView(R.id.layoutUpgradeAi)
    ConstraintLayout layoutUpgradeAi;


    @BindView(R.id.llcTabPackage) LinearLayoutCompat llcTabPackage;
    @BindView(R.id.llcTabPackageAi) LinearLayoutCompat llcTabPackageAi;
    @BindView(R.id.llcTabPackagePlus) LinearLayoutCompat llcTabPackagePlus;




    @BindView(R.id.tv_email_phone) TextView tv_email_phone;
    @BindView(R.id.tv_email_phone_ai) TextView tv_email_phone_ai;
    @BindView(R.id.tv_email_phone_plus) TextView tv_email_phone_plus;

    private ScreenContentBinding binding;

    private CountDownTimer countDownTimer;

    /**
     * Every ProductDetails field stays null until its product is loaded. The purchase clicks check
     * for null before launching.
     */
    private ProductDetails detailsSub1 ;
    private ProductDetails detailsSub3 ;
    private ProductDetails detailsSub12 ;

    private ProductDetails detailsPlus3 ;
    private ProductDetails detailsPlus12 ;
    private ProductDetails detailsPlusLifetime ;

    private ProductDetails detailsPremium ;

    private ProductDetails aiSub1Details ;
    private ProductDetails aiSub3Details ;
    private ProductDetails aiSub12Details ;

    private BillingViewModel viewModel;
    private PremiumPresenter billingHelper;
    private Dialog loadingDialog;

    private PremiumUser premiumUser2;
    private final List pagerItems = new ArrayList<>();
    private final ArrayList feedbackItems = new ArrayList<>();
    private final ArrayList certificateItems = new ArrayList<>();

    private PremiumTab selectedTab = PremiumTab.STANDARD_TAB;

    private boolean isYearlyPlan = false;




    // Layout listener
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver viewTreeObserver;
    // Anchor view
    private View anchorView;

    /**
     * Stays 0 unless set elsewhere in the class.
     */
    private int discount12MonthsPlus = 0;





    private int aiTierO = 0;
    private int aiTierP = 0;
    private int aiUserIndex = 0;
    private int aiNumber = 0;






    private void onUserLoaded2(PremiumUser user) {
        // Results arriving after the fragment is no longer active are dropped.
        if (!isFragmentActive()) return;
        premiumUser2 = user;
        // aiNumber must be set before updateAiUser runs, so that call sees the new total.
        aiNumber = user.getTotal();
        updateAiUser();
    }














    /**
     * Runs a 5000 ms countdown with 1000 ms ticks. Only onFinish does any work, so the ticks carry
     * no behaviour.
     */
    private void startSlideTimer() {
        long durationAds = 5000;

        countDownTimer = new CountDownTimer(durationAds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                if (viewPagerPremiumPlus == null) return;
                // The index is read from the pager's current item first, so a manual swipe is
                // respected and the next slide follows from where the user left off.
                PremiumBSDF.setPlaybackIndex(PremiumBSDF.this, viewPagerPremiumPlus.getCurrentItem());

                PremiumBSDF.setPlaybackIndex(PremiumBSDF.this, PremiumBSDF.getPlusPage(PremiumBSDF.this) + 1);
                // The index wraps when it reaches the item count. With 3 banner items, page 2
                // becomes 3, which equals the size, so it resets to 0.
                if (PremiumBSDF.getPlusPage(PremiumBSDF.this) == PremiumBSDF.getBannerItems(PremiumBSDF.this).size()) {
                    PremiumBSDF.resetPlaybackIndex(PremiumBSDF.this, 0);
                }

                // A failed page change is swallowed so the slide loop keeps running and the timer
                // below still restarts.
                try {
                    viewPagerPremiumPlus.setCurrentItem(PremiumBSDF.getPlusPage(PremiumBSDF.this), true);
                } catch (OutOfMemoryError | IllegalStateException error) {
                }

                // Restarting the timer here makes the slides repeat every 5 seconds. The early
                // return when the pager is gone is the only exit from this loop.
                PremiumBSDF.getSlideTimer(PremiumBSDF.this).start();
            }
        }.start();
    }

    static int getAiNumber(PremiumBSDF bsdf) {
        return bsdf.aiNumber;
    }

    private void clickWithPress(String packagePlus, View view) {
        // The action runs through ClickAnimator with a 0.96 press scale.
        ViewAnimator.animatePress(view, () -> onPackageClicked(packagePlus), 0.96f);
    }
    private void clickWithPressTab(String packagePlus, View view) {
        ViewAnimator.animatePress(view, () -> openPackageByTab(packagePlus), 0.96f);
    }

    private void onOneMonthChanged(Boolean isOneMonth) {
        Logger2.log("hcl_rmcf", "data isOneMonth:" + isOneMonth);
        boolean oneMonth = isOneMonth;

        // The choice is stored in the session, when one exists, before the layouts switch.
        if (userSession != null) {
            userSession.setOneMonthPlan(oneMonth);
        }

        // Exactly one of the one-month and three-month layouts is visible at any time.
        if (oneMonth) {
            layoutSub1.setVisibility(View.VISIBLE);
            layoutSub3.setVisibility(View.GONE);
        } else {
            layoutSub1.setVisibility(View.GONE);
            layoutSub3.setVisibility(View.VISIBLE);
        }
    }

    // Contact text depends on the user's country
    private void setupContactInfo() {
        int textRes;
        // Only an exact match on the country string "Vietnam" selects the first text. A missing
        // session falls through to the second text.
        if (userSession != null && userSession.getCountry().equals("Vietnam")) {
            textRes = 2131951776;
        } else {
            textRes = 2131951777;
        }
        // Each contact view is null-checked on its own, so a layout that lacks one of them still
        // works.
        if (tv_email_phone != null) {
            tv_email_phone.setText(textRes);
        }
        if (tv_email_phone_ai != null) {
            tv_email_phone_ai.setText(textRes);
        }
        if (tv_email_phone_plus != null) {
            tv_email_phone_plus.setText(textRes);
        }
    }

    public static void dispatchPurchase(PremiumBSDF bsdf, Purchase purchase) {
        bsdf.onPurchaseSuccess(purchase);
    }

    static int getAiUserIndex(PremiumBSDF bsdf) {
        return bsdf.aiUserIndex;
    }

    private void openPackageByTab(String packageId) {
        // selectedTab starts as STANDARD_TAB, and any tab other than AI or Plus is treated as
        // standard.
        if (selectedTab == PremiumTab.AI_TAB) {
            selectPackageInTab(packageId, PremiumTab.AI_TAB);
        } else if (selectedTab == PremiumTab.PLUS_TAB) {
            selectPackageInTab(packageId, PremiumTab.PLUS_TAB);
        } else {
            selectPackageInTab(packageId, PremiumTab.STANDARD_TAB);
        }
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // isYearlyPlan acts as a one-shot flag here. The scroll event is logged at most once per
        // fragment instance.
        if (isYearlyPlan) return;
        // The event fires once the scroll passes half of the content's measured height. For
        // content 2000 px tall, that means scrollY above 1000.
        if (scrollY > (scrollParent.getChildAt(0).getMeasuredHeight() * 0.5)) {
            isYearlyPlan = true;
            // The logged event depends on whether the AI upgrade layout is showing at that moment.
            if (layoutUpgradeAi.getVisibility() == View.VISIBLE) {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_AI_SCROLL.getLabel(), "", "");
            } else {
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_SCR_SCROLL.getLabel(), "", "");
            }
        }
    }

    private void observeMessages() {
        // Nothing is observed without a context and a session.
        if (getContext() == null || userSession == null) return;

        EventConfigRepository repository = EventConfigRepository.INSTANCE;
        // The observer is bound to the view lifecycle, so it stops receiving data once this
        // fragment's view is destroyed.
        repository.getDataEvent().observe(getViewLifecycleOwner(), data -> {
            onDataEventLoaded(this, (String) data);
        });
    }

    static int getAiTierP(PremiumBSDF bsdf) {
        return bsdf.aiTierP;
    }

    // Package buttons need a login token before a purchase can start
    private void handleClick(View view) {
        // Clicks are ignored once the fragment is inactive, or when the view model or activity is
        // missing.
        if (!isFragmentActive() || viewModel == null || getActivity() == null) return;
        switch (view.getId()) {
            case 2131362236:
            case 2131362238:
            case 2131362239:
                // dismiss() can throw IllegalStateException after the state is saved. The
                // exception is dropped so a late close click does not crash.
                try {
                    dismiss();
                } catch (IllegalStateException error) {
                }
                break;
            case 2131362283:
                EventBus.getDefault().post(new EventMessage(EventType.UPGRADE_PREMIUM));
                logEvent("more", "premium", "clicked");
                break;
            case 2131363454:
                onPackageSelected("preforevermonths_plus");
                logEvent("more", "plus", "clicked");
                // A purchase starts only when a non-empty remember token is present. Without one,
                // the login dialog opens instead.
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    // The second argument to launchPurchase is a fixed index per package, 0
                    // through 9. If the product details have not loaded yet, the click does
                    // nothing.
                    if (detailsPlusLifetime != null) launchPurchase(detailsPlusLifetime, 9);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363457:
                onPackageSelected("preforevermonths");
                logEvent("premium_bank_package_click", "bank_package", "lifetime");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "lifetime");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsPremium != null) launchPurchase(detailsPremium, 3);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363463:
                logEvent("premium_bank_package_click", "bank_package", "1_months");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsSub1 != null) launchPurchase(detailsSub1, 0);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363464:
                onPackageSelected("pre12months");
                logEvent("premium_bank_package_click", "bank_package", "1_year");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "1_year");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsSub12 != null) launchPurchase(detailsSub12, 2);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363465:
                onPackageSelected("pre12months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (aiSub12Details != null) launchPurchase(aiSub12Details, 6);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363466:
                onPackageSelected("pre12months_plus");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsPlus12 != null) launchPurchase(detailsPlus12, 8);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363467:
                onPackageSelected("pre1months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (aiSub1Details != null) launchPurchase(aiSub1Details, 4);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363468:
                onPackageSelected("pre3months");
                logEvent("premium_bank_package_click", "bank_package", "3_months");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_CLICK.getLabel(), AnalyticsParam.PACKAGE.getLabel(), "3_months");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsSub3 != null) launchPurchase(detailsSub3, 1);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363469:
                onPackageSelected("pre3months_AI");
                AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.PREMIUM_PACKAGE_AI_CLICK.getLabel(), "", "");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (aiSub3Details != null) launchPurchase(aiSub3Details, 5);
                } else {
                    showLoginDialog();
                }
                break;
            case 2131363470:
                onPackageSelected("pre3months_plus");
                if (userSession.getUserProfile().getRememberToken() != null && !userSession.getUserProfile().getRememberToken().isEmpty()) {
                    if (detailsPlus3 != null) launchPurchase(detailsPlus3, 7);
                } else {
                    showLoginDialog();
                }
                break;
            default:
                break;
        }
    }

    private void registerLayoutListener() {
        // The listener and its observer are kept in fields, so the same instances stay reachable
        // after registration.
        if (binding == null || getActivity() == null) return;
        // The anchor view is looked up in the host activity, not inside this sheet's layout.
        anchorView = getActivity().findViewById(2131363346);
        layoutListener = () -> onRootLayoutChanged();
        viewTreeObserver = binding.getRoot().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    static int getAiTierO(PremiumBSDF bsdf) {
        return bsdf.aiTierO;
    }

    private void openFacebook() {
        Uri uri = Uri.parse("https://social.example/profile");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void loadEventImages(String eventData) {
        // With no event data, only the default background is set. The user and top-benefit images
        // are left as they are.
        if (eventData == null) {
            ivBackgroundPremium.setBackgroundResource(2131232353);
            return;
        }
        EventImageConfig config = new EventImageConfig(getContext(), eventData);
        String userImage;
        String topBenefitImage;
        String backgroundImage;
        // Night mode selects the night variant of all three images together.
        if (userSession.isNightMode()) {
            userImage = config.getUserPremiumImageNight();
            topBenefitImage = config.getTopBenefitImageNight();
            backgroundImage = config.getBackgroundImageNight();
        } else {
            userImage = config.getUserPremiumImage();
            topBenefitImage = config.getTopBenefitImage();
            backgroundImage = config.getBackgroundImage();
        }
        ImageLoader loader = ImageLoader.INSTANCE;
        loader.load(requireContext(), ivUserPremium, userImage, null, null);
        loader.load(requireContext(), ivBackgroundTopBenefit, topBenefitImage, null, null);
        // Only the background load has a fallback resource, matching the default used when there
        // is no event data.
        loader.load(requireContext(), ivBackgroundPremium, backgroundImage, null, 2131232353);
        ViewGroup.LayoutParams params = ivBackgroundPremium.getLayoutParams();
        // The background height is fixed at 200 dp, converted to pixels for the current screen.
        params.height = SizeConverter.dpToPx(200, getContext());
        ivBackgroundPremium.setLayoutParams(params);
    }

    /**
     * Returns the field itself, so callers see and change the live list.
     */
    static List getPagerItems(PremiumBSDF bsdf) {
        return bsdf.pagerItems;
    }

    private void scrollToTop() {
        scrollParent.scrollTo(0, 0);
    }

    // Active code
    private void onActivationResult(ResultWrapper result) {
        // The result is ignored unless the loading dialog, helper, context and result are all
        // present.
        if (loadingDialog != null && billingHelper != null && getContext() != null && result != null) {
            if (result instanceof ResultWrapper.Success) {
                applyGiftCode((String) ((ResultWrapper.Success) result).getValue());
            } else if (result instanceof ResultWrapper.Failure) {
                showErrorHelper(((ResultWrapper.Failure) result).getCode());
            } else {
                // Any result that is neither Success nor Failure shows a generic helper text in
                // the input layout.
                billingHelper.inputLayout.setHelperText(getString(2131953137));
            }
        }
    }

    /**
     * Items are appended each time this runs. Calling it twice duplicates every feedback and
     * certificate entry.
     */
    private void initUserFeedbacks() {
        // Initialize example data
        feedbackItems.add(new UserFeedback(2131232447, "Lin Y. \ud83c\udde8\ud83c\uddf3",
                "\u5f88\u4e0d\u9519\u7684\u5e94\u7528\u5462\uff01"));
        feedbackItems.add(new UserFeedback(2131232448, "Hsu W. \ud83c\uddf9\ud83c\uddfc",
                "\u5df2\u7d93\u8cfc\u8cb7\u9ad8\u7d1a\u6703\u54e1\u4e86\uff0c\u8de8\u5e73\u53f0\u90fd\u53ef\u4ee5\u7528"));
        feedbackItems.add(new UserFeedback(2131232441, "Park J. \ud83c\uddf0\ud83c\uddf7",
                "\uc774\uc81c\ub07c\uc9c0 \uc368\ubcf8 \uc571 \uac00\uc6b4\ub370 \ucd5c\uace0\ub85c \uc88b\uc2b5\ub2c8\ub2e4"));
        feedbackItems.add(new UserFeedback(2131232440, "Budi 21 \ud83c\uddee\ud83c\udde9",
                "Mantap banget buat anak wibu kaya gw"));
        feedbackItems.add(new UserFeedback(2131232437, "Ana Lopez \ud83c\uddea\ud83c\uddf8", "Very complete and interesting"));
        feedbackItems.add(new UserFeedback(2131232446, "Minh Tran \ud83c\uddfb\ud83c\uddf3",
                "M\u00ecnh m\u1edbi t\u1ea3i v\u1ec1. App qu\u00e1 tuy\u00ea\u0323t v\u01a1\u0300i lu\u00f4n. \u0110\u00e2y ch\u00ednh l\u00e0 app m\u00ecnh c\u1ea7n v\u00e0 r\u00e2\u0301t c\u00f3 \u00edch cho vi\u1ec7c \u0111\u1ecdc b\u00e1o. Tr\u01b0\u01a1\u0301c gi\u01a1\u0300 c\u0169ng mu\u00f4\u0301n \u0111\u1ecdc b\u00e1o nh\u01b0ng th\u1ea5y nh\u00e0m ch\u00e1n v\u00e0 kh\u00f3 n\u00ean ko th\u00edch, c\u00f3 app n\u00e0y t\u01b0\u0300 nay s\u1ebd si\u00eang \u0111\u1ecdc b\u00e1o \u0110\u1ee9c l\u1eafm ah. R\u1ea5t c\u1ea3m \u01a1n nh\u00e0 ph\u00e1t tri\u00ea\u0309n app"));
        feedbackItems.add(new UserFeedback(2131232439, "Luc Martin \ud83c\uddeb\ud83c\uddf7",
                "Excellente application ; qui s'am\u00e9liore r\u00e9guli\u00e8rement avec les mises \u00e0 jours. Lire les news est un excellent moyen de progresser en lecture. On peut commencer par Easy puis vers des news classiques quand on est plus \u00e0 l'aise. Les traductions en anglais sont pratiques et le dictionnaire int\u00e9gr\u00e9 dans plusieurs langues, dont le fran\u00e7ais, est vraiment pratique aussi. Merci!"));
        feedbackItems.add(new UserFeedback(2131232445, "Somchai K. \ud83c\uddf9\ud83c\udded",
                "Test \u0e22\u0e32\u0e01\u0e14\u0e35\u0e04\u0e48\u0e30 \u0e17\u0e33\u0e41\u0e25\u0e49\u0e27\u0e17\u0e49\u0e2d555555"));
        feedbackItems.add(new UserFeedback(2131232436, "Rey Santos \ud83c\udff4",
                "Kinda shocked to discover this app actually exists! Is this new? Anyways good work and I hope I learned a lot from this!"));

        // Certificate images
        certificateItems.add(2131231741);
        certificateItems.add(2131231742);
        certificateItems.add(2131231743);
        certificateItems.add(2131231744);
        certificateItems.add(2131231745);
        certificateItems.add(2131231746);
    }

    /**
     * Re-queries the sale info through the billing view model.
     */
    public void refreshSaleInfo() {
        // Does nothing until the view model exists.
        if (viewModel == null) return;
        Logger2.log("hcl_notify2", "PremiumBSDF.refreshSaleInfo: re-query adsInHouse");
        viewModel.connect();
    }

    /**
     * The bound views are used without null checks, so this must only be called after binding.
     */
    public void hideTabs() {
        llcTabPackage.setVisibility(View.GONE);
        llcTabPackageAi.setVisibility(View.GONE);
        llcTabPackagePlus.setVisibility(View.GONE);
    }

}
