package mobi.belmevex.easygerman.util.app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.belmevex.easygerman.adapter.SelectVoiceAdapterKT
import mobi.belmevex.easygerman.custom_view.VoiceRecognitionListener
import mobi.belmevex.easygerman.util.SpeakTextHelper

/**
 * The small sheets the dictionary opens: the voice picker and the voice-search listener.
 */
object BottomSheetHelper {

    /**
     * Lists the German voices; tapping one saves it (the adapter does), reads [text] with it and
     * then calls [onVoiceSelected].
     */
    @JvmStatic
    @JvmOverloads
    fun showSelectVoice(
        context: Context,
        text: String,
        preferenceHelper: PreferenceHelper?,
        speakTextHelper: SpeakTextHelper,
        onVoiceSelected: (() -> Unit)? = null
    ) {
        val dialog = BottomSheetDialog(context)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = SelectVoiceAdapterKT(context) { _, byUser ->
            if (byUser) {
                speakTextHelper.speakText(text, null)
                onVoiceSelected?.invoke()
            }
        }
        list.setPadding(32, 32, 32, 32)
        dialog.setContentView(list)
        dialog.show()
    }

    /**
     * Listens for one spoken German phrase and hands the best match to [onResult]; the dialog
     * closes on a result or an error.
     */
    @JvmStatic
    fun showSpeechDialogFragment(context: Context, onResult: (String) -> Unit) {
        val dialog = Dialog(context)
        val label = TextView(context)
        label.gravity = Gravity.CENTER
        label.setPadding(48, 48, 48, 48)
        label.text = "…"
        dialog.setContentView(label)

        val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        val listener = VoiceRecognitionListener()
        listener.setPartialResultCallback { label.text = it }
        listener.setResultCallback {
            onResult(it)
            dialog.dismiss()
        }
        listener.setErrorCallback { dialog.dismiss() }
        recognizer.setRecognitionListener(listener)
        dialog.setOnDismissListener { recognizer.destroy() }
        dialog.show()

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE")
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizer.startListening(intent)
    }
}
