/*
 * Gson model pairing an updated feedback item and a server message with a mutable word.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

data class UpdateFeedbackResponse(
    @SerializedName("message")
    val message: String,
    val data: FeedbackItem,
    var word: String
)
