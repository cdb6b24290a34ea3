/*
 * Gson fills country, ai and beer, but absent keys can still arrive as null despite the non-null
 * types.
 */
package mobi.belmevex.easygerman.model.new_year

import com.google.gson.annotations.SerializedName

data class RandomReward(
    @SerializedName("country")
    val country: String,
    @SerializedName("ai")
    val ai: Int,
    @SerializedName("beer")
    val beer: Int
)
