/*
 * Holds the Gson-parsed settings for a mock exam ranking popup, including weekly and monthly
 * periods and a link; every field defaults to null, so a key missing from the JSON leaves its
 * field null.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class MockExamRankingPopupConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("delay_seconds")
    val delaySeconds: Int? = null,

    @SerializedName("popup_weekly")
    val popupWeekly: Period? = null,

    @SerializedName("popup_monthly")
    val popupMonthly: Period? = null,

    @SerializedName("facebook_url")
    val facebookUrl: String? = null,

    @SerializedName("force_popup_day")
    val forcePopupDay: Boolean? = null
) {
    /**
     * Start and end are kept as raw strings and nothing here parses them, so callers must read
     * their format themselves.
     */
    data class Period(
        @SerializedName("start_at")
        val startAt: String? = null,

        @SerializedName("end_at")
        val endAt: String? = null
    )
}
