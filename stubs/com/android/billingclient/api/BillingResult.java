// Stand-in for Play Billing's BillingResult (see BillingClient).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Always empty; Play Billing's may explain errors.
     */
    public String getDebugMessage() {
        return "";
    }
}
