/*
 * Models the in-house ads response that Gson maps from JSON keys: a status and one Ads block whose
 * three top lists hold TopAndroid entries. A TopAndroid entry can turn its link into a count of
 * gift days for share or rating actions.
 */
package mobi.belmevex.easygerman.google.admob.ads_inhouse

import com.google.gson.annotations.SerializedName

data class AdsInHouse(
    @SerializedName("status") val status: Int?,
    @SerializedName("Ads") val ads: Ads?,
) {
    class Ads(
        @SerializedName("ad_id") val adId: Int?,
        @SerializedName("ad_group_id") val adGroupId: Int?,
        @SerializedName("country") val country: String?,
        @SerializedName("language") val language: String?,
        @SerializedName("daily") val daily: Int?,
        @SerializedName("sale_android") val saleAndroid: Any?,
        @SerializedName("sub_android") val subAndroid: Any?,
        @SerializedName("top_1_android") var top1Android: List<TopAndroid>?,
        @SerializedName("top_2_android") var top2Android: List<TopAndroid>?,
        @SerializedName("top_3_android") var top3Android: List<TopAndroid>?,
        @SerializedName("end_android") val endAndroid: Int?,
        @SerializedName("start_android") val startAndroid: Int?,
        @SerializedName("timeServer") val timeServer: Int?,
    )

    data class TopAndroid(
        @SerializedName("action") val action: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("package") val packageField: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("button") val button: String?
    ){
        /**
         * Only share and rating actions yield days, parsed from link, so link "14" gives 14; a
         * null or non-numeric link gives 7, and every other action gives 0.
         */
        fun getDayExpiredGift(): Int {
            if (action == "share" || action == "rating"){
                return try {
                    link?.toInt() ?: 7
                } catch (e: NumberFormatException) {
                    7
                }
            }
            return 0
        }
    }
}
