/*
 * Speaks text through a single MediaPlayer. readText builds a text-to-speech request from the
 * URL-encoded text and the language code, then prepares the player asynchronously. The prepared
 * listener starts playback, and completion stops and resets the player so it can accept a new
 * source.
 */
package mobi.belmevex.easygerman.util.app

import android.media.MediaPlayer
import java.net.URLEncoder

class AudioHelper() {

    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private var isListening: Boolean = false

    init {
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }

        mediaPlayer.setOnPreparedListener { mp ->
            try {
                mp.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun readText(textReader: String, language: String) {
        val url = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&q=${URLEncoder.encode(textReader, "UTF-8")}&tl=$language"
        try {
            // A request made while audio is playing is dropped, not queued.
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.setDataSource(url)
                mediaPlayer.prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun releaseSpeech() {
        mediaPlayer.release()
    }
}
