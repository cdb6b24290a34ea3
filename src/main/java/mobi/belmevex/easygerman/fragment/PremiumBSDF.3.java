package mobi.belmevex.easygerman.fragment;

import mobi.belmevex.easygerman.listener.PremiumActionListener;

import app.goethe.Logger2;

import android.annotation.SuppressLint;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.List;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.PremiumTab;
import mobi.belmevex.easygerman.model.billing.BillingType;
import mobi.belmevex.easygerman.model.userprofile.PremiumUser;
import mobi.belmevex.easygerman.util.app.AppPreferences;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;

import app.billing.ProductDetailsState;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.premium.adapters.FeedbackAdapter;
import app.premium.adapters.PremiumTabAdapter;

@SuppressLint("NonConstantResourceId")
public class PremiumBSDF extends BaseBottomSheetDF implements PremiumActionListener {
    private ProductDetails detailsPremium;
    private ProductDetails detailsSub12;
    private ProductDetails detailsSub3;
    private ProductDetails detailsSub1;
    private ProductDetails aiSub12Details;
    private ProductDetails aiSub3Details;
    private ProductDetails productDetails;
    private ProductDetails detailsPlus1;
    private ProductDetails detailsPlus12;
    private ProductDetails detailsPlus3;
    private PremiumUser premiumUser2;
    private BillingViewModel viewModel;
    @BindView(2131364113)
    RecyclerView rcvCertificate;
    @BindView(2131364114)
    RecyclerView rcvCertificateAi;
    @BindView(2131364115)
    RecyclerView rcvCertificatePlus;
    @BindView(2131364163)
    RecyclerView rcvUserFeedBack;
    @BindView(2131364164)
    RecyclerView rcvUserFeedBackAi;
    @BindView(2131364165)
    RecyclerView rcvUserFeedBackPlus;
    @BindView(2131365335)
    AppCompatTextView tv_month_price_ai_sub12;
    @BindView(2131365338)
    AppCompatTextView tv_month_price_ai_sub3;
    @BindView(2131365332)
    AppCompatTextView tv_month_price_plus;
    @BindView(2131365336)
    AppCompatTextView tv_month_price_plus_sub12;
    @BindView(2131365339)
    AppCompatTextView tv_month_price_plus_sub3;
    @BindView(2131365333)
    AppCompatTextView tv_month_price_premium;
    @BindView(2131365334)
    AppCompatTextView tv_month_price_sub12;
    @BindView(2131365337)
    AppCompatTextView tv_month_price_sub3;
    @BindView(2131365383)
    AppCompatTextView tv_old_price_ai_sub1;
    @BindView(2131365381)
    AppCompatTextView tv_old_price_ai_sub12;
    @BindView(2131365385)
    AppCompatTextView tv_old_price_ai_sub3;
    @BindView(2131365377)
    AppCompatTextView tv_old_price_plus;
    @BindView(2131365382)
    AppCompatTextView tv_old_price_plus_sub12;
    @BindView(2131365386)
    AppCompatTextView tv_old_price_plus_sub3;
    @BindView(2131365378)
    AppCompatTextView tv_old_price_premium;
    @BindView(2131365379)
    AppCompatTextView tv_old_price_sub1;
    @BindView(2131365380)
    AppCompatTextView tv_old_price_sub12;
    @BindView(2131365384)
    AppCompatTextView tv_old_price_sub3;
    @BindView(2131365410)
    AppCompatTextView tv_price_ai_sub1;
    @BindView(2131365408)
    AppCompatTextView tv_price_ai_sub12;
    @BindView(2131365412)
    AppCompatTextView tv_price_ai_sub3;
    @BindView(2131365404)
    AppCompatTextView tv_price_plus;
    @BindView(2131365409)
    AppCompatTextView tv_price_plus_sub12;
    @BindView(2131365413)
    AppCompatTextView tv_price_plus_sub3;
    @BindView(2131365405)
    AppCompatTextView tv_price_premium;
    @BindView(2131365406)
    AppCompatTextView tv_price_sub1;
    @BindView(2131365407)
    AppCompatTextView tv_price_sub12;
    @BindView(2131365411)
    AppCompatTextView tv_price_sub3;
    @BindView(2131365441)
    AppCompatTextView tv_sale_ai_sub1;
    @BindView(2131365438)
    AppCompatTextView tv_sale_ai_sub12;
    @BindView(2131365443)
    AppCompatTextView tv_sale_ai_sub3;
    @BindView(2131365435)
    AppCompatTextView tv_sale_premium;
    @BindView(2131365436)
    AppCompatTextView tv_sale_sub1;
    @BindView(2131365437)
    AppCompatTextView tv_sale_sub12;
    @BindView(2131365442)
    AppCompatTextView tv_sale_sub3;

