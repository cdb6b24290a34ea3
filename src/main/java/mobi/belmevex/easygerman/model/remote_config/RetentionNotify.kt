/*
 * Has the same fields and JSON keys as NotifyContent but is a separate type, so the two cannot be
 * swapped.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class RetentionNotify(
    @SerializedName("message_title")
    val messageTitle: String,
    @SerializedName("message_text")
    val messageText: String,
    @SerializedName("key")
    val key: String
)
