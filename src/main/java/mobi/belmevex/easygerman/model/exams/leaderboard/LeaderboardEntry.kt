/*
 * One leaderboard row that Gson maps from snake_case JSON keys; every field is nullable with a
 * null default, and sortedEntries drops rows whose rank is null.
 */
package mobi.belmevex.easygerman.model.exams.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardEntry(
    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("user_id")
    val userId: Long? = null,

    @SerializedName("total_score")
    val totalScore: Double? = null,

    @SerializedName("reached_at")
    val reachedAt: String? = null,

    @SerializedName("user")
    val user: LeaderboardUser? = null
)
