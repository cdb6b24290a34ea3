/*
 * Describes a reward group and its items as parsed from JSON. Each property takes its value from
 * the JSON key named in its SerializedName annotation. Every field is nullable, so callers must
 * handle absent values. Item is Parcelable, so one item can be passed between Android components
 * on its own.
 */
package mobi.belmevex.easygerman.model.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class RewardItemResponse(
    @SerializedName("global")
    val global: Int?,
    @SerializedName("items")
    val items: List<Item>?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("link_android")
    val linkAndroid: String?,
    @SerializedName("type")
    var type: String? = "items"
) {
    /**
     * Parcelize generates the parcel code from the constructor properties, so any new property
     * must be a type it can write, as the Map description is.
     */
    @Parcelize
    data class Item(
        @SerializedName("cost")
        val cost: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("description")
        val description: Map<String, String>?,
        @SerializedName("sold")
        val sold: Int?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("check")
        val check: Boolean?,
        @SerializedName("preview_images")
        val previewImages: List<String>?,
        @SerializedName("link")
        val link: String?
    ) : Parcelable

}
