/*
 * Maps three retention thresholds to their message content; @SerializedName is needed because the
 * JSON keys start with digits, which Kotlin names cannot.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class RetentionConfig(
    @SerializedName("3days_retention")
    val threeDays: RetentionNotify,
    @SerializedName("7days_retention")
    val sevenDays: RetentionNotify,
    @SerializedName("14days_retention")
    val fourteenDays: RetentionNotify
)
