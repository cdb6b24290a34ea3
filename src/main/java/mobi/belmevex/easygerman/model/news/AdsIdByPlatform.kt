/*
 * Groups ad ids by platform; only android exists, and it is null when absent.
 */
package mobi.belmevex.easygerman.model.news

data class AdsIdByPlatform(
    val android: AdsIdAndroid? = null
)
