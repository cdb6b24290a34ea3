/*
 * Maps remote config JSON keyed by days of inactivity to optional notification content, one slot
 * for each of the three thresholds.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class InActiveNotify(
    @SerializedName("3days_inactive")
    val threeDays: NotifyContent?,
    @SerializedName("5days_inactive")
    val fiveDays: NotifyContent?,
    @SerializedName("7days_inactive")
    val sevenDays: NotifyContent?
)
