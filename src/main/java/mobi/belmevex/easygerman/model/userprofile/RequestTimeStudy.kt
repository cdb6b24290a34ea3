/*
 * Request body pairing an optional day, null by default, with a study time.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class RequestTimeStudy (
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("study_time")
    val studyTime: Long
)
