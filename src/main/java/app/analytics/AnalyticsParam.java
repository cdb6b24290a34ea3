/*
 * Gives each parameter constant a fixed lowercase string label, set once by the constructor in a
 * final field and read through getLabel, so callers get text rather than the enum constant.
 */
package app.analytics;

public enum AnalyticsParam {
    LEVEL("level"),
    SOURCE_NEWS("source_news"),
    TOPIC("topic"),
    BANK_PACKAGE("bank_package"),
    VALUE("value"),
    SOURCE("source"),
    PACKAGE("package"),
    SUBSCRIPTION_ID("subscription_id"),
    SUBSCRIPTION_NAME("subscription_name"),
    PLAN_NAME("plan_name"),
    PRODUCT_ID("product_id"),
    PRODUCT_NAME("product_name"),
    NEW_ID("new_id"),
    ITEM_NAME("item_name"),
    SKILL("skill"),
    GRAMMAR_TOPIC("grammar_topic"),
    ACTION_INTENT("action_intent"),
    OPTION("option"),
    BOARD_TYPE("board_type"),;

    private final String label;
    AnalyticsParam(String label) { this.label = label; }
    /**
     * For every constant here the label equals name() in lowercase, such as SOURCE_NEWS giving
     * "source_news".
     */
    public final String getLabel() { return label; }
}
