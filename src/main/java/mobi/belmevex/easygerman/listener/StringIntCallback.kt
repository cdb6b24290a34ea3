/*
 * Callback that passes a string together with an integer position.
 */
package mobi.belmevex.easygerman.listener

interface StringIntCallback {
    fun execute(text: String, pos: Int)
}
