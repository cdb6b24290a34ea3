/*
 * Holds a list of history log entries parsed by Gson; listDetailLog has no @SerializedName, so its
 * JSON key is the field name itself, and neither class is Parcelable.
 */
package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

data class QuestLogResponse(
    val listDetailLog: List<DetailLog>?
) {
    data class DetailLog(
        @SerializedName("type")
        val type: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("key_action")
        val keyAction: String?,
        @SerializedName("diamonds")
        val diamonds: Int?,
        @SerializedName("user")
        val user: String?,
        @SerializedName("trans_id")
        val transId: String?,
        @SerializedName("day")
        val day: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("description")
        val description: Map<String, String>?,
    ) {
        /**
         * Because these three sit outside the constructor, they are not part of equals, hashCode
         * or copy.
         */
        var historyType = 0
        var needTranslateName = false
        var nameProduct = ""
    }
}
