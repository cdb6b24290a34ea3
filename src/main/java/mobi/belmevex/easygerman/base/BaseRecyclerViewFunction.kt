/*
 * Shared RecyclerView holder helpers that set up text selection and pass a word to a
 * voice-selection callback.
 */
package mobi.belmevex.easygerman.base

import android.widget.TextView
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.listener.StringSpeakTextHelperCallback
import mobi.belmevex.easygerman.util.SpeakTextHelper

interface BaseRecyclerViewFunction {

    fun setSelectable(textView: TextView, stringCallback: StringCallback? = null) {
        // Selection is switched off and then back on in a posted runnable, so it is re-enabled
        // only after the view's current queue pass.
        textView.setTextIsSelectable(false)
        textView.post {
            textView.setTextIsSelectable(true)
        }
    }

    fun showSelectVoiceDialog(
        word: String,
        speakTextHelper: SpeakTextHelper,
        showDialogSelectVoiceCallback: StringSpeakTextHelperCallback
    ) {
        showDialogSelectVoiceCallback.execute(word, speakTextHelper)
    }

}
