/*
 * Gson model for one page of feedback items, with the current page and the total count.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

data class ListFeedbackResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    val data: List<FeedbackItem>,
    val total: Int
)
