package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.GradientBackgroundDrawable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.dialog.DialogUtils;
import mobi.belmevex.easygerman.util.app.ViewAnimator;

/**
 * Bottom sheet offering the premium plans. It highlights one Plus plan at a time, formats
 * per-month prices from billing micros and runs a discount countdown that reverts to regular
 * prices when it ends.
 */
@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {

    @BindView(R.id.btnBanking)
    LinearLayoutCompat btnBanking;
    @BindView(R.id.btnBankingAi)
    LinearLayoutCompat btnBankingAi;
    @BindView(R.id.btnBankingPlus)
    LinearLayoutCompat btnBankingPlus;

    // Checkboxes
    @BindView(R.id.cbPlusSub12)
    AppCompatCheckBox cbPlusSub12;
    @BindView(R.id.cbPlusSub3)
    AppCompatCheckBox cbPlusSub3;
    @BindView(R.id.cbPlus)
    AppCompatCheckBox cbPlus;

    @BindView(R.id.layoutPlusSub3)
    ConstraintLayout layoutPlusSub3;
    @BindView(R.id.layoutPlusSub12)
    ConstraintLayout layoutPlusSub12;
    @BindView(R.id.layoutPlus)
    ConstraintLayout layoutPlus;
    private GradientBackgroundDrawable plusGradient;

    // Plus tab texts
    @BindView(R.id.tvTitlePlusSub12)
    AppCompatTextView tvTitlePlusSub12;
    @BindView(R.id.tvTitlePlusSub3)
    AppCompatTextView tvTitlePlusSub3;
    @BindView(R.id.tvTitlePlus)
    AppCompatTextView tvTitlePlus;

    @BindView(R.id.tv_old_price_plus_sub12)
    AppCompatTextView tv_old_price_plus_sub12;
    @BindView(R.id.tv_old_price_plus_sub3)
    AppCompatTextView tv_old_price_plus_sub3;
    @BindView(R.id.tv_old_price_plus)
    AppCompatTextView tv_old_price_plus;

    @BindView(R.id.tv_price_plus_sub12)
    AppCompatTextView tv_price_plus_sub12;
    @BindView(R.id.tv_price_plus_sub3)
    AppCompatTextView tv_price_plus_sub3;
    @BindView(R.id.tv_price_plus)
    AppCompatTextView tv_price_plus;

    @BindView(R.id.tv_sale_plus_sub12)
    AppCompatTextView tv_sale_plus_sub12;
    @BindView(R.id.tv_sale_plus_sub3)
    AppCompatTextView tv_sale_plus_sub3;
    @BindView(R.id.tv_sale_plus)
    AppCompatTextView tv_sale_plus;

    @BindView(R.id.tv_sale_sub1)
    AppCompatTextView tv_sale_sub1;
    @BindView(R.id.tv_sale_sub12)
    AppCompatTextView tv_sale_sub12;
    @BindView(R.id.tv_sale_sub3)
    AppCompatTextView tv_sale_sub3;
    @BindView(R.id.tv_sale_premium)
    AppCompatTextView tv_sale_premium;

    @BindView(R.id.tv_old_price_sub1)
    AppCompatTextView tv_old_price_sub1;
    @BindView(R.id.tv_old_price_sub12)
    AppCompatTextView tv_old_price_sub12;
    @BindView(R.id.tv_old_price_sub3)
    AppCompatTextView tv_old_price_sub3;
    @BindView(R.id.tv_old_price_premium)
    AppCompatTextView tv_old_price_premium;

    @BindView(R.id.tv_price_sub1)
    AppCompatTextView tv_price_sub1;
    @BindView(R.id.tv_price_sub12)
    AppCompatTextView tv_price_sub12;
    @BindView(R.id.tv_price_sub3)
    AppCompatTextView tv_price_sub3;
    @BindView(R.id.tv_price_premium)
    AppCompatTextView tv_price_premium;

    // Monthly price labels
    @BindView(R.id.tv_month_price_sub12)
    AppCompatTextView tv_month_price_sub12;
    @BindView(R.id.tv_month_price_sub3)
    AppCompatTextView tv_month_price_sub3;
    @BindView(R.id.tv_month_price_premium)
    AppCompatTextView tv_month_price_premium;

    // Countdown
    @BindView(R.id.lnDiscount)
    ConstraintLayout lnDiscount;
    @BindView(R.id.lnDiscountPlus)
    ConstraintLayout lnDiscountPlus;
    @BindView(R.id.lnDiscountAi)
    ConstraintLayout lnDiscountAi;
    @BindView(R.id.layoutCountDown)
    View layoutCountDown;
    @BindView(R.id.layoutCountDownPlus)
    View layoutCountDownPlus;
    @BindView(R.id.layoutCountDownAi)
    View layoutCountDownAi;

    @BindView(R.id.btnFloatingBanking)
    View btnFloatingBanking;

    private int aiPage = 0;
    private int aiTierP = 0;

    private BillingViewModel viewModel;
    private ProductDetails productDetails;

    private void selectStandardTab() {
        selectTab(PremiumTab.STANDARD_TAB);
    }

    /**
     * Only ids 7, 8 and 9 change the selection: 7 highlights the Sub3 card, 8 the Sub12 card and 9
     * the Plus card. Any other id only refreshes sale visibility and leaves the current highlight
     * as is. Each branch resets the other two cards, so exactly one is checked and glowing
     * afterwards.
     */
    private void highlightPlan2(int planId) {
        // Every branch resolves colors through ContextCompat.getColor, which needs a context, so a
        // detached fragment exits here.
        if (getContext() == null) return;

        updateSaleVisibilityPlus();

        if (planId == 7) {
            layoutPlusSub3.setBackground(plusGradient);
            layoutPlus.setBackgroundResource(2131232363);
            layoutPlusSub12.setBackgroundResource(2131232363);

            cbPlusSub3.setChecked(true);
            cbPlus.setChecked(false);
            cbPlusSub12.setChecked(false);

            // text colors
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlusSub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlusSub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus_sub3.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }

        if (planId == 8) {
            layoutPlusSub12.setBackground(plusGradient);
            layoutPlusSub3.setBackgroundResource(2131232363);
            layoutPlus.setBackgroundResource(2131232363);

            cbPlusSub12.setChecked(true);
            cbPlus.setChecked(false);
            cbPlusSub3.setChecked(false);

            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlusSub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlusSub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus_sub12.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            return;
        }

        if (planId == 9) {
            layoutPlus.setBackground(plusGradient);
            layoutPlusSub3.setBackgroundResource(2131232363);
            layoutPlusSub12.setBackgroundResource(2131232363);

            cbPlus.setChecked(true);
            cbPlusSub3.setChecked(false);
            cbPlusSub12.setChecked(false);

            tvTitlePlus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tvTitlePlusSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tvTitlePlusSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_sale_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_sale_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_sale_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            tv_old_price_plus.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
            tv_old_price_plus_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100131));
            tv_old_price_plus_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100131));

            // glow
            tvTitlePlus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tvTitlePlusSub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tvTitlePlusSub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_sale_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_sale_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_sale_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_price_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

            tv_old_price_plus.setShadowLayer(10.0f, 0.0f, 10.0f, android.graphics.Color.parseColor("#332F1100"));
            tv_old_price_plus_sub3.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            tv_old_price_plus_sub12.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    /**
     * All four buttons share the same code. The floating button is optional in the layout, so it
     * is checked for null before a listener is attached.
     */
    private void setBankingClickListeners(String code) {
        btnBanking.setOnClickListener(v -> animateCodeClick(code, v));
        btnBankingAi.setOnClickListener(v -> animateBankAiClick(code, v));
        btnBankingPlus.setOnClickListener(v -> clickWithPress(code, v));
        if (btnFloatingBanking != null) btnFloatingBanking.setOnClickListener(v -> clickWithPressTab(code, v));
    }

    /**
     * The press animation scales the view to 0.96 and passes showConfirmDialog as the callback.
     */
    private void applyPressEffect(View view) {
        ViewAnimator.animatePress(view, this::showConfirmDialog, 0.96F);
    }

    /**
     * resetDiscounts dereferences userSession, viewModel and lnDiscountPlus, so these guards must
     * stay ahead of the dialog. Choosing the second option does nothing.
     */
    private void showConfirmDialog() {
        if (userSession == null) return;
        if (lnDiscountPlus == null || viewModel == null) return;

        DialogUtils.showTwoChoiceDialog(
                requireActivity(),
                getString(2131953607),
                getString(2131953606),
                getString(2131953506),
                getString(2131953536),
                this::resetDiscounts,
                () -> { }
        );
    }

    /**
     * The pending plan is cleared before viewModel.connect() is called. Afterwards the discount
     * and countdown blocks stay hidden until something shows them again.
     */
    private void resetDiscounts() {
        lnDiscount.setVisibility(View.GONE);
        lnDiscountAi.setVisibility(View.GONE);

        lnDiscountPlus.setVisibility(View.GONE);
        layoutCountDownAi.setVisibility(View.GONE);
        layoutCountDownPlus.setVisibility(View.GONE);

        userSession.setPendingPlan(null);
        viewModel.connect();

        showMessage(getString(2131953927));
    }

    /**
     * The label shows only when it has text and payPriceLong is zero or negative. A positive pay
     * price always hides it.
     */
    private void updateVisibility(TextView tv, int payPriceLong) {
        if (tv == null) return;
        boolean hasText = tv.getText() != null && tv.getText().length() > 0;
        boolean shouldShow = !(payPriceLong > 0) && hasText;
        tv.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing also hides the view, so an empty label never takes up space.
     */
    private void clearText(TextView tv) {
        if (tv == null) return;
        tv.setText("");
        tv.setVisibility(View.GONE);
    }

    /**
     * The strike-through flag is OR-ed into the existing flags, so other paint flags on the view
     * survive.
     */
    private void setStrikeText(String text, TextView view) {
        view.setText(text);
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Price arrives in micros (millionths of a currency unit), so 119_990_000 over 12 months gives
     * 119.99 / 12 ≈ 10.00 per month. Non-positive month counts return before the division, leaving
     * the label as it was. Any IllegalArgumentException or IllegalStateException, such as an
     * unknown currency code, is swallowed and also leaves the label unchanged.
     */
    private void formatPrice(long priceMicros, String currencyCode, int discountMonths, TextView tv_month_price) {
        if (tv_month_price == null || discountMonths <= 0) return;

        double amount = priceMicros / 1_000_000.0;
        double perMonth = amount / discountMonths;

        try {
            NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());

            if (currencyCode != null && !currencyCode.isEmpty()) {
                Currency currency = Currency.getInstance(currencyCode);
                nf.setCurrency(currency);

                // Fraction digits come from the currency itself, so a two-digit currency shows
                // 9.99 and a zero-digit one shows no decimals. Math.max keeps the value from going
                // negative, since getDefaultFractionDigits can return -1.
                int digits = Math.max(0, currency.getDefaultFractionDigits());

                double value = perMonth;
                // At 10,000 per month and above, the value is rounded to whole thousands and
                // fraction digits are forced to 0. For example, 123,456.7 scales to 123.4567,
                // rounds HALF_UP to 123 and shows as 123,000.
                if (perMonth >= 10_000) {
                    // 百の位を四捨五入（例：78,999 → 79,000）
                    double scaled = perMonth / 1000.0;
                    value = BigDecimal.valueOf(scaled).setScale(0, RoundingMode.HALF_UP).doubleValue() * 1000.0;
                    digits = 0;
                }

                nf.setMinimumFractionDigits(digits);
                nf.setMaximumFractionDigits(digits);

                // set dữ liệu
                tv_month_price.setText(String.format(getString(2131953919), nf.format(value)));
            } else {
                // Nếu chưa có currencyCode → fallback mặc định
                tv_month_price.setText(String.format(getString(2131953919), nf.format(perMonth)));
            }

        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
    }

    /**
     * The timer is already started when returned, ticking once per second for timeMillis. The
     * caller holds the only reference, so it is the only way to cancel it.
     */
    private CountDownTimer startCountDown(long timeMillis) {
        return new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(PremiumBSDF.this, millisUntilFinished);
            }

            // Restores regular pricing once the discount expires. A stored price replaces the
            // shown one only when it is non-empty. Otherwise the current text stays.
            @Override
            public void onFinish() {
                // ẩn block countdown
                layoutCountDown.setVisibility(View.GONE);
                tv_sale_sub1.setText(2131951827);
                tv_sale_sub3.setText("");
                setSaleVisibility(PremiumBSDF.this, 0, tv_sale_sub12);
                setSaleVisibility(PremiumBSDF.this, 0, tv_sale_premium);
                if (!userSession.getPriceSub1().isEmpty()) {
                    tv_price_sub1.setText(userSession.getPriceSub1());
                }
                if (!userSession.getPriceSub3().isEmpty()) {
                    tv_price_sub3.setText(userSession.getPriceSub3());
                    showMonthPrice(PremiumBSDF.this, tv_month_price_sub3);
                }
                if (!userSession.getPriceSub12().isEmpty()) {
                    tv_price_sub12.setText(userSession.getPriceSub12());
                    showMonthPrice(PremiumBSDF.this, tv_month_price_sub12);
                }
                if (!userSession.getPricePremium().isEmpty()) {
                    tv_price_premium.setText(userSession.getPricePremium());
                    showMonthPrice(PremiumBSDF.this, tv_month_price_premium);
                }

                // Setting paint flags to 0 removes the strike-through added by setStrikeText,
                // along with any other paint flags on these views.
                tv_old_price_sub1.setPaintFlags(0);
                tv_old_price_sub3.setPaintFlags(0);
                tv_old_price_sub12.setPaintFlags(0);
                tv_old_price_premium.setPaintFlags(0);
                tv_old_price_sub1.setText("");
                tv_old_price_sub3.setText("");
                tv_old_price_sub12.setText("");
                tv_old_price_premium.setText("");
                // Sub1's old price is emptied above but its visibility is left untouched. Only the
                // other three are hidden.
                tv_old_price_sub3.setVisibility(View.GONE);
                tv_old_price_sub12.setVisibility(View.GONE);
                tv_old_price_premium.setVisibility(View.GONE);

                setMonthVisibility(PremiumBSDF.this, tv_month_price_sub3, 0);
                setMonthVisibility(PremiumBSDF.this, tv_month_price_sub12, 0);
                setMonthVisibility(PremiumBSDF.this, tv_month_price_premium, 0);
            }
        }.start();
    }
}
