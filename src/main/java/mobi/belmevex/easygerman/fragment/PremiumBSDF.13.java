package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import app.ui.insets.WindowInsetsHelper;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.ui.binding.ScreenContentBinding;
import java.util.Objects;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.gift_code.GiftCode;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.ads.inhouse.AdsInHouse;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import app.analytics.PremiumFeature;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import event.EventMessage;
import event.EventType;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {
    private CountDownTimer countDownTimer;
    @BindView(2131362095)
    LinearLayoutCompat btnBanking;
    @BindView(2131362096)
    LinearLayoutCompat btnBankingAi;
    @BindView(2131362136)
    View btnFloatingBanking;
    @BindView(2131362137)
    View btnFloatingDiscount;
    @BindView(2131362236)
    AppCompatImageView closeBtn;
    @BindView(2131362238)
    AppCompatImageView closeBtnAi;
    @BindView(2131362239)
    AppCompatImageView closeBtnPlus;
    private BillingViewModel viewModel;
    private ScreenContentBinding binding;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver viewTreeObserver;
    private View anchorView;
    @BindView(2131363281)
    AppCompatImageView ivCode;
    @BindView(2131363426)
    View layoutCountDown;
    @BindView(2131363427)
    View layoutCountDownAi;
    @BindView(2131363428)
    View layoutCountDownPlus;
    @BindView(2131363435)
    View layoutFloatingActionBottom;
    @BindView(2131363463)
    ConstraintLayout layoutSub1;
    @BindView(2131363468)
    ConstraintLayout layoutSub3;
    @BindView(2131363482)
    ConstraintLayout layoutUpgradeAi;
    @BindView(2131363483)
    ConstraintLayout layoutUpgradePlus;
    @BindView(2131363484)
    ConstraintLayout layoutUpgradePremium;
    @BindView(2131363590)
    ConstraintLayout lnDiscount;
    @BindView(2131363591)
    ConstraintLayout lnDiscountAi;
    @BindView(2131363592)
    ConstraintLayout lnDiscountPlus;
    @BindView(2131364324)
    NestedScrollView scrollParent;
    private CountDownTimer countDownTimer2;
    @BindView(2131365264)
    AppCompatTextView tvDiscount;
    @BindView(2131365265)
    TextView tvDiscountPercent;
    @BindView(2131365291)
    TextView tvFloatingBanking;
    @BindView(2131364783)
    AppCompatTextView tvGiftCode;
    @BindView(2131364784)
    AppCompatTextView tvGiftCodeAi;
    @BindView(2131364785)
    AppCompatTextView tvGiftCodePlus;
    @BindView(2131364975)
    AppCompatTextView tvPremium;
    @BindView(2131364977)
    AppCompatTextView tvPremiumAi;
    @BindView(2131364978)
    AppCompatTextView tvPremiumPlus;
    private CountDownTimer countDownTimerPlus;
    @BindView(2131365538)
    ConstraintLayout userPremium;
    @BindView(2131365539)
    ConstraintLayout userPremiumAi;
    private PremiumTab currentTab = PremiumTab.STANDARD_TAB;
    private int selectedIndex = 0;
    private int selectedIndexAi = 0;
    private int selectedIndexPlus = 0;
    private int mode;

    /**
     * Acts only when every discount view and the view model are present and the discount is still
     * active. After the first call clears the flag, later calls do nothing.
     */
    public void hideDiscount() {
        if (layoutCountDown != null && layoutCountDownAi != null && layoutCountDownPlus != null && lnDiscount != null
                && lnDiscountAi != null && lnDiscountPlus != null && viewModel != null) {
            if (userSession != null && userSession.isDiscountActive()) {
                // The view model reconnects before the discount flag is cleared and the discount
                // views are hidden.
                viewModel.connect();
                userSession.setDiscountActive(false);
                layoutCountDown.setVisibility(View.GONE);
                layoutCountDownAi.setVisibility(View.GONE);
                layoutCountDownPlus.setVisibility(View.GONE);
                lnDiscount.setVisibility(View.GONE);
                lnDiscountAi.setVisibility(View.GONE);
                lnDiscountPlus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches on the tab's string value. Any value other than "PLUS_TAB" or "AI_TAB" gets the
     * standard layout. Each styling block runs only when its guarded views are bound.
     */
    public void selectTab(PremiumTab tab) {
        this.currentTab = tab;
        switch (tab.getValue()) {
            case "PLUS_TAB": {
                layoutUpgradeAi.setVisibility(View.GONE);
                layoutUpgradePremium.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.VISIBLE);
                scrollParent.setBackgroundResource(2131232324);
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    setFloatingActionBackground(2131232357);
                    tvDiscountPercent.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131099765)));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100097));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null && ivCode != null) {
                    ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    setFloatingDiscountColor(2131099754);
                    int[] borderColors = {ContextCompat.getColor(requireContext(), 2131099769),
                            ContextCompat.getColor(requireContext(), 2131099770),
                            ContextCompat.getColor(requireContext(), 2131099771),
                            ContextCompat.getColor(requireContext(), 2131099772)};
                    int[] backgroundColors = {ContextCompat.getColor(requireContext(), 2131100069),
                            ContextCompat.getColor(requireContext(), 2131100070),
                            ContextCompat.getColor(requireContext(), 2131100071)};
                    // Four border colours and three background colours are passed. The same
                    // construction is repeated per tab with different colour sets.
                    tvFloatingBanking.setBackground(new GradientBackgroundDrawable(backgroundColors, borderColors, 4.0F, 15.0F));
                    tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131100094));
                }
                break;
            }
            case "AI_TAB": {
                layoutUpgradePremium.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.GONE);
                // Logged on every selection of the AI tab, including the initial one from
                // onViewCreated.
                AnalyticsTracker.Companion.logEvent(AnalyticsEvent.PREMIUM_AI_SCR_VIEW.getLabel(), "", "");
                // Whether the AI tab is enabled depends on whether the user already owns premium
                // or premium AI. When it is disabled, currentTab is still AI_TAB but all three
                // upgrade layouts end up gone.
                boolean hasPremiumTabAccess = userSession != null
                        && (userSession.getUserInfo().isUserPremium() || userSession.getUserInfo().isUserPremiumAi());
                if (RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                    layoutUpgradeAi.setVisibility(View.VISIBLE);
                    scrollParent.setBackgroundResource(2131232325);
                } else {
                    layoutUpgradeAi.setVisibility(View.GONE);
                    scrollParent.setBackgroundResource(2131099784);
                }
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    setFloatingActionBackground(2131232356);
                    tvDiscountPercent.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131099765)));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100097));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null && ivCode != null) {
                    setFloatingDiscountColor(2131099753);
                    tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131100094)));
                    ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            2131100094)));
                    int[] borderColors = {ContextCompat.getColor(requireContext(), 2131099744),
                            ContextCompat.getColor(requireContext(), 2131099748),
                            ContextCompat.getColor(requireContext(), 2131099746),
                            ContextCompat.getColor(requireContext(), 2131099749)};
                    int[] backgroundColors = {ContextCompat.getColor(requireContext(), 2131100049),
                            ContextCompat.getColor(requireContext(), 2131100050),
                            ContextCompat.getColor(requireContext(), 2131100051)};
                    tvFloatingBanking.setBackground(new GradientBackgroundDrawable(backgroundColors, borderColors, 4.0F, 15.0F));
                    tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131100094));
                }
                break;
            }
            default: {
                // Exactly one of the two subscription blocks is visible, chosen by the single-plan
                // layout flag.
                if (userSession != null && userSession.isSinglePlanLayout()) {
                    layoutSub1.setVisibility(View.VISIBLE);
                    layoutSub3.setVisibility(View.GONE);
                } else {
                    layoutSub3.setVisibility(View.VISIBLE);
                    layoutSub1.setVisibility(View.GONE);
                }
                layoutUpgradeAi.setVisibility(View.GONE);
                layoutUpgradePlus.setVisibility(View.GONE);
                layoutUpgradePremium.setVisibility(View.VISIBLE);
                scrollParent.setBackgroundResource(2131099784);
                // The standard tab resets flat colours and a plain drawable, which overwrites the
                // gradient background left by the AI or plus tab.
                if (layoutFloatingActionBottom != null && tvDiscountPercent != null) {
                    layoutFloatingActionBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099743));
                    tvDiscountPercent.setTextColor(ContextCompat.getColor(requireContext(), 2131100148));
                }
                if (btnFloatingDiscount != null && btnFloatingBanking != null) {
                    // This local shadows the field so the null check and the uses read the same
                    // reference.
                    ImageView ivCode = this.ivCode;
                    if (ivCode != null) {
                        ivCode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131100111)));
                        setFloatingDiscountColor(2131100084);
                        tvDiscount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131100111)));
                        tvFloatingBanking.setBackground(ContextCompat.getDrawable(requireContext(), 2131231452));
                        tvFloatingBanking.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                                2131099795)));
                        tvFloatingBanking.setTextColor(ContextCompat.getColor(requireContext(), 2131099743));
                    }
                }
                break;
            }
        }
    }

    /**
     * One handler covers the package rows and all three close buttons (closeBtn, closeBtnAi,
     * closeBtnPlus). onPackageClick is passed to ClickAnimator as the callback, together with the
     * 0.96F value.
     */
    @OnClick({2131363463, 2131363468, 2131363464, 2131363457, 2131363467, 2131363469, 2131363465, 2131362236,
            2131362238, 2131362283, 2131363454, 2131363470, 2131363466, 2131362239})
    void onClick(View v) {
        ViewAnimator.animatePress(v, () -> onPackageClick(v), 0.96F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the same root as the view binding, so the @BindView fields and the
        // binding fields refer to one hierarchy.
        binding = ScreenContentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, binding.getRoot());

        // Top inset padding is applied separately to each of these three containers.
        WindowInsetsHelper.applyFragmentTopPadding(this, binding.bottomContainer);

        WindowInsetsHelper.applyFragmentTopPadding(this, binding.summaryPanel.rowFive);

        WindowInsetsHelper.applyFragmentTopPadding(this, binding.detailPanel.rowContainer);

        // Logged on every view creation, not once per purchase flow.
        logEvent("iap", "bsdf", "clicked");
        return view;
    }

    @Override
    public void onDestroy() {
        // Any of the three timers may be null if it was never started, so each is checked before
        // it is cancelled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (countDownTimerPlus != null) {
            countDownTimerPlus.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clean up layout listener
        if (layoutListener != null) {
            // A stored ViewTreeObserver can go dead once the view is re-laid out, and removing
            // from a dead one throws IllegalStateException. In that case the root's current
            // observer is used instead.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            } else if (binding != null) {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            // Clearing these lets the destroyed view hierarchy be released while the fragment
            // instance lives on.
            layoutListener = null;
            viewTreeObserver = null;
        }
        anchorView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A screen view is logged on every resume, carrying the SOURCE argument when arguments
        // exist and empty parameters otherwise.
        if (getArguments() != null) {
            String source = getArguments().getString("SOURCE");
            Log.d("hcl_premium", "receive source from: " + source);
            AnalyticsTracker.Companion.logEvent(AnalyticsEvent.PREMIUM_SCR_VIEW.getLabel(), AnalyticsParam.SOURCE.getLabel(), source);
        } else {
            Log.d("hcl_premium", "receive source from: 0");
            AnalyticsTracker.Companion.logEvent(AnalyticsEvent.PREMIUM_SCR_VIEW.getLabel(), "", "");
        }

        if (userSession != null) {
            // A pending dismiss request is honoured once billing is ready, except in mode 1, where
            // the sheet stays open.
            if (userSession.isBillingReady() && userSession.isDismissRequested()) {
                if (mode != 1) dismiss();
            }

            // The stored gift code drives the discount rows on all three tabs together. Text is
            // written only when the parsed code is non-null.
            if (userSession.getGiftCodeJson() != null) {
                lnDiscount.setVisibility(View.VISIBLE);
                lnDiscountAi.setVisibility(View.VISIBLE);
                lnDiscountPlus.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                GiftCode giftCode = gson.fromJson(userSession.getGiftCodeJson(), GiftCode.class);
                try {
                    if (giftCode.getCode() != null && tvGiftCode != null && tvGiftCodeAi != null) {
                        tvGiftCode.setText(giftCode.getCode());
                        tvGiftCodeAi.setText(giftCode.getCode());
                        tvGiftCodePlus.setText(giftCode.getCode());
                    }
                } catch (JsonSyntaxException e) {
                }
            } else {
                lnDiscount.setVisibility(View.GONE);
                lnDiscountAi.setVisibility(View.GONE);
                lnDiscountPlus.setVisibility(View.GONE);
            }
        }

        // Runs on every resume, so the view model reconnects each time the sheet returns to the
        // foreground.
        viewModel.connect();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tintDeleteIcons();
        observeMessages();
        initUserFeedbacks();
        setDialogShowListener();
        setupPriceLabels();
        setupRecyclerViews();
        // The floating bottom actions exist only in mode 1 and stay hidden otherwise.
        if (layoutFloatingActionBottom != null) {
            layoutFloatingActionBottom.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        }
        updateDiscountVisibility();
        // Mode 1 skips the source and INITIAL_TAB routing and every availability dismissal below,
        // and goes straight to the shared setup.
        if (mode == 1) {
            showPremiumLayout();
            setupLayoutListener();
        } else {
            // Each owned plan hides its own banking button. Owning either plan also hides the
            // single floating banking button.
            if (userSession.getUserInfo().isUserPremium()) {
                btnBanking.setVisibility(View.GONE);
                if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
            }
            if (userSession.getUserInfo().isUserPremiumAi()) {
                btnBankingAi.setVisibility(View.GONE);
                if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
            }
            boolean isUserPremium = userSession.getUserInfo().isUserPremium();
            boolean isUserPremiumAi = userSession.getUserInfo().isUserPremiumAi();
            boolean hasPremiumTabAccess = isUserPremium || isUserPremiumAi;
            String source = getArguments() != null ? getArguments().getString("SOURCE") : null;

            // AI_CHAT opens the AI tab here only when that tab is enabled and the user lacks AI
            // premium. Otherwise INITIAL_TAB decides, and a disabled requested tab falls back to
            // resolveInitialTab. For example, an AI_CHAT source from a user who already has AI
            // premium, with no INITIAL_TAB, still reaches the AI tab further down.
            if (Objects.equals(source, PremiumFeature.AI_CHAT.toString()) && RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess) && !isUserPremiumAi) {
                selectTab(PremiumTab.AI_TAB);
            } else if (getArguments() != null) {
                String initialTab = getArguments().getString("INITIAL_TAB");
                if (Objects.equals(initialTab, PremiumTab.AI_TAB.getValue())) {
                    if (RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                        selectTab(PremiumTab.AI_TAB);
                    } else {
                        selectTab(resolveInitialTab());
                    }
                } else if (Objects.equals(initialTab, PremiumTab.PLUS_TAB.getValue())) {
                    if (RemoteConfigFeatureManager.INSTANCE.isPlusTabEnabled(hasPremiumTabAccess)) {
                        selectTab(PremiumTab.PLUS_TAB);
                    } else {
                        selectTab(resolveInitialTab());
                    }
                } else if (Objects.equals(source, PremiumFeature.AI_CHAT.toString())) {
                    selectTab(PremiumTab.AI_TAB);
                } else {
                    selectTab(PremiumTab.STANDARD_TAB);
                }
            } else {
                selectTab(resolveInitialTab());
            }
            updateTabVisibility();
            // Runs after updateTabVisibility so the check sees the final tab state. The return
            // skips all later setup for a sheet that is being dismissed.
            if (!RemoteConfigFeatureManager.INSTANCE.hasVisiblePremiumTab(isUserPremium, isUserPremiumAi)) {
                Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            if (getArguments() != null) {
                String requestedSource = getArguments().getString("SOURCE");
                // This catches AI_CHAT sources that reached the AI tab through the INITIAL_TAB
                // branch without an enablement check.
                if (Objects.equals(requestedSource, PremiumFeature.AI_CHAT.toString())
                        && !RemoteConfigFeatureManager.INSTANCE.isAiTabEnabled(hasPremiumTabAccess)) {
                    Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
                // Any other named source needs the VIP tab enabled. Both PremiumFeature.NULL and
                // the literal string "null" count as no source, so they never trigger this
                // dismissal.
                if (requestedSource != null
                        && !requestedSource.equals(PremiumFeature.AI_CHAT.toString())
                        && !requestedSource.equals(PremiumFeature.NULL.toString())
                        && !requestedSource.equals("null")
                        && !RemoteConfigFeatureManager.INSTANCE.isVipTabEnabled(hasPremiumTabAccess)) {
                    Toast.makeText(requireContext(), R.string.msg_iap_not_available, Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
            }
        }
        // Reached in both modes unless an availability check above has already dismissed the
        // sheet.
        setupCloseButtons();
        setupBannerText();
        loadUserData();
        setupSubscriptionPlans();
        bindClickListeners();
        applyAiBackground();
        applyPlusBackground();
        setupTabs();
        refreshFloatingActions();
    }

    @Override
    public void onTopAction(AdsInHouse.TopAction topAction) {
        // A null action is ignored. The link and the "game" action are checked independently, so
        // one action can do both.
        if (topAction != null) {
            String linkUrl = topAction.getLink();
            if (linkUrl != null && !linkUrl.trim().isEmpty()) {
                Intent link = new Intent(Intent.ACTION_VIEW);
                link.setData(Uri.parse(linkUrl));

                // Without a matching browser activity, a toast is shown instead of letting the
                // exception escape.
                try {
                    startActivity(link);
                } catch (ActivityNotFoundException exp) {
                    Toast.makeText(requireContext(), R.string.msg_browser_invalid, Toast.LENGTH_SHORT).show();
                }
            }

            if (Objects.equals(topAction.getAction(), "game")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.OPEN_DAILY_MISSION));
            }
        }
    }

    /**
     * Shows the sheet without close buttons and with the premium labels visible. Owned plans hide
     * their banking buttons, as in onViewCreated.
     */
    public void showPremiumLayout() {
        closeBtn.setVisibility(View.GONE);
        closeBtnAi.setVisibility(View.GONE);
        closeBtnPlus.setVisibility(View.GONE);
        tvPremium.setVisibility(View.VISIBLE);
        tvPremiumAi.setVisibility(View.VISIBLE);
        tvPremiumPlus.setVisibility(View.VISIBLE);

        if (userSession.getUserInfo().isUserPremium()) {
            btnBanking.setVisibility(View.GONE);
            if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
        }

        if (userSession.getUserInfo().isUserPremiumAi()) {
            btnBankingAi.setVisibility(View.GONE);
            if (btnFloatingBanking != null) btnFloatingBanking.setVisibility(View.GONE);
        }

        // Tab visibility is updated before a tab is selected, in the same order as onViewCreated.
        updateTabVisibility();
        selectTab(resolveInitialTab());
        setupCloseButtons();
        setupBannerText();
    }
}
