/*
 * Groups feedback items for one word; total defaults to 0, independent of data.size.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

data class FeedbacksPreview(
    val word: String,
    var data: List<FeedbackItem>,
    var total: Int = 0
)
