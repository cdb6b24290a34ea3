package mobi.belmevex.easygerman.listener

/** A word list that can read its current word aloud by itself. */
fun interface SpeakCallback {
    fun onAutoSpeak()
}
