/*
 * Models an in-house ad response that Gson fills from JSON, with a status and one AdDetail that
 * holds targeting fields, sale items, the top action slots and epoch-second start, end and server
 * times. AdDetail turns those seconds into milliseconds and builds its date range, remaining time
 * and notify decision from them. Remaining time is measured against the server-supplied time, not
 * the device clock. SaleItem and TopAction are leaf records, each with one derived value.
 */
package app.ads.inhouse

import app.goethe.Logger2
import app.ui.parseIntOrNull
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

data class AdsInHouse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("Ads") val ads: AdDetail? = null
) {
    class AdDetail {
        @SerializedName("ad_id")
        var adId: Int? = null

        @SerializedName("ad_group_id")
        var adGroupId: Int? = null

        @SerializedName("country")
        var country: String? = null

        @SerializedName("language")
        var language: String? = null

        @SerializedName("daily")
        var daily: Int? = null

        @SerializedName("sale_android")
        var sales: List<SaleItem>? = null

        /**
         * Left untyped, so Gson fills it with its generic representation of whatever JSON shape
         * arrives.
         */
        @SerializedName("sub_android")
        var sub: Any? = null

        /**
         * The first slot is a single object, while slots two to five and top1List are lists.
         */
        @SerializedName("top_1_android")
        var top1: TopAction? = null

        @SerializedName("top_2_android")
        var top2: List<TopAction>? = null

        @SerializedName("top_3_android")
        var top3: List<TopAction>? = null

        @SerializedName("top_4_android")
        var top4: List<TopAction>? = null

        @SerializedName("top_5_android")
        var top5: List<TopAction>? = null

        @SerializedName("end_android")
        var endTime: Long? = null

        @SerializedName("start_android")
        var startTime: Long? = null

        @SerializedName("timeServer")
        var serverTime: Long? = null

        @SerializedName("top_1_list_android")
        var top1List: List<TopAction>? = null

        /**
         * These two flags carry no SerializedName and start false, so they are meant for local
         * state rather than values from the response.
         */
        var shown: Boolean = false

        var dismissed: Boolean = false

        /**
         * Returns "dd/MM - dd/MM" from the epoch-second bounds, or an empty string when either
         * bound is null.
         */
        fun getDateRange(): String {
            if (startTime == null || endTime == null) return ""
            val dateFormat = SimpleDateFormat("dd/MM")
            return dateFormat.format(Date(getStartMillis())) + " - " + dateFormat.format(Date(getEndMillis()))
        }

        // Time left until the end, in milliseconds, measured against the server time
        fun getRemainingTime(): Long {
            // Returns 0 if any of the three times is null, startTime included even though it is
            // not used below. Example: endTime 1000 and serverTime 400 give 600000 ms, and a
            // server time past the end gives 0.
            if (startTime == null || endTime == null || serverTime == null) return 0L
            val end = endTime!! * 1000L
            val now = serverTime!! * 1000L
            return if (end > now) end - now else 0
        }

        fun getEndMillis(): Long {
            // The elvis return gives 0 for a missing end time instead of failing. Example: 2 s
            // gives 2000.
            return (endTime ?: return 0L) * 1000L
        }

        fun getStartMillis(): Long {
            return (startTime ?: return 0L) * 1000L
        }

        fun shouldNotify(): Boolean {
            // Any sale whose percent string is not exactly "0" returns true at once, before the
            // time window is checked. Strings such as "00" or "" also count as non-zero.
            if (sales.isNullOrEmpty()) return false
            sales?.forEach {
                if (it.percent != "0") {
                    Logger2.log("hcl_notify2", "sale value: ${it.percent}")
                    return true
                }
            }
            // With no qualifying sale, the result is true only when start <= server < end.
            // Example: start 100, end 200 and server 200 give false.
            if (startTime == null || endTime == null || serverTime == null) return false
            if (startTime!! > serverTime!! || endTime!! <= serverTime!!) return false
            return true
        }
    }

    class SaleItem(
        @SerializedName("premium") val premium: String,
        @SerializedName("percent") val percent: String
    ) {
        /**
         * Falls back to 0 whenever parseIntOrNull yields null for the percent text.
         */
        val percentValue: Int
            get() = percent.parseIntOrNull() ?: 0
    }

    data class TopAction(
        @SerializedName("action") var action: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("link") var link: String? = null,
        @SerializedName("package") var packageField: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("button") var button: String? = null
    ) {
        /**
         * Other actions give 0. For "share" or "rating" the value starts at 7 and is replaced by
         * the link parsed as an integer, so a link of "3" gives 3, while a null or non-numeric
         * link keeps 7.
         */
        fun getLinkValue(): Int {
            var value = 0
            if (action == "share" || action == "rating") {
                value = 7
                try {
                    if (link != null) {
                        value = Integer.parseInt(link)
                    }
                } catch (e: NumberFormatException) {
                }
            }
            return value
        }

        /**
         * The printed label is TopAndroid, not the class name.
         */
        override fun toString(): String =
            "TopAndroid(action=$action, name=$name, link=$link, packageField=$packageField, image=$image" +
                    ", title=$title, description=$description, button=$button)"
    }
}
