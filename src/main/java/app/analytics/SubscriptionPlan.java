/*
 * Pairs each plan constant with its lowercase label, fixed at construction and returned by
 * getLabel.
 */
package app.analytics;

public enum SubscriptionPlan {
    SUB_1YEAR("sub_1year"),
    SUB_3MONTHS("sub_3months"),
    LIFETIME("lifetime"),
    ;

    private final String label;
    SubscriptionPlan(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
