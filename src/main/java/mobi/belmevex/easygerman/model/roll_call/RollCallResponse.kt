/*
 * Parcelable Gson model of a roll-call reply: a total and a string-keyed map of Daily entries.
 */
package mobi.belmevex.easygerman.model.roll_call

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class RollCallResponse(
    @SerializedName("total")
    val total: Int?,

    @SerializedName("daily")
    val daily: HashMap<String, Daily>?
) : Parcelable {
    @Parcelize
    data class Daily(
        @SerializedName("check")
        val check: Boolean?,

        @SerializedName("beer")
        val beer: Int?,

        @SerializedName("day")
        var day: String?
    ) : Parcelable {
        /**
         * A body property, so Parcelize does not write it and it is 0 again after unparceling.
         */
        var status = 0
    }
}
