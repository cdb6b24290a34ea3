/*
 * Gson maps a reply's ai and beer counts here, and missing keys stay null.
 */
package mobi.belmevex.easygerman.model.new_year

import com.google.gson.annotations.SerializedName

data class BrewAndAiResponse(
    @SerializedName("ai")
    val ai: Int?,
    @SerializedName("beer")
    val beer: Int?
)
