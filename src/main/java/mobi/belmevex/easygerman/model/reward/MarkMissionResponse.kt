package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/** A claimed mission: the coins it gave and the new balance. */
data class MarkMissionResponse(
    @SerializedName("num_brew_bucks") val numBrewBucks: Int?,
    @SerializedName("number_diamonds") val numberDiamonds: Int?
)
