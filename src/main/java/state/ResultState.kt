package state

/**
 * Outcome of a server call: the reply on success, the reason otherwise.
 */
sealed class ResultState {
    class Success(val response: Any?) : ResultState()
    class Error(val message: String?) : ResultState()
}
