package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/** One exchange of coins for an item: how many, and where a physical item goes. */
data class ExchangeItemsRequest(
    @SerializedName("id_item") val id: String,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("language") val language: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null
)
