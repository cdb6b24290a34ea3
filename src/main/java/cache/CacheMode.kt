package cache

/**
 * Caching strategy.
 */
enum class CacheMode {

    SPARSE_ARRAY,

    HASH_MAP,

    NO_CACHE
    ;

    /**
     * Private, so DEFAULT can be read only inside this enum.
     */
    companion object {
        /**
         * Default caching strategy.
         */
        private val DEFAULT = HASH_MAP
    }
}
