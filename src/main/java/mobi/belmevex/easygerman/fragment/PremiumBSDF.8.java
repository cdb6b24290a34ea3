package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import mobi.belmevex.easygerman.R;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {


    @BindView(R.id.layoutSub1)
    ConstraintLayout layoutSub1;
    @BindView(R.id.layoutSub3)
    ConstraintLayout layoutSub3;
    @BindView(R.id.layoutSub12)
    ConstraintLayout layoutSub12;
    @BindView(R.id.layoutPremium)
    ConstraintLayout layoutPremium;

    @BindView(R.id.tvTitleSub1)
    AppCompatTextView tvTitleSub1;

    @BindView(R.id.tvTitleSub3)
    AppCompatTextView tvTitleSub3;

    @BindView(R.id.tvTitleSub12)
    AppCompatTextView tvTitleSub12;

    @BindView(R.id.tvTitlePremium)
    AppCompatTextView tvTitlePremium;

    @BindView(R.id.cbSub1)
    AppCompatCheckBox cbSub1;

    @BindView(R.id.cbSub3)
    AppCompatCheckBox cbSub3;

    @BindView(R.id.cbSub12)
    AppCompatCheckBox cbSub12;

    @BindView(R.id.cbSubPre)
    AppCompatCheckBox cbSubPre;

    @BindView(R.id.tv_old_price_sub1)
    AppCompatTextView tv_old_price_sub1;
    @BindView(R.id.tv_price_sub1)
    AppCompatTextView tv_price_sub1;
    @BindView(R.id.tv_sale_sub1)
    AppCompatTextView tv_sale_sub1;
    @BindView(R.id.tv50PercentSub1)
    AppCompatImageView tv50PercentSub1;


    @BindView(R.id.tv_old_price_sub12)
    AppCompatTextView tv_old_price_sub12;
    @BindView(R.id.tv_price_sub12)
    AppCompatTextView tv_price_sub12;
    @BindView(R.id.tv_sale_sub12)
    AppCompatTextView tv_sale_sub12;
    @BindView(R.id.tv50PercentSub12)
    AppCompatImageView tv50PercentSub12;

    @BindView(R.id.tv_old_price_sub3)
    AppCompatTextView tv_old_price_sub3;
    @BindView(R.id.tv_price_sub3)
    AppCompatTextView tv_price_sub3;
    @BindView(R.id.tv_sale_sub3)
    AppCompatTextView tv_sale_sub3;
    @BindView(R.id.tv50PercentSub3)
    AppCompatImageView tv50PercentSub3;

    @BindView(R.id.tv_old_price_premium)
    AppCompatTextView tv_old_price_premium;
    @BindView(R.id.tv_price_premium)
    AppCompatTextView tv_price_premium;
    @BindView(R.id.tv_sale_premium)
    AppCompatTextView tv_sale_premium;
    @BindView(R.id.tv50PercentPremium)
    AppCompatImageView tv50PercentPremium;


    @BindView(R.id.layoutFloatingActionBottom)
    View layoutFloatingActionBottom;
    @BindView(R.id.btnFloatingDiscount)
    View btnFloatingDiscount;
    @BindView(R.id.btnFloatingBanking)
    View btnFloatingBanking;


    /**
     * The currentPage fields hold background drawable ids, not page numbers. Standard pairs with
     * layoutSub1, Ai with layoutSub3, Plus with layoutSub12 and Premium with layoutPremium.
     */
    private int currentPageStandard = 0;
    private int currentPageAi = 0;
    private int currentPagePlus = 0;
    private int currentPagePremium = 0;
    /**
     * Discounts are whole percentages. They stay 0 until assigned, and 0 takes the fallback
     * background in every case of selectPlan.
     */
    private int discount1Month = 0;
    private int discount3Months = 0;
    private int discount12Months = 0;
    private int discountForever = 0;



    /**
     * Highlights one card and dims the other three. pos 0 selects layoutSub1, 1 selects
     * layoutSub3, 2 selects layoutSub12 and 3 selects layoutPremium. Any other pos skips the
     * switch and changes no card, but still runs the two update calls at the end.
     */
    private void selectPlan(int pos) {
        // ContextCompat.getColor below needs a Context, so nothing is restyled while the fragment
        // is detached.
        if (getContext() == null) return;
        switch (pos) {
            case 0:
                // All four badges are hidden first, so the 50 branch below is the only way one
                // becomes visible in this case.
                tv50PercentSub1.setVisibility(View.GONE);
                tv50PercentSub3.setVisibility(View.GONE);
                tv50PercentPremium.setVisibility(View.GONE);
                tv50PercentSub12.setVisibility(View.GONE);
                // The 1-month card is the only one with separate backgrounds for 30, 40 and 50.
                // Any other value, 0 included, uses the same fallback as the other cards. Only 50
                // shows the badge, e.g. 40 changes the background but leaves tv50PercentSub1
                // hidden.
                if(discount1Month == 30){
                    currentPageStandard = 2131232118;
                }else if(discount1Month == 40){
                    currentPageStandard = 2131232119;
                }else if(discount1Month == 50){
                    currentPageStandard = 2131232120;
                    tv50PercentSub1.setVisibility(View.VISIBLE);
                }else{
                    currentPageStandard = 2131231433;
                }
                // Every unselected card gets the same background id. A new plan card must be reset
                // here and in the other three cases, or it would keep a stale highlight.
                currentPageAi = 2131231292;
                currentPagePlus = 2131231292;
                currentPagePremium = 2131231292;
                // The id is resolved by setBackgroundResource, so each value must be a drawable
                // resource id in this app's R.
                layoutSub1.setBackgroundResource(currentPageStandard);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                // Exactly one checkbox stays checked after every case. Each case sets all four
                // explicitly, so the result never depends on the previous selection.
                cbSub1.setChecked(true);
                cbSub3.setChecked(false);
                cbSub12.setChecked(false);
                cbSubPre.setChecked(false);

                // The selected card's title and old price share one color, and its sale and price
                // text share another. All text on unselected cards uses a third color, applied to
                // every view so a previous highlight is overwritten.
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                // "#332F1100" is ARGB with alpha 0x33 (51/255, about 20%). The shadow has a radius
                // of 10 and sits 10 px below the text with no horizontal shift.
                tvTitleSub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                // A radius of 0 removes the shadow layer, which clears the shadow left by a
                // previously selected card.
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub1.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            case 1:
                tv50PercentSub1.setVisibility(View.GONE);
                // Only a discount of exactly 50 gets the special background. Every other value,
                // including 30 and 40, uses the fallback.
                if(discount3Months == 50){
                    currentPageAi = 2131232120;
                }else{
                    currentPageAi = 2131231433;
                }

                currentPageStandard = 2131231292;
                currentPagePlus = 2131231292;
                currentPagePremium = 2131231292;
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                cbSub3.setChecked(true);
                cbSub1.setChecked(false);
                cbSub12.setChecked(false);
                cbSubPre.setChecked(false);

                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tvTitleSub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub3.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            case 2:
                tv50PercentSub1.setVisibility(View.GONE);
                // Same rule as the 3-month card: 50 picks the special background and anything else
                // the fallback.
                if(discount12Months == 50){
                    currentPagePlus = 2131232120;
                }else{
                    currentPagePlus = 2131231433;
                }

                currentPageStandard = 2131231292;
                currentPageAi = 2131231292;
                currentPagePremium = 2131231292;
                layoutSub12.setBackgroundResource(currentPagePlus);
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                cbSub12.setChecked(true);
                cbSub1.setChecked(false);
                cbSub3.setChecked(false);
                cbSubPre.setChecked(false);

                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131100151));

                tvTitleSub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitlePremium.setShadowLayer(0, 0, 0, 0);

                tv_sale_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(0, 0, 0, 0);

                tv_price_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_premium.setShadowLayer(0, 0, 0, 0);
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);

                tv_old_price_sub12.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(0, 0, 0, 0);
                break;

            case 3:
                tv50PercentSub1.setVisibility(View.GONE);
                // Same 50-or-fallback rule for the premium card.
                if(discountForever == 50){
                    currentPagePremium = 2131232120;
                }else {
                    currentPagePremium = 2131231433;
                }
                currentPageStandard = 2131231292;
                currentPageAi = 2131231292;
                currentPagePlus = 2131231292;
                layoutPremium.setBackgroundResource(currentPagePremium);
                layoutSub12.setBackgroundResource(currentPagePlus);
                layoutSub3.setBackgroundResource(currentPageAi);
                layoutSub1.setBackgroundResource(currentPageStandard);
                cbSubPre.setChecked(true);
                cbSub1.setChecked(false);
                cbSub3.setChecked(false);
                cbSub12.setChecked(false);
                tvTitlePremium.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tvTitleSub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitleSub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_sale_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_sale_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099860));
                tv_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_premium.setTextColor(ContextCompat.getColor(getContext(), 2131099867));
                tv_old_price_sub1.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub3.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tv_old_price_sub12.setTextColor(ContextCompat.getColor(getContext(), 2131100151));
                tvTitlePremium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tvTitleSub1.setShadowLayer(0, 0, 0, 0);
                tvTitleSub3.setShadowLayer(0, 0, 0, 0);
                tvTitleSub12.setShadowLayer(0, 0, 0, 0);
                tv_sale_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_sale_sub1.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub3.setShadowLayer(0, 0, 0, 0);
                tv_sale_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_price_sub12.setShadowLayer(0, 0, 0, 0);
                tv_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_premium.setShadowLayer(10, 0, 10, Color.parseColor("#332F1100"));
                tv_old_price_sub1.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub3.setShadowLayer(0, 0, 0, 0);
                tv_old_price_sub12.setShadowLayer(0, 0, 0, 0);
                break;
        }
        // Runs after the switch, so it sees the colors set above and can override them for the
        // month price views.
        updateMonthPriceColors(pos);

        // Runs last, after the badge visibility set in the switch, so its result is what stays on
        // screen.
        updateSalePercentViews();
    }

    /**
     * Shows the bottom action container only when at least one floating button is present. This
     * keeps an empty container from taking space.
     */
    private void refreshFloatingActions() {
        // A null field means the views are not bound, so there is nothing to show or hide.
        if (layoutFloatingActionBottom == null) {
            return;
        }
        // INVISIBLE still counts as present, and only GONE or a null view counts as absent. A
        // button hidden with INVISIBLE therefore keeps the container visible.
        boolean hasDiscount = btnFloatingDiscount != null && btnFloatingDiscount.getVisibility() != View.GONE;
        boolean hasBanking = btnFloatingBanking != null && btnFloatingBanking.getVisibility() != View.GONE;
        boolean hasVisibleAction = hasDiscount || hasBanking;

        if (hasVisibleAction) {
            layoutFloatingActionBottom.setVisibility(View.VISIBLE);
        } else {
            layoutFloatingActionBottom.setVisibility(View.GONE);
        }
    }


}
