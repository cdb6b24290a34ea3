/*
 * Holds three nullable flags, each defaulting to true when omitted.
 */
package mobi.belmevex.easygerman.model.news

data class ConfigPremiumTabObject (
    val vip: Boolean? = true,
    val plus: Boolean? = true,
    val ai: Boolean? = true,
)
