/*
 * Gson model of a claim reply holding the beer amount, defaulting to 0.
 */
package mobi.belmevex.easygerman.model.study_group

import com.google.gson.annotations.SerializedName

data class ClaimResponse(
    @SerializedName("beer_amount")
    val beerAmount: Int = 0
)
