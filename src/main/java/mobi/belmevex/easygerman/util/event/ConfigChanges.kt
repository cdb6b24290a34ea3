package mobi.belmevex.easygerman.util.event

object ConfigChanges {

    /**
     * Checks whether the config content changed compared to the old cached one.
     * Only counts as a change when an old cache exists.
     */
    fun isChanged(oldConfig: String, newConfig: String): Boolean {
        // "" vs "x" is false, "a" vs "b" is true, "a" vs "a" is false, and "a" vs "" is true.
        return oldConfig.isNotEmpty() && oldConfig != newConfig
    }
}
