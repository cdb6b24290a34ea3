/*
 * Names the three kinds of change a sync can carry.
 */
package mobi.belmevex.easygerman.util.sync

enum class StateSync {
    INSERT, UPDATE, DELETE
}
