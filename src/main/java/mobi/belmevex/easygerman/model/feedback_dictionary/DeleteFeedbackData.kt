/*
 * Pairs a required word with a required id; both are immutable.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

data class DeleteFeedbackData(
    val word: String,
    val id: Int
)