    private final ArrayList feedbackItems = new ArrayList<>();
    private final ArrayList certificateItems = new ArrayList<>();
    private int discountValue = 0;
    private int discount12Months = 0;
    private int discountForever = 0;
    private int aiSub3SaleIndex = 0;
    private int aiSub12SaleIndex = 0;
    private int mode;
    private String sub1Price;
    private String sub3Price;
    private String sub12Price;
    private String premiumPrice;
    private String aiSub1Price;
    private String aiSub3Price;
    private String aiSub12Price;
    private String plusSub3Price;
    private String plusSub12Price;
    private String plusPrice;
    private String currencyCode;
    private String premiumCurrency;
    private String sub3Currency;
    private String sub12Currency;
    private String aiSub1Currency;
    private String aiSub3Currency;
    private String aiSub12Currency;
    private String plusCurrency;
    private String plusSub3Currency;
    private String plusSub12Currency;

    private void bindProductDetails(List<BillingType> getBillingTypes) {
        // Sort each product into its slot by product id
        for (BillingType billingType : getBillingTypes) {
            String productId = billingType.getProductDetails().getProductId();

            if (billingType.getType().equals("subs")) {
                if (productId.equals("com.mobi.eup.easygerman.plus.sub12") || productId.startsWith("com.mobi.eup.easygerman.plus.sub12_")) {
                    detailsPlus12 = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.plus.sub3") || productId.startsWith("com.mobi.eup.easygerman.plus.sub3_")) {
                    detailsPlus3 = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub12") || productId.startsWith("com.mobi.eup.easygerman.ai.sub12_")) {
                    aiSub12Details = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub3") || productId.startsWith("com.mobi.eup.easygerman.ai.sub3_")) {
                    aiSub3Details = billingType.getProductDetails();
                } else if (productId.equals("com.mobi.eup.easygerman.ai.sub1") || productId.startsWith("com.mobi.eup.easygerman.ai.sub1_")) {
                    productDetails = billingType.getProductDetails();
                } else if (productId.equals("mobi.belmevex.easygerman.sub12") || productId.startsWith("mobi.belmevex.easygerman.sub12_")) {
                    detailsSub12 = billingType.getProductDetails();
                } else if (productId.equals("mobi.belmevex.easygerman.sub3") || productId.startsWith("mobi.belmevex.easygerman.sub3_")) {
                    detailsSub3 = billingType.getProductDetails();
                } else {
                    detailsSub1 = billingType.getProductDetails();
                }
            } else {
                if (productId.equals("com.mobi.eup.easygerman.plus") || productId.startsWith("com.mobi.eup.easygerman.plus_")) {
                    detailsPlus1 = billingType.getProductDetails();
                } else {
                    detailsPremium = billingType.getProductDetails();
                }
            }
        }

        //premium
        if (tv_price_premium != null && detailsPremium != null) {
            ProductDetails.OneTimePurchaseOfferDetails price = detailsPremium.getOneTimePurchaseOfferDetails();
            if (price != null) {
                String formattedPrice = price.getFormattedPrice();
                tv_price_premium.setText(formattedPrice);
                premiumPrice = computeDiscountedPrice(formattedPrice);
                currencyCode = extractCurrency(formattedPrice);
                premiumCurrency = extractCurrency(formattedPrice);
                formatPrice(price.getPriceAmountMicros(), price.getPriceCurrencyCode(), 60, tv_month_price_premium);
                Logger2.log("hcl_notify", "currency: "+currencyCode);

            }
            tv_old_price_premium.setText("");
            tv_old_price_premium.setVisibility(View.GONE);
            tv_old_price_premium.setPaintFlags(0);
            setCountText(discountForever, tv_sale_premium);
        }

        if (tv_price_sub12 != null && detailsSub12 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub12.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_sub12.setText(formattedPrice);
                    sub12Price = computeDiscountedPrice(formattedPrice);
                    sub12Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_sub12);
                }
            }
            tv_old_price_sub12.setText("");
            tv_old_price_sub12.setVisibility(View.GONE);
            tv_old_price_sub12.setPaintFlags(0);
            setCountText(discount12Months, tv_sale_sub12);
        }

        if (tv_price_sub3 != null && detailsSub3 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub3.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_sub3.setText(formattedPrice);
                    sub3Price = computeDiscountedPrice(formattedPrice);
                    sub3Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_sub3);
                }
            }
            tv_old_price_sub3.setText("");
            tv_old_price_sub3.setVisibility(View.GONE);
            tv_old_price_sub3.setPaintFlags(0);

            tv_sale_sub3.setText("");
        }

        if (tv_price_sub1 != null && detailsSub1 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsSub1.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    tv_price_sub1.setText(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    sub1Price = computeDiscountedPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                }
            }
            tv_old_price_sub1.setText("");
            tv_old_price_sub1.setPaintFlags(0);

            tv_sale_sub1.setText(R.string.checkout_purchase_message_premium__monthly_subscription);
        }


        //AI
        if (tv_price_ai_sub12 != null && aiSub12Details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = aiSub12Details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub12.setText(formattedPrice);
                    aiSub12Price = computeDiscountedPrice(formattedPrice);
                    aiSub12Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_ai_sub12);
                }
            }
            tv_old_price_ai_sub12.setText("");
            tv_old_price_ai_sub12.setVisibility(View.GONE);
            tv_old_price_ai_sub12.setPaintFlags(0);
            setCountText(aiSub12SaleIndex, tv_sale_ai_sub12);
        }

        if (tv_price_ai_sub3 != null && aiSub3Details != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = aiSub3Details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub3.setText(formattedPrice);
                    aiSub3Price = computeDiscountedPrice(formattedPrice);
                    aiSub3Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_ai_sub3);
                }
            }
            tv_old_price_ai_sub3.setText("");
            tv_old_price_ai_sub3.setVisibility(View.GONE);
            tv_old_price_ai_sub3.setPaintFlags(0);
            setCountText(aiSub3SaleIndex, tv_sale_ai_sub3);
        }


        if (tv_price_ai_sub1 != null && productDetails != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_ai_sub1.setText(formattedPrice);
                    aiSub1Price = computeDiscountedPrice(formattedPrice);
                    aiSub1Currency = extractCurrency(formattedPrice);
                }
            }
            tv_old_price_ai_sub1.setText("");
            tv_old_price_ai_sub1.setVisibility(View.GONE);
            tv_old_price_ai_sub1.setPaintFlags(0);
            tv_sale_ai_sub1.setText("");
        }


        //PLUS
        if (tv_price_plus != null && detailsPlus1 != null) {
            ProductDetails.OneTimePurchaseOfferDetails price = detailsPlus1.getOneTimePurchaseOfferDetails();
            if (price != null) {
                String formattedPrice = price.getFormattedPrice();
                tv_price_plus.setText(formattedPrice);
                plusPrice = computeDiscountedPrice(formattedPrice);
                currencyCode = extractCurrency(formattedPrice);
                plusCurrency = extractCurrency(formattedPrice);
                formatPrice(price.getPriceAmountMicros(), price.getPriceCurrencyCode(), 60, tv_month_price_plus);
                Logger2.log("hcl_notify", "currency: "+currencyCode);

            }
            tv_old_price_plus.setText("");
            tv_old_price_plus.setVisibility(View.GONE);
            tv_old_price_plus.setPaintFlags(0);
        }

        if (tv_price_plus_sub12 != null && detailsPlus12 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlus12.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_plus_sub12.setText(formattedPrice);
                    plusSub12Price = computeDiscountedPrice(formattedPrice);
                    plusSub12Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 12, tv_month_price_plus_sub12);
                }
            }
            tv_old_price_plus_sub12.setText("");
            tv_old_price_plus_sub12.setVisibility(View.GONE);
            tv_old_price_plus_sub12.setPaintFlags(0);
        }

        if (tv_price_plus_sub3 != null && detailsPlus3 != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = detailsPlus3.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    String formattedPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    tv_price_plus_sub3.setText(formattedPrice);
                    plusSub3Price = computeDiscountedPrice(formattedPrice);
                    plusSub3Currency = extractCurrency(formattedPrice);
                    formatPrice(offer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), offer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode(), 3, tv_month_price_plus_sub3);
                }
            }
            tv_old_price_plus_sub3.setText("");
            tv_old_price_plus_sub3.setVisibility(View.GONE);
            tv_old_price_plus_sub3.setPaintFlags(0);
        }
        updateEmailPhoneText();
        updateSelectedPlan();

        viewModel.getProductDetailsState().i(getViewLifecycleOwner(), state -> handleProductDetailsState(this, (ProductDetailsState) state));
        updatePremiumTabViews();
        updateAiTabViews();
        updatePlusTabViews();

        updatePrices();

    }

    private void setupRecyclerViews() {
        if (getContext() == null) {
            return;
        }

        //FeedBack
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter();
        FeedbackAdapter feedbackAiAdapter = new FeedbackAdapter(PremiumTab.AI_TAB);
        FeedbackAdapter feedbackPlusAdapter = new FeedbackAdapter(PremiumTab.PLUS_TAB);

        LinearLayoutManager feedbackLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager feedbackAiLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager feedbackPlusLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        rcvUserFeedBack.setAdapter(feedbackAdapter);
        rcvUserFeedBack.setLayoutManager(feedbackLayoutManager);
        rcvUserFeedBack.setHasFixedSize(true);

        rcvUserFeedBackAi.setAdapter(feedbackAiAdapter);
        rcvUserFeedBackAi.setLayoutManager(feedbackAiLayoutManager);
        rcvUserFeedBackAi.setHasFixedSize(true);

        rcvUserFeedBackPlus.setAdapter(feedbackPlusAdapter);
        rcvUserFeedBackPlus.setLayoutManager(feedbackPlusLayoutManager);
        rcvUserFeedBackPlus.setHasFixedSize(true);

        feedbackAdapter.setItems(feedbackItems);
        feedbackAiAdapter.setItems(feedbackItems);
        feedbackPlusAdapter.setItems(feedbackItems);


        PremiumTabAdapter adapter = new PremiumTabAdapter();
        PremiumTabAdapter adapterAI = new PremiumTabAdapter(PremiumTab.AI_TAB);
        PremiumTabAdapter adapterPlus = new PremiumTabAdapter(PremiumTab.PLUS_TAB);

        LinearLayoutManager certificateLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager certificateAiLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        LinearLayoutManager certificatePlusLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        rcvCertificate.setAdapter(adapter);
        rcvCertificate.setLayoutManager(certificateLayoutManager);
        rcvCertificate.setHasFixedSize(true);

        rcvCertificateAi.setAdapter(adapterAI);
        rcvCertificateAi.setLayoutManager(certificateAiLayoutManager);
        rcvCertificateAi.setHasFixedSize(true);

        rcvCertificatePlus.setAdapter(adapterPlus);
        rcvCertificatePlus.setLayoutManager(certificatePlusLayoutManager);
        rcvCertificatePlus.setHasFixedSize(true);

        adapter.setItems(certificateItems);
        adapterAI.setItems(certificateItems);
        adapterPlus.setItems(certificateItems);
    }

    static PremiumUser getPremiumUser2(PremiumBSDF bsdf) {
        return bsdf.premiumUser2;
    }

    private void setPressEffect(View view) {
        ViewAnimator.animatePress(view, this::scrollToTop, 0.96F);
    }

    private void onPurchaseSuccess(Purchase purchase) {
        if (purchase == null) {
            return;
        }

        // Update user premium status
        if (userSession != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            userSession.setPremium(true);
        }

        // Clear purchase state
        viewModel.clearPurchaseState();

        if (mode != 1) {
            dismiss();
        }
    }

}
