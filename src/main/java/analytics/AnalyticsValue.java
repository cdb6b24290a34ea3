/*
 * Maps each analytics value constant to the string sent as the parameter, read through getLabel.
 */
package analytics;

/** Values of analytics parameters. */
public enum AnalyticsValue {
    ALL("all");

    private final String label;

    AnalyticsValue(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
