/*
 * Singleton outcomes whose text and hash both come from the runtime class's simple name.
 */
package app.result

sealed class Outcome {
    object Success : Outcome()
    object Failure : Outcome()

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return this::class.simpleName!!
    }
}
