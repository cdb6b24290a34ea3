/*
 * Maps one reward mission from JSON by each @SerializedName key, with every constructor value
 * nullable; @Parcelize makes it and its nested Period Parcelable, so a mission can travel in a
 * Bundle or Intent.
 */
package mobi.belmevex.easygerman.model.reward

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionResponse(
    @SerializedName("key_action")
    val keyAction: String?,
    @SerializedName("type_screen")
    val typeScreen: String?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("condition")
    val condition: Int?,
    @SerializedName("complete")
    var complete: Int?,
    @SerializedName("check")
    var check: Boolean?,
    @SerializedName("period_of_time")
    val periodOfTime: List<Period>?
) : Parcelable {

    /**
     * Body properties like these two are filled by Gson but left out of the parcel, equals,
     * hashCode and copy, which only use constructor properties.
     */
    @SerializedName("action_name")
    var actionName: String? = null

    @SerializedName("beer_receive")
    var beerReceive: Int = 0

    @Parcelize
    data class Period(
        @SerializedName("time_start")
        val timeStart: String?,
        @SerializedName("time_end")
        val timeEnd: String?,
        @SerializedName("quantity")
        val quantity: String?,
        @SerializedName("day_start")
        val dayStart: String?,
        @SerializedName("day_end")
        val dayEnd: String?,
    ) : Parcelable
}
