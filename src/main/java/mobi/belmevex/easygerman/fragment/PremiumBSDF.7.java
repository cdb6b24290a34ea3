package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParam;
import app.analytics.AnalyticsTracker;
import app.analytics.SubscriptionId;
import app.analytics.SubscriptionPlan;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.dialog.DialogUtils;

/**
 * Bottom sheet that shows the AI subscription plans with their sale badges and discount entry
 * points, and starts the billing flow for a chosen plan. The lint suppression is needed because
 * the ButterKnife bindings below take R.id values as annotation arguments.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {
    private BillingViewModel viewModel;
    private ProductDetails productDetails;
    private GradientBackgroundDrawable paymentState;

    @BindView(R.id.cb_ai_sub_1)
    AppCompatCheckBox cbAiSub1;
    @BindView(R.id.cb_ai_sub_3)
    AppCompatCheckBox cbAiSub3;
    @BindView(R.id.cb_ai_sub_12)
    AppCompatCheckBox cbAiSub12;
    @BindView(R.id.tv_title_ai_sub_1)
    AppCompatTextView tvTitleAiSub1;
    @BindView(R.id.tv_title_ai_sub_3)
    AppCompatTextView tvTitleAiSub3;
    @BindView(R.id.tv_title_ai_sub_12)
    AppCompatTextView tvTitleAiSub12;
    @BindView(R.id.tv_sale_ai_sub_1)
    AppCompatTextView tv_sale_ai_sub1;
    @BindView(R.id.tv_sale_ai_sub_3)
    AppCompatTextView tv_sale_ai_sub3;
    @BindView(R.id.tv_sale_ai_sub_12)
    AppCompatTextView tv_sale_ai_sub12;
    @BindView(R.id.tv_price_ai_sub_1)
    AppCompatTextView tv_price_ai_sub1;
    @BindView(R.id.tv_price_ai_sub_3)
    AppCompatTextView tv_price_ai_sub3;
    @BindView(R.id.tv_price_ai_sub_12)
    AppCompatTextView tv_price_ai_sub12;
    @BindView(R.id.tv_old_price_ai_sub_1)
    AppCompatTextView tv_old_price_ai_sub1;
    @BindView(R.id.tv_old_price_ai_sub_3)
    AppCompatTextView tv_old_price_ai_sub3;
    @BindView(R.id.tv_old_price_ai_sub_12)
    AppCompatTextView tv_old_price_ai_sub12;
    @BindView(R.id.layout_ai_sub_1)
    ConstraintLayout layoutAiSub1;
    @BindView(R.id.layout_ai_sub_3)
    ConstraintLayout layoutAiSub3;
    @BindView(R.id.layout_ai_sub_12)
    ConstraintLayout layoutAiSub12;
    @BindView(R.id.layout_count_down_ai)
    View layoutCountDownAi;
    @BindView(R.id.layout_text_sale_lifetime)
    ConstraintLayout layoutTextSalePremium;
    @BindView(R.id.layout_text_sale_sub_12)
    ConstraintLayout layoutTextSaleSub12;
    @BindView(R.id.layout_text_sale_sub_3)
    ConstraintLayout layoutTextSaleSub3;
    @BindView(R.id.tv_50_percent_lifetime)
    AppCompatImageView tv50PercentPremium;
    @BindView(R.id.tv_50_percent_sub_12)
    AppCompatImageView tv50PercentSub12;
    @BindView(R.id.tv_50_percent_sub_3)
    AppCompatImageView tv50PercentSub3;
    @BindView(R.id.tv_sale_percent_lifetime)
    TextView tvSalePercentPremium;
    @BindView(R.id.tv_sale_percent_sub_12)
    TextView tvSalePercentSub12;
    @BindView(R.id.tv_sale_percent_sub_3)
    TextView tvSalePercentSub3;
    @BindView(R.id.ln_discount)
    ConstraintLayout lnDiscount;
    @BindView(R.id.ln_discount_ai)
    ConstraintLayout lnDiscountAi;
    @BindView(R.id.ln_discount_plus)
    ConstraintLayout lnDiscountPlus;
    @BindView(R.id.btn_discount)
    LinearLayout btnDiscount;
    @BindView(R.id.btn_discount_ai)
    LinearLayout btnDiscountAi;
    @BindView(R.id.btn_discount_plus)
    LinearLayout btnDiscountPlus;
    @BindView(R.id.btn_floating_discount)
    View btnFloatingDiscount;

    /**
     * Discount percentages start at 0, which every method here reads as "no sale": no badge is
     * shown and the base subscription id is logged.
     */
    private int currentPagePremium = 0;
    private int discount3Months = 0;
    private int discount12Months = 0;
    private int discountForever = 0;
    /**
     * The selection is restyled on every tab and plan before the purchase check. So the tapped
     * plan shows as selected even when no purchase flow starts.
     */
    private void launchPurchase(ProductDetails detail, int type){
        Log.d("dev_check_log", "detail product: " + detail);
        updatePremiumButtonStyle(type);
        updateAiButtonStyle(type);
        applyTabStyle(type);
        selectPlan(type);
        highlightPlan(type);
        highlightPlan2(type);
        // Types 3 and 9 launch with an empty offer token, so no analytics event is logged for
        // them.
        if(type == 3){
            viewModel.launchPurchaseFlow(requireActivity(), detail, "");
        } else if (type == 9) {
            viewModel.launchPurchaseFlow(requireActivity(), detail, "");
        } else {
            // Any other type is treated as a subscription. If the product has no offers, nothing
            // is launched and nothing is logged.
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = detail.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()){
                Map<String, Object> params = new HashMap<>();
                // The subscription id is added only for discounts of 0, 30, 40 or 50. Any other
                // value logs the event without it. A type other than 1 or 2 logs the event with
                // empty params.
                if(type == 1){
                    params.put(AnalyticsParam.SUBSCRIPTION_NAME.getLabel(), SubscriptionPlan.SUB_3MONTHS.getLabel());
                    switch (discount3Months){
                        case 50:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE50.getLabel());
                            break;
                        case 40:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE40.getLabel());
                            break;
                        case 30:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE30.getLabel());
                            break;
                        case 0:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS.getLabel());
                            break;
                    }
                } else if (type == 2) {
                    params.put(AnalyticsParam.SUBSCRIPTION_NAME.getLabel(), SubscriptionPlan.SUB_1YEAR.getLabel());
                    switch (discount12Months){
                        case 50:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE50.getLabel());
                            break;
                        case 40:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_3MONTHS_SALE40.getLabel());
                            break;
                        case 30:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_1YEAR_SALE30.getLabel());
                            break;
                        case 0:
                            params.put(AnalyticsParam.SUBSCRIPTION_ID.getLabel(), SubscriptionId.TG_SUB_1YEAR.getLabel());
                            break;
                    }
                }
                AnalyticsTracker.instance.logEventParams(AnalyticsEvent.SUBSCRIPTION_STARTED.getLabel(), params);

                // The first offer is always used. The order of offers as returned by billing
                // decides which price is bought.
                String offerToken = subscriptionOfferDetails.get(0).getOfferToken();
                viewModel.launchPurchaseFlow(requireActivity(), detail, offerToken);
            }
        }
    }
    /**
     * Runs when the discount dialog is confirmed. It hides every discount banner and the AI
     * countdown, clears the stored discount code, and reconnects billing before showing the
     * success message.
     */
    private void resetDiscountViews() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);
        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDownAi.setVisibility(View.GONE);
        userSession.setDiscountCode(null);
        viewModel.connect();
        showMessage(getString(R.string.apply_discount_success));
    }

    /**
     * The views may not be bound yet, for example before the view is created or after it is
     * destroyed. Returning early keeps this callable at any time.
     */
    private void updateSalePercentViews() {
        if (layoutTextSalePremium == null || layoutTextSaleSub12 == null || layoutTextSaleSub3 == null) {
            return;
        }

        // Each plan has three badge states. Exactly 50 uses the dedicated image badge. Any other
        // nonzero value shows "-N%" text, so 30 shows "-30%". Zero hides both badges.
        if (discountForever != 0 && discountForever != 50) {
            layoutTextSalePremium.setVisibility(View.VISIBLE);
            tv50PercentPremium.setVisibility(View.GONE);
            tvSalePercentPremium.setText("-" + discountForever + "%");
        } else if (discountForever == 50){
            tv50PercentPremium.setVisibility(View.VISIBLE);
            layoutTextSalePremium.setVisibility(View.GONE);
        } else {
            layoutTextSalePremium.setVisibility(View.GONE);
            tv50PercentPremium.setVisibility(View.GONE);
        }

        if (discount12Months != 0 && discount12Months != 50) {
            layoutTextSaleSub12.setVisibility(View.VISIBLE);
            tv50PercentSub12.setVisibility(View.GONE);
            tvSalePercentSub12.setText("-" + discount12Months + "%");
        } else if(discount12Months == 50){
            tv50PercentSub12.setVisibility(View.VISIBLE);
            layoutTextSaleSub12.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub12.setVisibility(View.GONE);
            tv50PercentSub12.setVisibility(View.GONE);
        }

        if (discount3Months != 0 && discount3Months != 50) {
            layoutTextSaleSub3.setVisibility(View.VISIBLE);
            tv50PercentSub3.setVisibility(View.GONE);
            tvSalePercentSub3.setText("-" + discount3Months + "%");
        } else if(discount3Months == 50){
            tv50PercentSub3.setVisibility(View.VISIBLE);
            layoutTextSaleSub3.setVisibility(View.GONE);
        } else {
            layoutTextSaleSub3.setVisibility(View.GONE);
            tv50PercentSub3.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the first number in a formatted price and returns 90% of it, formatted for the device
     * locale. A dot or comma followed by exactly three digits counts as a thousands separator. So
     * "12.345" reads as 12345, which gives 11110.5, shown as "11,110.5" in an English locale.
     */
    private String computeDiscountedPrice(String price10PercentDetailPrice) {
        // Regex to match numbers in the price string, handling both . and , as decimal separators
        String regex = "(\\d{1,3}(?:[,.]\\d{3})*)[,\\.]?(\\d*)";
        Matcher matcher = Pattern.compile(regex).matcher(price10PercentDetailPrice);

        // If the string holds no digit, find fails and an empty string is returned.
        if (matcher.find()) {
            String groupOne = matcher.group(1);
            if (groupOne != null) {
                // Remove any dots or commas used as thousand separators
                groupOne = groupOne.replaceAll("[.,]", "");
            } else {
                return "";
            }
            String groupTwo = matcher.group(2);

            // Combine numbers from group 1 and group 2
            int totalPrice = Integer.parseInt(groupOne);
            if (groupTwo != null && !groupTwo.isEmpty()) {
                totalPrice += Integer.parseInt(groupTwo);
            }

            // Apply a 10% discount
            double discountedPrice = totalPrice * 0.9;  // 10% discount

            // Format the result according to the current locale
            NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
            return format.format(discountedPrice);
        }
        return "";
    }



    /**
     * The guard covers only userSession, lnDiscountAi and viewModel. When nothing is shown,
     * tapping does nothing. Cancel only closes the dialog.
     */
    private void showDiscountDialog2() {
        if (userSession != null && lnDiscountAi != null && viewModel != null) {
            String title = getString(R.string.discount_popup_title);
            String message = getString(R.string.discount_popup_message);
            String positiveString = getString(R.string.confirm_yes);
            String negativeString = getString(R.string.cancel);
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    title,
                    message,
                    positiveString,
                    negativeString,
                    () -> {
                        resetDiscountViews();
                    },
                    () -> {}
            );
        }
    }

    /**
     * Ids 4, 5 and 6 select the 1-, 3- and 12-month AI plans. The selected card gets paymentState,
     * a check, white text and a shadow. The other two get bg_payment, green_light text and no
     * shadow. Any other id changes only the sale visibility.
     */
    private void highlightPlan(int checkoutId) {
        // A detached fragment has no context for colour lookups, so all styling is skipped.
        if (getContext() != null) {
            // Sale visibility is refreshed before the branch, so it runs even for ids that match
            // no AI plan.
            updateSaleVisibilityAi();
            if (checkoutId == 4) {
                layoutAiSub1.setBackground(paymentState);
                layoutAiSub3.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub12.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub1.setChecked(true);
                cbAiSub3.setChecked(false);
                cbAiSub12.setChecked(false);

                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));


                tvTitleAiSub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                // A zero radius and a zero colour clear any shadow left from an earlier selection.
                tvTitleAiSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub12.setShadowLayer(0, 0, 0, 0);

                tv_sale_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub12.setShadowLayer(0, 0, 0, 0);
            } else if(checkoutId == 5){
                layoutAiSub3.setBackground(paymentState);
                layoutAiSub1.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub12.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub3.setChecked(true);
                cbAiSub1.setChecked(false);
                cbAiSub12.setChecked(false);

                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));


                tvTitleAiSub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tvTitleAiSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub12.setShadowLayer(0, 0, 0, 0);


                tv_sale_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub12.setShadowLayer(0, 0, 0, 0);

            } else if(checkoutId == 6){
                layoutAiSub12.setBackground(paymentState);
                layoutAiSub3.setBackgroundResource(R.drawable.bg_payment);
                layoutAiSub1.setBackgroundResource(R.drawable.bg_payment);
                cbAiSub12.setChecked(true);
                cbAiSub1.setChecked(false);
                cbAiSub3.setChecked(false);

                tvTitleAiSub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTitleAiSub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tvTitleAiSub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_sale_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_sale_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_sale_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tv_old_price_ai_sub12.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_old_price_ai_sub1.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                tv_old_price_ai_sub3.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));

                tvTitleAiSub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tvTitleAiSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleAiSub1.setShadowLayer(0, 0, 0, 0);

                tv_sale_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_sale_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_ai_sub3.setShadowLayer(0, 0, 0, 0);

                tv_price_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_ai_sub1.setShadowLayer(0, 0, 0, 0);

                tv_old_price_ai_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100")); // Shadow color with alpha (0x33 for 20% opacity)
                tv_old_price_ai_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_ai_sub3.setShadowLayer(0, 0, 0, 0);
            }
        }
    }

    /**
     * A remote config flag decides which entry point is used. Exactly one of them is visible:
     * either the three bottom discount buttons or the floating button.
     */
    private void updateDiscountVisibility() {
        boolean isBottomVoucher = RemoteConfigFeatureManager.INSTANCE.isBottomVoucher();

        int bottomDiscountVisibility = isBottomVoucher ? View.GONE : View.VISIBLE;
        int floatingDiscountVisibility = isBottomVoucher ? View.VISIBLE : View.GONE;

        // Each button is checked for null on its own, so a layout that lacks one of them still
        // updates the rest.
        if (btnDiscount != null) btnDiscount.setVisibility(bottomDiscountVisibility);
        if (btnDiscountAi != null) btnDiscountAi.setVisibility(bottomDiscountVisibility);
        if (btnDiscountPlus != null) btnDiscountPlus.setVisibility(bottomDiscountVisibility);
        if (btnFloatingDiscount != null) btnFloatingDiscount.setVisibility(floatingDiscountVisibility);
    }

    /**
     * Lets any view open the discount confirmation dialog through ClickAnimator's press effect.
     */
    private void setupPressAnimation(View view) {
        ViewAnimator.animatePress(view, () -> showDiscountDialog2(), 0.96f);
    }
}
