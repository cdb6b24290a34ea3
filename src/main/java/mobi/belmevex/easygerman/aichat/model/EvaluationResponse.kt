/*
 * Holds an evaluation reply as nested immutable values: the outer response wraps an optional
 * evaluation, which in turn lists corrections.
 */
package mobi.belmevex.easygerman.aichat.model

data class EvaluationResponse(
    val success: Boolean,
    val user_id: Int,
    val news_id: String,
    val evaluation: Evaluation?,
    val language: String,
    val chatbot_language: String
) {
    /**
     * Scores, corrections and conclusion may be null, while position and raw_response must always
     * be given.
     */
    data class Evaluation(
        val scores: Map<String, Int>?,
        val position: List<String>,
        val corrections: List<Correction>?,
        val conclusion: String?,
        val raw_response: String
    ) {
        data class Correction(
            val original_answer: String,
            val suggested_correction: String,
            val explanation: String
        )
    }
}
