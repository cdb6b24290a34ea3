/*
 * Lists three premium tabs, each carrying its own name as value.
 */
package mobi.belmevex.easygerman.model

enum class PremiumTab(val value: String) {
    AI_TAB("AI_TAB"),
    STANDARD_TAB("STANDARD_TAB"),
    PLUS_TAB("PLUS_TAB");
}
