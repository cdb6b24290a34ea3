/*
 * Callback that passes text together with a SpeakTextHelper instance.
 */
package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.util.SpeakTextHelper

interface StringSpeakTextHelperCallback {
    fun execute(text: String, tts: SpeakTextHelper)
}
