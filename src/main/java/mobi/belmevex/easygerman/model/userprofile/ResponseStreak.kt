/*
 * Gson fills in a streak count and a map of day keys to boolean flags.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class ResponseStreak(
    @SerializedName("arrayDay")
    val arrayDay: Map<String, Boolean>?,
    @SerializedName("streak")
    val streak: Int?
)
