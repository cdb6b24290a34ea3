/*
 * Pairs each billing period constant with the lowercase label that getLabel returns.
 */
package app.analytics;

public enum BillingPeriod {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    ;

    private final String label;
    BillingPeriod(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
