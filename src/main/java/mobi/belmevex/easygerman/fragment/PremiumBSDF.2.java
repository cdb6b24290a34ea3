package mobi.belmevex.easygerman.fragment;

import premium.PremiumActionListener;

import android.annotation.SuppressLint;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import butterknife.BindView;

import app.ads.inhouse.AdsInHouse;
import com.android.billingclient.api.ProductDetails;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.util.exts.ViewExKt;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import drawable.DrawableUtils;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {
    /**
     * The old prices stay null until an active sale with loaded details sets them.
     */
    private String oldPriceSub3;
    private String oldPriceSub1;
    private String oldPriceSub12;
    private String oldPriceLifetime;
    private String oldPricePlusSub3;
    private String oldPricePlusSub12;
    private String oldPricePlusLifetime;
    private String oldPriceAiSub3;
    private String oldPriceAiSub1;
    private String oldPriceAiSub12;
    private ProductDetails detailsLifetime;
    private ProductDetails detailsSub12;
    private ProductDetails detailsSub3;
    private ProductDetails detailsSub1;
    private ProductDetails detailsAiSub12;
    private ProductDetails detailsAiSub3;
    private ProductDetails detailsAiSub1;
    private ProductDetails detailsPlusLifetime;
    private ProductDetails detailsPlusSub12;
    private ProductDetails detailsPlusSub3;
    @BindView(R.id.iv_delete_gift_code)
    AppCompatImageView ivDeleteGiftCode;
    @BindView(R.id.iv_delete_gift_code_ai)
    AppCompatImageView ivDeleteGiftCodeAi;
    @BindView(R.id.iv_delete_gift_code_plus)
    AppCompatImageView ivDeleteGiftCodePlus;
    @BindView(R.id.layout_count_down)
    View layoutCountDown;
    @BindView(R.id.layout_count_down_ai)
    View layoutCountDownAi;
    @BindView(R.id.layout_count_down_plus)
    View layoutCountDownPlus;
    @BindView(R.id.scroll_parent)
    NestedScrollView scrollParent;
    @BindView(R.id.tv_old_price_ai_sub1)
    AppCompatTextView tv_old_price_ai_sub1;
    @BindView(R.id.tv_old_price_ai_sub12)
    AppCompatTextView tv_old_price_ai_sub12;
    @BindView(R.id.tv_old_price_ai_sub3)
    AppCompatTextView tv_old_price_ai_sub3;
    @BindView(R.id.tv_old_price_plus)
    AppCompatTextView tv_old_price_plus;
    @BindView(R.id.tv_old_price_plus_sub12)
    AppCompatTextView tv_old_price_plus_sub12;
    @BindView(R.id.tv_old_price_plus_sub3)
    AppCompatTextView tv_old_price_plus_sub3;
    @BindView(R.id.tv_old_price_premium)
    AppCompatTextView tv_old_price_premium;
    @BindView(R.id.tv_old_price_sub1)
    AppCompatTextView tv_old_price_sub1;
    @BindView(R.id.tv_old_price_sub12)
    AppCompatTextView tv_old_price_sub12;
    @BindView(R.id.tv_old_price_sub3)
    AppCompatTextView tv_old_price_sub3;
    @BindView(R.id.tv_sale_ai_sub1)
    AppCompatTextView tv_sale_ai_sub1;
    @BindView(R.id.tv_sale_ai_sub12)
    AppCompatTextView tv_sale_ai_sub12;
    @BindView(R.id.tv_sale_ai_sub3)
    AppCompatTextView tv_sale_ai_sub3;
    @BindView(R.id.tv_sale_premium)
    AppCompatTextView tv_sale_premium;
    @BindView(R.id.tv_sale_sub1)
    AppCompatTextView tv_sale_sub1;
    @BindView(R.id.tv_sale_sub12)
    AppCompatTextView tv_sale_sub12;
    @BindView(R.id.tv_sale_sub3)
    AppCompatTextView tv_sale_sub3;
    private final List productList = new ArrayList<>();
    private final List purchaseList = new ArrayList<>();
    private int pageIndex = 0;
    private int salePremiumSub1 = 0;
    private int salePremiumSub3 = 0;
    private int salePremiumSub12 = 0;
    private int salePremiumLifetime = 0;
    private int saleAiSub1 = 0;
    private int saleAiSub3 = 0;
    private int saleAiSub12 = 0;
    private int salePlusSub3 = 0;
    private int salePlusSub12 = 0;
    private int salePlusLifetime = 0;
    private int originalPriceSub1 = 0;
    private int originalPriceSub3 = 0;
    private int originalPriceSub12 = 0;
    private int originalPriceLifetime = 0;
    private int originalPricePlusSub3 = 0;
    private int originalPricePlusSub12 = 0;
    private int originalPricePlusLifetime = 0;
    private int originalPriceAiSub3 = 0;
    private int originalPriceAiSub12 = 0;
    private boolean openAiTab;
    private int startTab;
    private int selectedPosition;
    private String priceSub1;
    private String priceSub3;
    private String priceSub12;
    private String priceLifetime;
    private String pricePlusSub3;
    private String pricePlusSub12;
    private String pricePlusLifetime;
    private String priceAiSub1;
    private String priceAiSub3;
    private String priceAiSub12;
    private String monthlyPriceSub3;
    private String monthlyPriceSub12;
    private String monthlyPricePlusSub3;
    private String monthlyPricePlusSub12;
    private String monthlyPriceAiSub3;
    private String monthlyPriceAiSub12;
    private String giftCode;
    private String giftCodePlus;
    private String giftCodeAi;
    private String discountLabel;

    public PremiumBSDF() {
        openAiTab = false;
        startTab = 0;
        // -1 lies outside any list index.
        selectedPosition = -1;
        // Price, gift code and label strings start empty rather than null.
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
    }

    /**
     * Same defaults as the no-argument constructor, except that startTab comes from the argument.
     */
    public PremiumBSDF(int startTab) {
        openAiTab = false;
        selectedPosition = -1;
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
        this.startTab = startTab;
    }

    /**
     * Same defaults as the no-argument constructor, except that openAiTab comes from the argument.
     */
    public PremiumBSDF(boolean openAiTab) {
        startTab = 0;
        selectedPosition = -1;
        priceSub1 = "";
        priceSub3 = "";
        priceSub12 = "";
        priceLifetime = "";
        pricePlusSub3 = "";
        pricePlusSub12 = "";
        pricePlusLifetime = "";
        priceAiSub1 = "";
        priceAiSub3 = "";
        priceAiSub12 = "";
        monthlyPriceSub3 = "";
        monthlyPriceSub12 = "";
        monthlyPricePlusSub3 = "";
        monthlyPricePlusSub12 = "";
        monthlyPriceAiSub3 = "";
        monthlyPriceAiSub12 = "";
        giftCode = "";
        giftCodePlus = "";
        giftCodeAi = "";
        discountLabel = "";
        this.openAiTab = openAiTab;
    }

    /**
     * Returns the field itself, so callers read and change the live list.
     */
    static List getProductList(PremiumBSDF bsdf) {
        return bsdf.productList;
    }

    private void onClickWithAnimation(View view) {
        ViewAnimator.animatePress(view, () -> scrollToTop3(), 0.96F);
    }

    /**
     * Fills the sale percentages from the ads payload, derives struck-through old prices from the
     * Play prices, and starts the countdowns. It returns early when ads or its payload is null, or
     * when the fragment is detached.
     */
    private void bindProductDetails(AdsInHouse ads) {
        setupPremiumReviews(ads);
        setupAiReviews(ads);
        setupReviewPages(ads);

        // The review setup runs before this check, so those methods are called even when ads or
        // its payload is null.
        if (ads == null || ads.getAds() == null) return;

        if (ads.getAds().getSales() != null) {
            final List<AdsInHouse.SaleItem> saleItems = (List<AdsInHouse.SaleItem>) ads.getAds().getSales();

            // All percentages are reset before the scan, so a product dropped from the sale list
            // does not keep an earlier percentage.
            salePremiumSub1 = 0;
            salePremiumSub3 = 0;
            salePremiumSub12 = 0;
            salePremiumLifetime = 0;
            saleAiSub1 = 0;
            saleAiSub3 = 0;
            saleAiSub12 = 0;
            salePlusSub3 = 0;
            salePlusSub12 = 0;
            salePlusLifetime = 0;

            // A later item with the same key overwrites an earlier one, and keys that match no
            // product are ignored. Each item's key must be non-null, since equals is called on it.
            for (AdsInHouse.SaleItem item : saleItems) {
                if (item.getPremium().equals("pre1months")) salePremiumSub1 = item.getPercentValue();
                if (item.getPremium().equals("pre3months")) salePremiumSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months")) salePremiumSub12 = item.getPercentValue();
                if (item.getPremium().equals("pre3months_AI"))
                    saleAiSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months_AI"))
                    saleAiSub12 = item.getPercentValue();
                if (item.getPremium().equals("preforevermonths")) salePremiumLifetime = item.getPercentValue();
                if (item.getPremium().equals("pre3months_plus"))
                    salePlusSub3 = item.getPercentValue();
                if (item.getPremium().equals("pre12months_plus"))
                    salePlusSub12 = item.getPercentValue();
                if (item.getPremium().equals("preforevermonths_plus"))
                    salePlusLifetime = item.getPercentValue();
            }

            // These lines only hide a countdown when its whole group has no sale. Nothing here
            // shows it again.
            if (salePremiumSub1 == 0 && salePremiumSub3 == 0 && salePremiumSub12 == 0 && salePremiumLifetime == 0) layoutCountDown.setVisibility(View.GONE);
            if (salePlusSub3 == 0 && salePlusSub12 == 0 && salePlusLifetime == 0)
                layoutCountDownPlus.setVisibility(View.GONE);
            if (saleAiSub1 == 0 && saleAiSub3 == 0 && saleAiSub12 == 0)
                layoutCountDownAi.setVisibility(View.GONE);

            updatePrices();
            updateSalePercentViews();
            updateSaleVisibilityAi();
            updateSaleVisibilityPlus();
        }

        // The steps below format prices into views, so they stop when the fragment is detached.
        // The percentage updates above still run in that case.
        if (!isAdded() || getContext() == null) return;

        final String countryCode = ads.getAds().getCountryCode();
        final NumberFormat nfPrice = NumberFormat.getCurrencyInstance();
        // The currency is fixed to VND, while separators and symbol placement follow the device's
        // default locale.
        nfPrice.setCurrency(Currency.getInstance("VND"));
        // The remaining time is read once, so all three countdowns start from the same value.
        final long diffMillis = remainingMillis(ads);

        // Each old price is the sale price scaled back up by the discount and rounded to the nearest thousand.
        if (salePremiumLifetime > 0 && detailsLifetime != null) {
            // A lifetime product is priced through its one-time offer. Null offer details skip the
            // block.
            final ProductDetails.OneTimePurchaseOfferDetails details = detailsLifetime.getOneTimePurchaseOfferDetails();
            if (details != null) {
                // Dividing micros by 1000000 in long arithmetic drops any fraction: 149000000000
                // micros becomes 149000.
                final long priceValue = details.getPriceAmountMicros() / 1000000;
                // Integer division runs before the divide by 1000.0, so the undiscounted price is
                // cut to whole units first. Example: 149000 at 30% gives 14900000 / 70 = 212857,
                // then 212.857 rounds to 213 and the old price is 213000. Percentages must stay
                // below 100; at 100 the long divisor is zero and ArithmeticException is thrown.
                final double thousand = priceValue * 100 / (100 - salePremiumLifetime) / 1000.0;
                final double nearestThousand = Math.round(thousand);
                final long thousandValue = (long) nearestThousand * 1000;
                oldPriceLifetime = nfPrice.format(thousandValue);
                // The saved value and the struck-through text both drop the last three characters
                // of the formatted string, so stored and shown text stay identical.
                userSession.saveOldPriceLifetime(oldPriceLifetime.substring(0, oldPriceLifetime.length() - 3));
                setStrikeText(oldPriceLifetime.substring(0, oldPriceLifetime.length() - 3), tv_old_price_premium);
                setCountText(salePremiumLifetime, tv_sale_premium);
            }
        }

        // The sub12, sub3 and sub1 save slots are shared by the premium, plus and AI blocks. Among
        // the active ones, the block that runs last decides the stored value, so reordering the
        // blocks changes what is saved.
        if (salePremiumSub12 > 0 && detailsSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    // Every phase of every offer overwrites the same field, view and saved value,
                    // so the last phase of the last offer wins. A phase priced 0 yields an old
                    // price of 0.
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {

                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPriceSub12 = nfPrice.format(thousandValue);

                        userSession.saveOldPriceSub12(oldPriceSub12.substring(0, oldPriceSub12.length() - 3));
                        setStrikeText(oldPriceSub12.substring(0, oldPriceSub12.length() - 3), tv_old_price_sub12);
                        setCountText(salePremiumSub12, tv_sale_sub12);
                    }
                }
            }
        }

        if (salePremiumSub3 > 0 && detailsSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPriceSub3 = nfPrice.format(thousandValue);

                        userSession.saveOldPriceSub3(oldPriceSub3.substring(0, oldPriceSub3.length() - 3));
                        setStrikeText(oldPriceSub3.substring(0, oldPriceSub3.length() - 3), tv_old_price_sub3);
                        setCountText(salePremiumSub3, tv_sale_sub3);
                    }
                }
            }
        }

        if (salePlusLifetime > 0 && detailsPlusLifetime != null) {
            final ProductDetails.OneTimePurchaseOfferDetails details = detailsPlusLifetime.getOneTimePurchaseOfferDetails();
            if (details != null) {
                final long priceValue = details.getPriceAmountMicros() / 1000000;
                final double thousand = priceValue * 100 / (100 - salePlusLifetime) / 1000.0;
                final double nearestThousand = Math.round(thousand);
                final long thousandValue = (long) nearestThousand * 1000;
                oldPricePlusLifetime = nfPrice.format(thousandValue);
                // This writes the same saved slot as the premium lifetime block. Because it runs
                // later, an active plus sale leaves its value there.
                userSession.saveOldPriceLifetime(oldPricePlusLifetime.substring(0, oldPricePlusLifetime.length() - 3));
                setStrikeText(oldPricePlusLifetime.substring(0, oldPricePlusLifetime.length() - 3), tv_old_price_plus);
            }
        }

        if (salePlusSub12 > 0 && detailsPlusSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlusSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePlusSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;
                        oldPricePlusSub12 = nfPrice.format(thousandValue);
                        userSession.saveOldPriceSub12(oldPricePlusSub12.substring(0, oldPricePlusSub12.length() - 3));
                        setStrikeText(oldPricePlusSub12.substring(0, oldPricePlusSub12.length() - 3), tv_old_price_plus_sub12);
                    }
                }
            }
        }

        if (salePlusSub3 > 0 && detailsPlusSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlusSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePlusSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long thousandValue = (long) nearestThousand * 1000;

                        oldPricePlusSub3 = nfPrice.format(thousandValue);

                        userSession.saveOldPriceSub3(oldPricePlusSub3.substring(0, oldPricePlusSub3.length() - 3));
                        setStrikeText(oldPricePlusSub3.substring(0, oldPricePlusSub3.length() - 3), tv_old_price_plus_sub3);
                    }
                }
            }
        }

        if (salePremiumSub1 > 0 && detailsSub1 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub1.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - salePremiumSub1) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceSub1 = nfPrice.format(priceWithSale);

                        userSession.saveOldPriceSub1(oldPriceSub1.substring(0, oldPriceSub1.length() - 3));
                        setStrikeText(oldPriceSub1.substring(0, oldPriceSub1.length() - 3), tv_old_price_sub1);
                        setDiscountText("" + salePremiumSub1, countryCode, tv_sale_sub1, false);
                    }
                }
            }
        }

        if (saleAiSub12 > 0 && detailsAiSub12 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub12.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub12) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub12 = nfPrice.format(priceWithSale);

                        userSession.saveOldPriceSub12(oldPriceAiSub12.substring(0, oldPriceAiSub12.length() - 3));
                        setStrikeText(oldPriceAiSub12.substring(0, oldPriceAiSub12.length() - 3), tv_old_price_ai_sub12);
                        setCountText(saleAiSub12, tv_sale_ai_sub12);
                    }
                }
            }
        }

        if (saleAiSub3 > 0 && detailsAiSub3 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub3.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub3) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub3 = nfPrice.format(priceWithSale);

                        userSession.saveOldPriceSub3(oldPriceAiSub3.substring(0, oldPriceAiSub3.length() - 3));
                        setStrikeText(oldPriceAiSub3.substring(0, oldPriceAiSub3.length() - 3), tv_old_price_ai_sub3);
                        setCountText(saleAiSub3, tv_sale_ai_sub3);
                    }
                }
            }
        }

        if (saleAiSub1 > 0 && detailsAiSub1 != null) {
            final List<ProductDetails.SubscriptionOfferDetails> offers = detailsAiSub1.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    final ProductDetails.PricingPhases pricingPhases = offer.getPricingPhases();
                    final List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        final long priceValue = pricingPhase.getPriceAmountMicros() / 1000000;
                        final double thousand = priceValue * 100 / (100 - saleAiSub1) / 1000.0;
                        final double nearestThousand = Math.round(thousand);
                        final long priceWithSale = (long) nearestThousand * 1000;

                        oldPriceAiSub1 = nfPrice.format(priceWithSale);

                        userSession.saveOldPriceSub1(oldPriceAiSub1.substring(0, oldPriceAiSub1.length() - 3));
                        setStrikeText(oldPriceAiSub1.substring(0, oldPriceAiSub1.length() - 3), tv_old_price_ai_sub1);
                        setCountText(saleAiSub1, tv_sale_ai_sub1);
                    }
                }
            }
        }

        // This runs after the price blocks, so struck-through prices are still filled when the
        // timer has ended. It then hides all three countdowns and starts none.
        if (diffMillis <= 0) {
            layoutCountDown.setVisibility(View.GONE);
            layoutCountDownPlus.setVisibility(View.GONE);
            layoutCountDownAi.setVisibility(View.GONE);
            return;
        }

        // Each flag repeats the condition of its price block above, so a countdown starts only for
        // a group that had an old price computed.
        final boolean premiumOfferActive = salePremiumLifetime > 0 && detailsLifetime != null;
        final boolean premium12Active = salePremiumSub12 > 0 && detailsSub12 != null;
        final boolean premium3Active = salePremiumSub3 > 0 && detailsSub3 != null;
        final boolean premium1Active = salePremiumSub1 > 0 && detailsSub1 != null;
        // The premium and plus countdowns both check isUserPremium, while the AI countdown checks
        // isUserPremiumAi.
        if ((premiumOfferActive || premium12Active || premium3Active || premium1Active) && diffMillis > 0 && !userSession.getUser().isUserPremium())
            setCountdown(diffMillis);

        final boolean plusOfferActive = salePlusLifetime > 0 && detailsPlusLifetime != null;
        final boolean plus12Active = salePlusSub12 > 0 && detailsPlusSub12 != null;
        final boolean plus3Active = salePlusSub3 > 0 && detailsPlusSub3 != null;
        if ((plusOfferActive || plus12Active || plus3Active) && diffMillis > 0 && !userSession.getUser().isUserPremium())
            setCountdownPlus(diffMillis);

        final boolean aiSub12Active = saleAiSub12 > 0 && detailsAiSub12 != null;
        final boolean aiSub3Active = saleAiSub3 > 0 && detailsAiSub3 != null;
        final boolean aiSub1Active = saleAiSub1 > 0 && detailsAiSub1 != null;
        if ((aiSub12Active || aiSub3Active || aiSub1Active) && diffMillis > 0 && !userSession.getUser().isUserPremiumAi())
            setCountdownAi(diffMillis);

    }


    private void tintDeleteIcons() {
        if (getContext() == null) return;
        // Widens each delete icon's parent touch area by 78dp. requireContext is reached only
        // after the null check above.
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCode);
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCodeAi);
        ViewExKt.expandParentTouchArea(DrawableUtils.dpToPx(78, requireContext()), ivDeleteGiftCodePlus);
    }

    /**
     * Returns the field itself, so callers read and change the live list.
     */
    static List getPurchaseList(PremiumBSDF bsdf) {
        return bsdf.purchaseList;
    }

    private void scrollToTop() {
        scrollParent.scrollTo(0, 0);
    }

}
