package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;
import app.goethe.Logger2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import butterknife.BindView;

import app.ui.binding.PremiumPresenter;
import app.ui.binding.ScreenContentBinding;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.dialog.DialogUtils;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.TabItemCustomViewPackage;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.util.app.AppPreferences;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

    @BindView(2131365386) AppCompatTextView tv_old_price_plus_sub3;
    @BindView(2131365443) AppCompatTextView tv_sale_ai_sub3;
    @BindView(2131365338) AppCompatTextView tv_month_price_ai_sub3;
    @BindView(2131365385) AppCompatTextView tv_old_price_ai_sub3;
    @BindView(2131365441) AppCompatTextView tv_sale_ai_sub1;
    @BindView(2131365383) AppCompatTextView tv_old_price_ai_sub1;
    @BindView(2131365438) AppCompatTextView tv_sale_ai_sub12;
    @BindView(2131365335) AppCompatTextView tv_month_price_ai_sub12;
    @BindView(2131365381) AppCompatTextView tv_old_price_ai_sub12;
    @BindView(2131365332) AppCompatTextView tv_month_price_plus;
    @BindView(2131365377) AppCompatTextView tv_old_price_plus;

    // Core View Binding
    private ScreenContentBinding binding;

    // Action Buttons
    @BindView(R.id.btnUpgradePremium) LinearLayoutCompat btnUpgradePremium;
    @BindView(R.id.ivFacebook) AppCompatImageView ivFacebook;
    @BindView(R.id.tvPrivacyPolicy) AppCompatTextView tvPrivacyPolicy;
    @BindView(R.id.tvTermsOfService) AppCompatTextView tvTermsOfService;
    @BindView(R.id.tvTheBestSubPremium) AppCompatTextView tvTheBestSubPremium;
    // Tab Navigation
    @BindView(R.id.tivAiTab) TextView tivAiTab;
    @BindView(R.id.tivPlusTab) TabItemCustomViewPackage tivPlusTab;
    @BindView(2131365462) TextView tvStandardTabAi;
    @BindView(2131365463) TextView tvStandardTabPlus;
    @BindView(2131362065) LinearLayout btPlusTabAi;

    // Discount Elements
    @BindView(R.id.btnDiscount) LinearLayout btnDiscount;

    @BindView(R.id.btnUpgradePremiumPlus) LinearLayoutCompat btnUpgradePremiumPlus;
    @BindView(R.id.btnFloatingDiscount) View btnFloatingDiscount;

    @BindView(R.id.tv_month_price_plus_sub12) AppCompatTextView tv_month_price_plus_sub12;
    @BindView(R.id.tv_old_price_plus_sub12) AppCompatTextView tv_old_price_plus_sub12;

    @BindView(R.id.tvTheBestSubAiPremium)
    AppCompatTextView tvTheBestSubAiPremium;
    @BindView(R.id.btnUpgradePremiumAi) LinearLayoutCompat btnUpgradePremiumAi;
    @BindView(R.id.btnDiscountAi) LinearLayout btnDiscountAi;
    @BindView(R.id.ivFacebookAi) AppCompatImageView ivFacebookAi;
    @BindView(R.id.tvPrivacyPolicyAi) AppCompatTextView tvPrivacyPolicyAi;
    @BindView(R.id.tvTermsOfServiceAi) AppCompatTextView tvTermsOfServiceAi;
    @BindView(R.id.tvAiTabPlus) TextView tvAiTabPlus;
    @BindView(R.id.tvPrivacyPolicyPlus) AppCompatTextView tvPrivacyPolicyPlus;
    @BindView(R.id.tvTermsOfServicePlus) AppCompatTextView tvTermsOfServicePlus;
    @BindView(R.id.tv_month_price_plus_sub3) AppCompatTextView tv_month_price_plus_sub3;
    @BindView(R.id.btnDiscountPlus) LinearLayout btnDiscountPlus;

    // Gift code and countdown elements
    @BindView(2131363057) AppCompatImageView ivDeleteGiftCode;
    @BindView(2131363058) AppCompatImageView ivDeleteGiftCodeAi;
    @BindView(2131363059) AppCompatImageView ivDeleteGiftCodePlus;
    @BindView(2131363427) View layoutCountDownAi;
    @BindView(2131363428) View layoutCountDownPlus;
    private PremiumPresenter billingHelper;
    private CountDownTimer countDownTimer2;
    /**
     * States 0 to 2 get the highlighted style and state 3 the secondary style. Any other value
     * leaves the button as it is.
     */
    private void updatePremiumButtonStyle(int state)
    {
        switch (state)
        {
            case 0:
            case 1:
            case 2:
                // Button chính
                tvTheBestSubPremium.setBackgroundResource(R.drawable.bg_mb_monthly_item_selected);
                // #AARRGGBB, so alpha 0x33 = 51/255, about 20% opacity. The shadow has radius 10
                // and is offset 10 px downward.
                tvTheBestSubPremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTheBestSubPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case 3:
                // Button phụ
                tvTheBestSubPremium.setBackgroundResource(R.drawable.button_premium_sub);
                // A radius of 0 removes the shadow.
                tvTheBestSubPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubPremium.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mb_primary));
                break;
        }


    }

    /**
     * Returns the first run of characters that are neither digits, dots nor commas, with its
     * whitespace removed. "US$ 4.99" gives "US$", "4,99 €" gives "€", and a price with no such run
     * gives "". The price must not be null, because Pattern.matcher throws on null input.
     */
    private String extractCurrency(String price) {
        String priceRegex = "[^\\d.,]+";

        Pattern pattern = Pattern.compile(priceRegex);
        Matcher matcher = pattern.matcher(price);

        String currencySymbol = "";
        if(matcher.find())
        {
            currencySymbol = matcher.group();
            currencySymbol = currencySymbol.replaceAll("\\s+", "");
            Logger2.log("hcl_notify", "currency: " + currencySymbol);
        }

        return currencySymbol;
    }

    private void onPlusTabClick(View view) {
        // The tab switch runs as the press animation's callback, not directly on click.
        ViewAnimator.animatePress(view, this::selectPlusTab, 0.96f);
    }

    private void onPlusTabAiClick(View view) {

        ViewAnimator.animatePress(view, this::selectPlusTabNow, 0.96f);
    }

    private void onAiStandardTabClick(View view) {
        ViewAnimator.animatePress(view, this::selectStandardTab, 0.96f);
    }

    private void onPlusStandardTabClick(View view) {
        ViewAnimator.animatePress(view, this::selectStandardTab2, 0.96f);
    }

    /**
     * The timer is already running when it is returned, ticking every 1000 ms. It keeps going
     * until it finishes or is cancelled, and onFinish writes to the bound views.
     */
    private CountDownTimer startPlusCountDown(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickPlusCountDown(PremiumBSDF.this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                layoutCountDownPlus.setVisibility(View.GONE);
                tv_old_price_plus_sub3.setPaintFlags(0);
                tv_old_price_plus_sub12.setPaintFlags(0);

                tv_old_price_plus.setPaintFlags(0);

                tv_old_price_plus_sub3.setText("");
                tv_old_price_plus_sub12.setText("");
                tv_old_price_plus.setText("");

                tv_old_price_plus_sub3.setVisibility(View.GONE);
                tv_old_price_plus_sub12.setVisibility(View.GONE);
                tv_old_price_plus.setVisibility(View.GONE);

                showMonthPrice(PremiumBSDF.this, tv_month_price_plus_sub3, 0);
                showMonthPrice(PremiumBSDF.this, tv_month_price_plus_sub12, 0);
                showMonthPrice(PremiumBSDF.this, tv_month_price_plus, 0);
            }
        }.start();
    }

    private CountDownTimer startAiCountDown(long time) {
        return new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                tickAiCountDown(PremiumBSDF.this, millisUntilFinished);
            }

            // Same expiry handling as the plus countdown, applied to the three AI packages. The
            // sale labels are reset to a count of 0.
            public void onFinish() {
                layoutCountDownAi.setVisibility(View.GONE);
                tv_sale_ai_sub1.setText("");
                showSaleCount(PremiumBSDF.this, 0, tv_sale_ai_sub3);
                showSaleCount(PremiumBSDF.this, 0, tv_sale_ai_sub12);
                tv_old_price_ai_sub1.setPaintFlags(0);
                tv_old_price_ai_sub3.setPaintFlags(0);
                tv_old_price_ai_sub12.setPaintFlags(0);

                tv_old_price_ai_sub1.setText("");
                tv_old_price_ai_sub3.setText("");
                tv_old_price_ai_sub12.setText("");

                tv_old_price_ai_sub1.setVisibility(View.GONE);
                tv_old_price_ai_sub3.setVisibility(View.GONE);
                tv_old_price_ai_sub12.setVisibility(View.GONE);

                showMonthPrice(PremiumBSDF.this, tv_month_price_ai_sub3, 0);
                showMonthPrice(PremiumBSDF.this, tv_month_price_ai_sub12, 0);
            }
        }.start();
    }

    /**
     * Uses the same shadow as the highlighted button style, so both places must change together.
     */
    private void setTextGlow(AppCompatTextView appCompatTextView, boolean enable) {
        if (enable) {
            appCompatTextView.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
        } else {
            appCompatTextView.setShadowLayer(0, 0, 0, 0);
        }
    }

    private void setDiscountText(String price, String country, TextView tvTabAi,boolean Parent) {
        try {

            // The font, big and bold tags open in the prefix on the next line and close here, so
            // the two strings must change together. For price "30" this renders "-30%" bold, large
            // and white, then three non-breaking spaces, then the country.
            String priceCountryText = price + "%</b></big></font>&nbsp;&nbsp;&nbsp;" + country;
            tvTabAi.setText(
                    Html.fromHtml(getString(R.string.text_exclusive_sales) + ": <font color=white><big><b>-" + priceCountryText));

        } catch (IllegalStateException e) {
            // fragment no longer attached; leave the text as it is
        }
    }

    /**
     * A count of zero or less clears the text instead of formatting it.
     */
    private void setCountText2(int count,TextView tvCountSale) {
        if(count > 0) {
            try {
                tvCountSale.setText(String.format(getString(R.string.text_time_out_of_stock),count));
            } catch (IllegalStateException e) {
                // fragment no longer attached; leave the text as it is
            }
        }
        else
        {
            tvCountSale.setText("");
        }
    }

    /**
     * Each view is null-checked, so a view that is not bound skips its listener instead of
     * throwing.
     */
    private void bindClickListeners() {
        if (btnUpgradePremium != null)
        btnUpgradePremium.setOnClickListener(view -> animateScrollTop(view));
        if (btnUpgradePremiumAi != null)
        btnUpgradePremiumAi.setOnClickListener(view -> animatePress(view));
        if (btnUpgradePremiumPlus != null)
        btnUpgradePremiumPlus.setOnClickListener(view -> setPressEffect(view));
        if (ivFacebook != null)
        ivFacebook.setOnClickListener(view -> onFacebookClick(view));
        if (ivFacebookAi != null)
        ivFacebookAi.setOnClickListener(view -> onFacebookAiClick(view));
        if (tvPrivacyPolicy != null)
        tvPrivacyPolicy.setOnClickListener(view -> onPrivacyPolicyClick(view));
        if (tvTermsOfService != null)
        tvTermsOfService.setOnClickListener(view -> onTermsOfServiceClick(view));
        if (tvPrivacyPolicyAi != null)
        tvPrivacyPolicyAi.setOnClickListener(view -> onPrivacyPolicyAiClick(view));
        if (tvTermsOfServiceAi != null)
        tvTermsOfServiceAi.setOnClickListener(view -> onTermsOfServiceAiClick(view));
        if (tvPrivacyPolicyPlus != null)
        tvPrivacyPolicyPlus.setOnClickListener(view -> onPrivacyPolicyPlusClick(view));
        if (tvTermsOfServicePlus != null)
        tvTermsOfServicePlus.setOnClickListener(view -> onTermsOfServicePlusClick(view));
        if (btnDiscount != null)
        btnDiscount.setOnClickListener(view -> onDiscountClick(view));
        if (btnDiscountAi != null)
        btnDiscountAi.setOnClickListener(view -> onDiscountAiClick(view));
        if (btnDiscountPlus != null)
        btnDiscountPlus.setOnClickListener(view -> onClickCountdown(view));
        if (btnFloatingDiscount != null)
        btnFloatingDiscount.setOnClickListener(view -> onClickPremiumAi(view));
        // thumbnailFive is reached through binding, which may not be set when listeners are bound.
        if (binding != null) {
            if (binding.thumbnailFive != null) {
                binding.thumbnailFive.setOnClickListener(view -> onClickMessenger(view));
            }
        }
        if (ivDeleteGiftCode != null)
        ivDeleteGiftCode.setOnClickListener(view -> animatePress2(view));
        if (ivDeleteGiftCodeAi != null)
         ivDeleteGiftCodeAi.setOnClickListener(view -> setupPressAnimation(view));
        if (ivDeleteGiftCodePlus != null)
        ivDeleteGiftCodePlus.setOnClickListener(view -> applyPressEffect(view));

        if (tvStandardTabAi != null)
            tvStandardTabAi.setOnClickListener(view -> onAiStandardTabClick(view));
        if (tvStandardTabPlus != null)
           tvStandardTabPlus.setOnClickListener(view -> onPlusStandardTabClick(view));
        if (tivPlusTab != null)
        tivPlusTab.setOnClickListener(view -> onPlusTabClick(view));
        if (btPlusTabAi != null)
         btPlusTabAi.setOnClickListener(view -> onPlusTabAiClick(view));
        if (tivAiTab != null)
         tivAiTab.setOnClickListener(view -> animateAiTabClick(view));
        if (tvAiTabPlus != null)
        tvAiTabPlus.setOnClickListener(view -> animateAiTabTap(view));
    }

    private void selectPlusTab() {
     selectTab(PremiumTab.PLUS_TAB);
    }

     private void selectStandardTab2() {
        selectTab(PremiumTab.STANDARD_TAB);
    }

    private void selectPlusTabNow() {
        selectTab(PremiumTab.PLUS_TAB);
    }

    /**
     * States 4 and 5 get the highlighted style and state 6 the secondary style, with white text in
     * both. Other values change nothing.
     */
    private void updateAiButtonStyle(int currentPackState) {

        switch (currentPackState) {

            case 4:
            case 5:
                tvTheBestSubAiPremium.setBackgroundResource(R.drawable.bg_mb_monthly_item_selected12);
                tvTheBestSubAiPremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTheBestSubAiPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case 6:
                // Button phụ
                tvTheBestSubAiPremium.setBackgroundResource(R.drawable.button_premium_sub12);
                tvTheBestSubAiPremium.setShadowLayer(0, 0, 0, 0);
                tvTheBestSubAiPremium.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    // Shows the bank transfer details for the given country, if there are any
    private void showBankTransferInfo(String country) {
        if (country != null && getContext() != null) {
            String transferInfo;
            if (country.equals("Russia")) {
                transferInfo = "1. +70000000000 \n \u0422\u0438\u043d\u044c\u043a\u043e\u0444\u0444 \n \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432 \n\n 2. 0000 0000 0000 00 00 \n \u0422\u0438\u043d\u044c\u043a\u043e\u0444\u0444 \n \u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432";
            } else if (country.equals("Indonesia")) {
                transferInfo = "Bank: Mandiri \n Atas nama: Jane Doe \n No rekening: 0000000000000";
            } else {
                transferInfo = "";
            }
            DialogUtils.showMessageDialog(getContext(), transferInfo, this::openFacebook);
        }
    }

    /**
     * The bottom sheet is expanded on show, and only when both a dialog and an activity exist at
     * this point.
     */
    private void setupDialogShowListener() {
        if (getDialog() != null && getActivity() != null) {
            getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        }
    }

    // Picks the first enabled tab whose package the user does not own yet
    private PremiumTab getDefaultTab() {
        AppPreferences preferences = preferenceHelper;
        // When there are no preferences, the user counts as owning nothing.
        boolean isPremium = preferences != null && preferences.getUserInfo().isUserPremium();
        boolean isPremiumAi = preferences != null && preferences.getUserInfo().isUserPremiumAi();
        boolean hasAnyPremium = isPremium || isPremiumAi;

        RemoteConfigFeatureManager manager = RemoteConfigFeatureManager.INSTANCE;
        // The remote flags take hasAnyPremium, so whether a tab is enabled can change once the
        // user buys any package.
        if (manager.isVipTabEnabled(hasAnyPremium) && !isPremium) {
            return PremiumTab.STANDARD_TAB;
        }
        if (manager.isAiTabEnabled(hasAnyPremium) && !isPremiumAi) {
            return PremiumTab.AI_TAB;
        }
        if (manager.isPlusTabEnabled(hasAnyPremium) && !hasAnyPremium) {
            return PremiumTab.PLUS_TAB;
        }
        return PremiumTab.STANDARD_TAB;
    }

}
