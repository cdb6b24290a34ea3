package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rd.PageIndicatorView;

import ed.K_2;

import app.ui.binding.PremiumPresenter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.activate.ResultWrapper;
import mobi.belmevex.easygerman.model.gift_code.GiftCode;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.util.event.EventConfigRepository;
import mobi.belmevex.easygerman.util.exts.ViewExKt;
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics.EntryPoint;
import app.analytics.PremiumFeature;

import app.dialog.DialogUtils;
import mobi.belmevex.easygerman.util.app.ViewAnimator;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {


    private static final String SOURCE = "SOURCE";
    private static final String INITIAL_TAB = "INITIAL_TAB";
    private static final String COUNTRY_VIETNAM = "Vietnam";
    private static final String COUNTRY_RUSSIA = "Russia";
    private static final String COUNTRY_INDONESIA = "Indonesia";
    @BindView(R.id.viewpager_premium)
    ViewPager viewPagerPremium;

    @BindView(R.id.indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.viewpager_premium_plus)
    ViewPager viewPagerPremiumPlus;
    @BindView(R.id.indicator_view_plus)
    PageIndicatorView pageIndicatorViewPlus;
    @BindView(R.id.viewpager_premium_ai)
    ViewPager viewPagerPremiumAi;
    @BindView(R.id.indicator_view_ai)
    PageIndicatorView pageIndicatorViewAi;
    private GradientBackgroundDrawable paymentState;

    @BindView(R.id.btn_banking)
    LinearLayoutCompat btnBanking;

    @BindView(R.id.btn_banking_plus)
    LinearLayoutCompat btnBankingPlus;

    @BindView(R.id.btn_banking_ai)
    LinearLayoutCompat btnBankingAi;

    @BindView(R.id.btn_banking_floating)
    View btnFloatingBanking;

    @BindView(R.id.scroll_parent)
    NestedScrollView scrollParent;

    private CountDownTimer autoScrollTimer;

    private Dialog giftCodeDialog;

    private PremiumPresenter giftCodeBinding;

    private final List aiPlans = new ArrayList();

    private final ArrayList feedbackItems = new ArrayList<>();

    private PremiumUser premiumUser;

    private int currentPagePremium = 0;

    private BillingViewModel viewModel;

    private ActiveAccViewModel activeAccViewModel;

    private String priceTextK0;
    private String priceTextL0;
    private String priceTextM0;
    private String premiumPrice;
    private String aiSub1Price;
    private String aiSub3Price;
    private String aiSub12Price;
    private String plusSub3Price;
    private String plusSub12Price;
    private String plusPrice;
    private String currencyCode;

    private int discount1Month = 0;
    private int discount3Months = 0;
    private int discount12Months = 0;
    private int discountForever = 0;
    private int discount1MonthAi = 0;
    private int aiSub3SaleIndex = 0;
    private int aiSub12SaleIndex = 0;
    private int countdownSeconds = 0;
    private int discount12MonthsPlus = 0;
    private int discountForeverPlus = 0;
    private int mode;
    private String premiumCurrency;
    private String priceTextW0;
    private String priceTextX0;
    private String aiSub1Currency;
    private String aiSub3Currency;
    private String aiSub12Currency;
    private int aiTierM = 0;
    private int aiTierO = 0;
    private int aiTierP = 0;
    private int aiPage = 0;
    private int aiUserIndex = 0;
    private int aiNumber = 0;
    private int aiTierW = 0;

    private void updateBankingVisibility() {
        if (userSession != null) {
            // Banking is offered only when the country is Vietnam, the language is "vi" and all
            // six currency fields equal the same symbol literal. Objects.equals is false for a
            // null field, so the button stays hidden until every price has a currency set.
            if(userSession.getCountry().equals("Vietnam") && userSession.getLanguageCode().equals("vi") &&
                    Objects.equals(premiumCurrency,"\u20ab") &&
                    Objects.equals(priceTextX0,"\u20ab") &&
                    Objects.equals(priceTextW0,"\u20ab") &&
                    Objects.equals(aiSub1Currency,"\u20ab") &&
                    Objects.equals(aiSub3Currency,"\u20ab") &&
                    Objects.equals(aiSub12Currency,"\u20ab")
            ) {
                //Banking to Vietnam
                if (btnFloatingBanking != null) {
                    // Only the floating button is shown here. The three in-tab banking buttons
                    // keep their current visibility, and the three buttons called next are wired
                    // for Vietnam.
                    btnFloatingBanking.setVisibility(View.VISIBLE);
                }
                bindBankingPlaceholder();
                setBankingClickListeners(COUNTRY_VIETNAM);
            }
            else if(userSession.getCountry().equals("Russia") && userSession.getLanguageCode().equals("ru")) {
                // Russia, Indonesia and every other case hide the same four views. Only
                // btnFloatingBanking is null-checked.
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            }
            else if (userSession.getCountry().equals("Indonesia") && userSession.getLanguageCode().equals("id")) {
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            } else {
                btnBanking.setVisibility(View.GONE);
                btnBankingAi.setVisibility(View.GONE);
                btnBankingPlus.setVisibility(View.GONE);
                if (btnFloatingBanking != null) {
                    btnFloatingBanking.setVisibility(View.GONE);
                }
            }
        } else{
            btnBanking.setVisibility(View.GONE);
            btnBankingAi.setVisibility(View.GONE);
            btnBankingPlus.setVisibility(View.GONE);
            if (btnFloatingBanking != null) {
                btnFloatingBanking.setVisibility(View.GONE);
            }
        }
    }

    static PremiumUser getPremiumUser(PremiumBSDF bsdf) {
        return bsdf.premiumUser;
    }

    private void onPolicyClicked(View view) {
        ViewAnimator.animatePress(view, () -> openPolicy(), 0.96F);
    }

    // Pauses the banner auto-scroll while the pager is being touched
    private boolean onStandardPagerTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Cancelling on touch down and restarting on touch up keeps an auto-scroll from
            // fighting a manual swipe.
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls. The same timer
        // is cancelled and restarted by all three pagers.
        return false;
    }

    private void observeViewModels() {
        activeAccViewModel = new ActiveAccViewModel();
        // Observers are bound to the view lifecycle, so this must run after the view exists. They
        // stop delivering once the view is destroyed.
        activeAccViewModel.getActivateResult().observe(getViewLifecycleOwner(),
                result -> onActivateResult(this, (ResultWrapper) result));
        // The billing view model comes from a shared getInstance keyed on this fragment. The
        // activation view model is created fresh on every call.
        viewModel = BillingViewModel.Companion.getOrCreate(this);
        viewModel.getProductDetailsState().observe(getViewLifecycleOwner(),
                products -> onProductsLoaded(this, (List) products));
        viewModel.getPurchaseState().observe(getViewLifecycleOwner(),
                purchase -> onPurchaseUpdated(this, (Purchase) purchase));
    }

    static CountDownTimer getAutoScrollTimer(PremiumBSDF bsdf) {
        return bsdf.autoScrollTimer;
    }

    private void onPolicyAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openPolicy(), 0.96F);
    }

    private boolean onAiPagerTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        return false;
    }

    // Preselects the AI plan with the largest discount
    private void selectDefaultAiPlan() {
        // Comparisons are strict, so a tie for the top discount falls through to plan 6. Example:
        // 1-month 20, 3-month 20, 12-month 10 gives plan 6, not 4 or 5.
        if (discount1MonthAi > aiSub3SaleIndex && discount1MonthAi > aiSub12SaleIndex) {
            highlightAiPlan(4);
            selectAiPlan(4);
            return;
        }
        if (aiSub3SaleIndex > discount1MonthAi && aiSub3SaleIndex > aiSub12SaleIndex) {
            highlightAiPlan(5);
            selectAiPlan(5);
            return;
        }
        if (aiSub12SaleIndex > discount1MonthAi && aiSub12SaleIndex > aiSub3SaleIndex) {
            highlightAiPlan(6);
            selectAiPlan(6);
            return;
        }
        highlightAiPlan(6);
        selectAiPlan(6);
    }

    static void setAiTierM(PremiumBSDF bsdf, int value) {
        bsdf.aiTierM = value;
    }

    private void onTermsClicked(View view) {
        ViewAnimator.animatePress(view, () -> openTerms(), 0.96F);
    }

    private boolean onPlusPagerTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollTimer.cancel();
        } else if (action == MotionEvent.ACTION_UP) {
            autoScrollTimer.start();
        }
        return false;
    }

    // Preselects the Plus plan with the largest discount, the last one when there is none
    private void selectDefaultPlusPlan() {
        // The all-zero case picks the same plan as the final fall-through. Ties between the top
        // values also end at plan 9.
        if (countdownSeconds == 0 && discount12MonthsPlus == 0 && discountForeverPlus == 0) {
            highlightPlusPlan(9);
            selectPlusPlan(9);
            return;
        }
        if (countdownSeconds > discount12MonthsPlus && countdownSeconds > discountForeverPlus) {
            highlightPlusPlan(7);
            selectPlusPlan(7);
            return;
        }
        if (discount12MonthsPlus > countdownSeconds && discount12MonthsPlus > discountForeverPlus) {
            highlightPlusPlan(8);
            selectPlusPlan(8);
            return;
        }
        highlightPlusPlan(9);
        selectPlusPlan(9);
    }

    static void setAiPage(PremiumBSDF bsdf, int value) {
        bsdf.aiPage = value;
    }

    private void onFacebookClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }

    private void openSignIn() {
        if (isAdded()) {
            Intent intent = new Intent(requireContext(), SignInActivity.class);
            // The sign-in screen is tagged with the premium feature key as its source.
            intent.putExtra(SOURCE, PremiumFeature.PREMIUM.getKey());
            requireContext().startActivity(intent);
        }
    }

    // Preselects the standard plan with the largest discount, the last one when there is none
    private void selectDefaultStandardPlan() {
        // A tie for the highest discount also falls through to plan 3. Example: 1-month 30,
        // 12-month 30, others 0 gives plan 3, not 0 or 2.
        if (discount1Month == 0 && discount3Months == 0 && discount12Months == 0 && discountForever == 0) {
            highlightStandardPlan(3);
            selectStandardPlan(3);
            return;
        }
        if (discount1Month > discount3Months && discount1Month > discount12Months && discount1Month > discountForever) {
            highlightStandardPlan(0);
            selectStandardPlan(0);
            return;
        }
        if (discount3Months > discount1Month && discount3Months > discount12Months && discount3Months > discountForever) {
            highlightStandardPlan(1);
            selectStandardPlan(1);
            return;
        }
        if (discount12Months > discount1Month && discount12Months > discount3Months && discount12Months > discountForever) {
            highlightStandardPlan(2);
            selectStandardPlan(2);
            return;
        }
        highlightStandardPlan(3);
        selectStandardPlan(3);
    }

    static void setAiTierW(PremiumBSDF bsdf, int value) {
        bsdf.aiTierW = value;
    }

    private void onTermsAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openTerms(), 0.96F);
    }

    private void onGiftCodeCancel(View view) {
        logEvent("premium_code_gift", "value", "cancel");
        // The cancel button exists only inside giftCodeDialog, so the dialog is set whenever this
        // runs.
        giftCodeDialog.dismiss();
    }

    private void setupStandardBanner() {
        setupStandardPager();
        pageIndicatorView.setViewPager(viewPagerPremium);
        viewPagerPremium.setOnTouchListener((view, event) -> onStandardPagerTouch(view, event));
        viewPagerPremium.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // This fires only when a user starts a drag, so programmatic page changes are
                    // not logged.
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP1_CLICK.getKey(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The modulo maps the pager position onto an indicator dot. Example: 3 banners and
                // position 7 select dot 1. The emptiness check guards against a division by zero.
                if (!getStandardBanners(PremiumBSDF.this).isEmpty()) {
                    pageIndicatorView.setSelection(position % getStandardBanners(PremiumBSDF.this).size());
                }
            }
        });
    }

    static void setAiNumber(PremiumBSDF bsdf, int value) {
        bsdf.aiNumber = value;
    }

    private void onFacebookAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }

    private K_2 applyGiftCode() {
        logEvent("premium_code_gift", "value", "apply");
        Editable text = giftCodeBinding.edtGiftCode.getText();
        if (text != null) {
            String code = text.toString();
            // The activation request is sent only when a non-empty code is typed and the view
            // model has been created.
            if (!code.isEmpty()) {
                if (activeAccViewModel != null) {
                    // A missing uid is sent as an empty string rather than null.
                    Integer uid = userSession.getUser().getUid();
                    String email = userSession.getUser().getEmail();
                    activeAccViewModel.activateGiftCode(code, uid == null ? "" : uid.toString(), email);
                } else {
                    giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953137));
                }
            } else {
                // Empty input and null Editable text show the same helper message. A missing view
                // model shows a different one.
                giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953812));
            }
        } else {
            giftCodeBinding.layoutGiftCode.setHelperText(getString(2131953812));
        }
        return K_2.a;
    }

    private void setupAiBanner() {
        setupAiPager();
        pageIndicatorViewAi.setViewPager(viewPagerPremiumAi);
        viewPagerPremiumAi.setOnTouchListener((view, event) -> onAiPagerTouch(view, event));
        viewPagerPremiumAi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP4_CLICK.getKey(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (!getAiBanners(PremiumBSDF.this).isEmpty()) {
                    pageIndicatorViewAi.setSelection(position % getAiBanners(PremiumBSDF.this).size());
                }
            }
        });
    }

    static void setAiUserIndex(PremiumBSDF bsdf, int value) {
        bsdf.aiUserIndex = value;
    }

    private void onTermsPlusClicked(View view) {
        ViewAnimator.animatePress(view, () -> openTerms(), 0.96F);
    }

    private void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void setupPlusBanner() {
        setupPlusPager();
        pageIndicatorViewPlus.setViewPager(viewPagerPremiumPlus);
        viewPagerPremiumPlus.setOnTouchListener((view, event) -> onPlusPagerTouch(view, event));
        viewPagerPremiumPlus.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.BANNER_TOP4_CLICK.getKey(), "", "");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (!getPlusBanners(PremiumBSDF.this).isEmpty()) {
                    pageIndicatorViewPlus.setSelection(position % getPlusBanners(PremiumBSDF.this).size());
                }
            }
        });
    }

    static void setAiTierP(PremiumBSDF bsdf, int value) {
        bsdf.aiTierP = value;
    }

    private void onFacebookPlusClicked(View view) {
        ViewAnimator.animatePress(view, () -> openFacebookPage(), 0.96F);
    }

    private void observePremiumState() {
        EventConfigRepository.INSTANCE.getPremiumEvent().observe(getViewLifecycleOwner(),
                isPremium -> onPremiumStateChanged(this, (Boolean) isPremium));
    }

    private void showSignInDialog() {
        if (isViewActive()) {
            try {
                DialogUtils.showConfirmDialog(requireContext(), 2131231176, getString(2131952426), getString(2131952425),
                        () -> openSignIn());
            } catch (IllegalStateException ignored) {
            }
        }
    }

    static void setAiTierO(PremiumBSDF bsdf, int value) {
        bsdf.aiTierO = value;
    }

    private void openGiftCodeFromStandard() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }

    private void setupScrollListener() {
        scrollParent.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX,
                oldScrollY) -> onParentScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void showChildSheet(BaseBottomSheetDF df) {
        try {
            // show() throws IllegalStateException once the fragment state is saved. The exception
            // is swallowed, so the sheet is simply not shown.
            df.show(getChildFragmentManager(), df.getTag());
        } catch (IllegalStateException ignored) {
        }
    }

    static void callClearText(PremiumBSDF bsdf, TextView view) {
        bsdf.clearText(view);
    }

    private void onGiftCodeStandardClicked(View view) {
        ViewAnimator.animatePress(view, () -> openGiftCodeFromStandard(), 0.96F);
    }

    public static PremiumBSDF newInstance(EntryPoint entryPoint, Boolean flag) {
        PremiumBSDF bsdf;
        // flag is unboxed, so a null Boolean throws here.
        if (flag) {
            bsdf = new PremiumBSDF(true);
        } else {
            bsdf = new PremiumBSDF();
        }
        Bundle bundle = new Bundle();
        Log.d("premium_check_log", "source from: " + entryPoint);
        // String.valueOf turns a null entryPoint into the text "null" instead of failing.
        bundle.putString(SOURCE, String.valueOf(entryPoint));
        bsdf.setArguments(bundle);
        return bsdf;
    }

    private void showGiftCodeDialog() {
        if (getContext() != null && userSession != null) {
            // Each call inflates a new binding and dialog, replacing the references held by
            // giftCodeBinding and giftCodeDialog.
            giftCodeBinding = PremiumPresenter.inflate(LayoutInflater.from(getContext()));
            giftCodeDialog = new Dialog(getContext(), 2132017501);
            giftCodeDialog.setContentView(giftCodeBinding.getRoot());
            giftCodeDialog.setCanceledOnTouchOutside(true);
            giftCodeBinding.imgGift.setAnimation(AnimationUtils.loadAnimation(getContext(), 2130772002));
            if (userSession.getGiftCodeJson() != null) {
                // Prefills the last stored gift code
                try {
                    // A stored value that fails to parse is ignored, leaving the field empty. A
                    // parsed object with a null code is skipped too.
                    GiftCode code = new Gson().fromJson(userSession.getGiftCodeJson(), GiftCode.class);
                    if (code != null && code.getCode() != null) {
                        giftCodeBinding.edtGiftCode.setText(code.getCode());
                    }
                } catch (JsonSyntaxException ignored) {
                }
            }
            giftCodeBinding.btnCancel.setOnClickListener(view -> onGiftCodeCancel(view));
            // The debounced listener keeps repeated taps from sending several activation requests
            // for the same code.
            ViewExKt.setDebouncedClickListener(giftCodeBinding.btnApply, () -> applyGiftCode());
            giftCodeDialog.show();
        }
    }

    static void callUpdateVisibility(PremiumBSDF bsdf, TextView view, int visibility) {
        bsdf.updateVisibility(view, visibility);
    }

    private void openGiftCodeFromAi() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }

    public static PremiumBSDF newInstance(PremiumTab tab) {
        PremiumBSDF bsdf = new PremiumBSDF(true);
        Bundle bundle = new Bundle();
        // This factory stores only INITIAL_TAB and puts nothing under SOURCE.
        bundle.putString(INITIAL_TAB, tab.getValue());
        bsdf.setArguments(bundle);
        return bsdf;
    }

    private void showSimplePaymentInfo(String country, PremiumTab tab) {
        if (!isAdded()) return;
        if(userSession.getUser().getRememberToken() != null) {
            switch (country) {
                case COUNTRY_RUSSIA:
                case COUNTRY_INDONESIA:
                    showPaymentInfo(country);
                    break;
                case COUNTRY_VIETNAM:
                    // VietNam
                    if(!priceTextK0.isEmpty() && !priceTextL0.isEmpty() && !priceTextM0.isEmpty() && !premiumPrice.isEmpty() && currencyCode.length() > 0) {
                        logEvent("screen_bank_detail", "", "");
                        InstructActiveAccBSDF bindingDialog;
                        if (tab == PremiumTab.STANDARD_TAB) {
                            bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.STANDARD_TAB.getValue(), priceTextK0, priceTextL0, priceTextM0, premiumPrice, discount1Month, discount3Months, discount12Months, discountForever, currencyCode, false);
                        } else if (tab == PremiumTab.AI_TAB) {
                            // The AI tab has no lifetime plan, so the fourth price is empty and
                            // its discount is 0.
                            bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.AI_TAB.getValue(), aiSub1Price, aiSub3Price, aiSub12Price,"", discount1MonthAi, aiSub3SaleIndex, aiSub12SaleIndex,0, currencyCode, false);
                        } else {
                            // The Plus tab has no 1-month plan, so the first price is empty and
                            // its discount is 0. The 3-month discount slot receives
                            // countdownSeconds.
                            bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.PLUS_TAB.getValue(), "", plusSub3Price, plusSub12Price, plusPrice, 0, countdownSeconds, discount12MonthsPlus, discountForeverPlus, currencyCode, false);
                        }
                        showChildSheet(bindingDialog);
                    }
                    break;
                default:
                    break;

            }
        }
        else{
            if(Objects.equals(country, COUNTRY_VIETNAM)){
                logEvent("screen_bank_detail", "", "");
                InstructActiveAccBSDF bindingDialog;
                if (tab == PremiumTab.STANDARD_TAB) {
                    bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.STANDARD_TAB.getValue(), priceTextK0, priceTextL0, priceTextM0, premiumPrice, discount1Month, discount3Months, discount12Months, discountForever, currencyCode, true);
                } else if (tab == PremiumTab.AI_TAB) {
                    bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.AI_TAB.getValue(), aiSub1Price, aiSub3Price, aiSub12Price,"", discount1MonthAi, aiSub3SaleIndex, aiSub12SaleIndex,0, currencyCode, true);
                } else {
                    bindingDialog = InstructActiveAccBSDF.COMPANION.newInstance(PremiumTab.PLUS_TAB.getValue(), "", plusSub3Price, plusSub12Price, plusPrice, 0, countdownSeconds, discount12MonthsPlus, discountForeverPlus, currencyCode, true);
                }
                showChildSheet(bindingDialog);
            }
        }
    }

    static void callSetCountText(PremiumBSDF bsdf, int count, TextView view) {
        bsdf.setCountText(count, view);
    }

    private void onGiftCodeAiClicked(View view) {
        ViewAnimator.animatePress(view, () -> openGiftCodeFromAi(), 0.96F);
    }

    private void showToastOnUiThread(String text) {
        if (getContext() == null) {
            return;
        }
        ((Activity) requireContext()).runOnUiThread(() -> showToast(text));
    }

    static void callUpdateCountdown(PremiumBSDF bsdf, long millis) {
        bsdf.updateCountdown(millis);
    }

    private void openGiftCodeFromPlus() {
        logEvent("premium_discount", "", "");
        showGiftCodeDialog();
    }

}
