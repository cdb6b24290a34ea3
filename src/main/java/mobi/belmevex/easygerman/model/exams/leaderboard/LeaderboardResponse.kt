/*
 * Gson model of a leaderboard reply: exam type, period with start and end dates, a final flag and
 * the entry list; sortedEntries treats a null list as empty.
 */
package mobi.belmevex.easygerman.model.exams.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("exam_type")
    val examType: String? = null,

    @SerializedName("period")
    val period: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("is_final")
    val isFinal: Boolean? = null,

    @SerializedName("leaderboard")
    val leaderboard: List<LeaderboardEntry>? = null
)
