/*
 * Builds a German speech URL for a word on a background thread, picking the provider from a stored
 * preference. The URL is then handed to a callback on the main thread, and the optional
 * pre-execute callback runs before the work starts.
 */
package mobi.belmevex.easygerman.util.app

import android.os.AsyncTask

import java.net.URLEncoder

import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.VoidCallback

class GetAudioName constructor(
    private val preferenceHelper: PreferenceHelper,
    private val onPreExecute: VoidCallback?, private val onPosExecute: StringCallback
) : AsyncTask<String, Void, String?>() {
    override fun onPreExecute() {
        super.onPreExecute()
        onPreExecute?.execute()
    }
    override fun doInBackground(vararg strings: String): String {
        val id = preferenceHelper.talkIdDe
        // Only the first argument is used. The encoding turns spaces into "+" and umlauts into
        // percent escapes, so "schön" becomes "sch%C3%B6n".
        val word = URLEncoder.encode(strings[0], "utf-8")

        // Voice source 0 uses Youdao, any other uses Google TTS
        return if (id == 0) {
            "https://dict.youdao.com/dictvoice?audio=$word&le=de"
        } else {
            "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&q=$word&tl=de"
        }
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        onPosExecute.execute(result ?: "")
    }
}
