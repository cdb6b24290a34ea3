/*
 * Receives a note's text and the row position it belongs to.
 */
package mobi.belmevex.easygerman.listener

fun interface NoteSaveCallback {
    fun onNoteSaved(position: Int, note: String)
}
