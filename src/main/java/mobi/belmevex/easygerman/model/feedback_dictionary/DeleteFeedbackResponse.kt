/*
 * Maps the JSON key message to one immutable string property.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

data class DeleteFeedbackResponse(
    @SerializedName("message")
    val message: String
)
