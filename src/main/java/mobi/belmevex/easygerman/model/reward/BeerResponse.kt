/*
 * Gson maps a reward response with an action key and three counters.
 */
package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so callers must handle null for each.
 */
data class BeerResponse(
    @SerializedName("key_action") val keyAction: String?,
    @SerializedName("beer") val beer: Int?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("complete") val complete: Int?
)
