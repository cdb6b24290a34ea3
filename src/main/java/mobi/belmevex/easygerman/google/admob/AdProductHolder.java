package mobi.belmevex.easygerman.google.admob;

/**
 * Holds an {@link AdProduct}.
 */
public class AdProductHolder {

    /**
     * Set once in the constructor; no setter exists.
     */
    private AdProduct product;

    public AdProductHolder(AdProduct product) {
        this.product = product;
    }

    public AdProduct getProduct() {
        return product;
    }

    /**
     * Defines the types of ad-related products available.
     */
    public enum AdProduct {
        /**
         * REMOVE_ADS is the only product type.
         */
        REMOVE_ADS
    }
}
