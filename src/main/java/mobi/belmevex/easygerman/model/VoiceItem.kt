/*
 * Voice option; toString returns its name, or empty if null.
 */
package mobi.belmevex.easygerman.model

class VoiceItem(var name: String?, var talkId: Int, var srcImg: Int, val isPremium: Boolean = false) {
    override fun toString(): String {
        return name ?: ""
    }
}
