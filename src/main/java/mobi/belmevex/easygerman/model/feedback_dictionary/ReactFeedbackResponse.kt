/*
 * Gson model of a reaction result: the like state and like count, plus word and id, which are var
 * and can be reassigned after parsing.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

data class ReactFeedbackResponse(
    @SerializedName("is_liked")
    val isLiked: Boolean,
    @SerializedName("likes_count")
    val likesCount: Int,
    var word: String,
    var id: Int
)
