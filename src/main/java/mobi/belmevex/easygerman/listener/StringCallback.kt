/*
 * Callback that passes a single string to its execute method.
 */
package mobi.belmevex.easygerman.listener

interface StringCallback {
    fun execute(name: String)
}
