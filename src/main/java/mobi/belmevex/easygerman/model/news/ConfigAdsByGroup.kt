/*
 * Carries ad and news-limit settings read by Gson; SerializedName maps the snake_case keys, and
 * because every parameter has a default, keys missing from the JSON keep those defaults.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class ConfigAdsByGroup(
    val adsid: AdsIdByPlatform? = null,
    val adsProb: Map<String, AdsProbGroup>? = null,
    val probPremium: Float = 1f,
    @SerializedName("limit_news")
    val limitNews: Boolean = true,
    @SerializedName("gg_img_pattern")
    val ggImgPattern: String? = null,
    @SerializedName("version_suggest")
    val versionSuggest: Int = 0,
    val tips: Int = 0
)
