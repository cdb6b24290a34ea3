package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/** The items a user bought with coins, newest first. */
data class RedemptionHistoryResponse(@SerializedName("data") val items: List<Item>?) {
    data class Item(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("code") val code: String?
    )
}
