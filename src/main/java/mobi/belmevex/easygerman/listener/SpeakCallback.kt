package mobi.belmevex.easygerman.listener

/** A word list that can read its words aloud one after another by itself, and pause. */
interface SpeakCallback {
    fun onAutoSpeak()
    fun onPauseAutoSpeak()
}
