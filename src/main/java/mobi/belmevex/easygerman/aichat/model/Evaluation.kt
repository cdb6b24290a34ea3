/*
 * Holds an evaluation: integer scores keyed by string, nested snake_case corrections, a conclusion
 * and raw response text.
 */
package mobi.belmevex.easygerman.aichat.model

data class Evaluation(
    val scores: Map<String, Int>,
    val position: List<String>,
    val corrections: List<Correction>,
    val conclusion: String,
    val raw_response: String
) {
    data class Correction(
        val original_answer: String,
        val suggested_correction: String,
        val explanation: String
    )
}
