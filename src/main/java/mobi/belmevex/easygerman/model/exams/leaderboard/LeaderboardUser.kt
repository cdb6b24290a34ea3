/*
 * User attached to a leaderboard entry, with id, name and image, each nullable and defaulting to
 * null.
 */
package mobi.belmevex.easygerman.model.exams.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardUser(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null
)
