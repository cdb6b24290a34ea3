/*
 * Gson-mapped game result in which the score arrives as a string and the title as a list of
 * strings.
 */
package mobi.belmevex.easygerman.model.game_award

import com.google.gson.annotations.SerializedName

data class ResultGameAward(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("title")
    val title: List<String>?
)
