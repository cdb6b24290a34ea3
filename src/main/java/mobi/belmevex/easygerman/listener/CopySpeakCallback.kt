/*
 * Callback with separate copy and speak hooks, each taking text.
 */
package mobi.belmevex.easygerman.listener

interface CopySpeakCallback {
    fun copy(text: String)

    fun speak(text: String)
}
