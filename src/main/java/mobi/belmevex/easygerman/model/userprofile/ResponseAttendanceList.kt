/*
 * Attendance response holding an attendance count, the total time used, and per-day stats keyed by
 * strings.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class ResponseAttendanceList(
    @SerializedName("arrayDay")
    val arrayDay: Map<String, UserStats>?,
    @SerializedName("attendance")
    val attendance: Int?,
    @SerializedName("timeUse")
    val timeUse: Long?
) {
    /**
     * Gson fills totalNews from total_new.
     */
    data class UserStats (
        @SerializedName("total_new")
        val totalNews: Int?,
        @SerializedName("study_time")
        val studyTime: Int?
    )
}
