/*
 * Lifecycle phases as singleton Outcome subtypes, so Phase.Idle prints "Idle" and hashes that
 * name.
 */
package app.result

sealed class Phase : Outcome() {
    object Idle : Phase()
    object Running : Phase()
    object Paused : Phase()
    object Stopped : Phase()
}
