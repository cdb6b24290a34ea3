/*
 * Android ad unit ids for each ad format, and any one that is missing stays null.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class AdsIdAndroid(
    val banner: String? = null,
    val interstitial: String? = null,
    @SerializedName("native_small")
    val nativeSmall: String? = null,
    @SerializedName("banner_any")
    val bannerAny: String? = null,
    val rewarded: String? = null,
)
