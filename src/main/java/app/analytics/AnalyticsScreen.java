package app.analytics;

/** The study-group screen an event comes from (the value of ACTION_INTENT). */
public enum AnalyticsScreen {
    JOIN("join"),
    CREATE("create"),;

    private final String label;
    AnalyticsScreen(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
