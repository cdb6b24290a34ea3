// Stand-in for Play Billing's ProductDetails (see BillingClient): one offer whose price follows
// the product's period (sub1/sub3/sub12 months; one-time products are lifetime).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final long priceMicros;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // The price comes from the id, not from Play Console as in Play Billing. For example,
        // "sub3" gives 3 × 4,990,000 = 14,970,000 micros, shown as "€14.97". An id without "sub"
        // and digits gets 59,990,000.
        java.util.regex.Matcher months = java.util.regex.Pattern.compile("sub(\\d+)").matcher(productId);
        priceMicros = months.find() ? Long.parseLong(months.group(1)) * 4_990_000L : 59_990_000L;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails(priceMicros) : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId, priceMicros)) : null;
    }

    static String format(long micros) {
        return String.format(java.util.Locale.US, "€%.2f", micros / 1_000_000.0);
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long micros;

        OneTimePurchaseOfferDetails(long micros) {
            this.micros = micros;
        }

        public String getFormattedPrice() {
            return format(micros);
        }

        public long getPriceAmountMicros() {
            return micros;
        }

        /**
         * Always EUR, where Play Billing uses the user's store currency.
         */
        public String getPriceCurrencyCode() {
            return "EUR";
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String productId, long micros) {
            offerToken = productId + ":offer";
            phases = new PricingPhases(new PricingPhase(micros));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return phases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(PricingPhase phase) {
            list = Collections.singletonList(phase);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final long micros;

        PricingPhase(long micros) {
            this.micros = micros;
        }

        public String getFormattedPrice() {
            return format(micros);
        }

        public long getPriceAmountMicros() {
            return micros;
        }

        public String getPriceCurrencyCode() {
            return "EUR";
        }
    }
}
