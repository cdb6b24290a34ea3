package app.analytics;

/**
 * The store product a started subscription is for (the premium sheet's purchase event); a sale
 * variant carries its percent after an underscore.
 */
public enum SubscriptionId {
    TG_SUB_3MONTHS("mobi.belmevex.easygerman.sub3"),
    TG_SUB_3MONTHS_SALE30("mobi.belmevex.easygerman.sub3_30"),
    TG_SUB_3MONTHS_SALE40("mobi.belmevex.easygerman.sub3_40"),
    TG_SUB_3MONTHS_SALE50("mobi.belmevex.easygerman.sub3_50"),
    TG_SUB_1YEAR("mobi.belmevex.easygerman.sub12"),
    TG_SUB_1YEAR_SALE30("mobi.belmevex.easygerman.sub12_30"),
    ;

    private final String label;
    SubscriptionId(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
