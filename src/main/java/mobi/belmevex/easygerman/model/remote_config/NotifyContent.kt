/*
 * Gson fills the title, text and key from JSON by reflection, so these non-null types are not
 * checked when a key is missing.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class NotifyContent(
    @SerializedName("message_title")
    val messageTitle: String,
    @SerializedName("message_text")
    val messageText: String,
    @SerializedName("key")
    val key: String
)
