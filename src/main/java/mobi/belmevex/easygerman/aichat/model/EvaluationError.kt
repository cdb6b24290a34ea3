/*
 * Sealed evaluation failures: two fixed cases and Unexpected, whose message may be null.
 */
package mobi.belmevex.easygerman.aichat.model

sealed class EvaluationError {
    object FetchFailed : EvaluationError()
    object ServerError : EvaluationError()
    data class Unexpected(val message: String?) : EvaluationError()
}
