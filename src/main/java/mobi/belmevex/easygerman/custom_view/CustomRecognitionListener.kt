/*
 * Forwards Android speech recognizer events to replaceable lambdas: readiness, loudness, partial
 * text, final text and errors each reach one callback. isListening becomes true on ready or start
 * of speech, and false at end of speech or on error.
 */
package mobi.belmevex.easygerman.custom_view

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

class CustomRecognitionListener: RecognitionListener{
    var onTextResult: (String)->Unit = {}
    var onErrorCallBack: (Int)->Unit = {}
    var onRms: ()->Unit = {}
    var onUpdate: (String)->Unit = {}
    var onReadyFoSpeechCallBack: ()->Unit = {}
    var isListening = false

    companion object{
        private const val TAG = "RecognitionListener"
    }


    override fun onReadyForSpeech(params: Bundle?) {
        isListening = true
        onReadyFoSpeechCallBack()
    }

    override fun onBeginningOfSpeech() {
        isListening = true
    }

    override fun onRmsChanged(rmsdB: Float) {
        // Only levels of 2 dB or more fire onRms, so quiet input calls nothing.
        if(rmsdB >= 2f)
            onRms()
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
        isListening = false
    }

    override fun onError(error: Int) {
        onErrorCallBack(error)
        isListening = false
    }

    override fun onResults(results: Bundle?) {
        // Takes the first candidate as the result. With no bundle or no candidates, a fixed
        // apology text is passed instead.
        val result: String = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?:"Sorry!! No result!"
        onTextResult(result)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // A null bundle throws here. When there is no list or it is empty, onUpdate is skipped;
        // otherwise it gets the last entry.
        val matches = partialResults!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: return
        onUpdate(matches.lastOrNull() ?: return)
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }
}
