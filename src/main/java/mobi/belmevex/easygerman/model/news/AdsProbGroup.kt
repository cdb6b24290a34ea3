/*
 * Ad tuning values whose defaults apply to any constructor argument that is left out.
 */
package mobi.belmevex.easygerman.model.news

data class AdsProbGroup(
    val banner: Float = 1f,
    val interstitial: Float = 0.5f,
    val native: Float = 1f,
    val adpress: Int = 3000000,
    val intervalAdsInter: Int = 200000
)
