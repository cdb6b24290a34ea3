/*
 * Passes SpeechRecognizer events to Kotlin lambdas set through setters, and tracks whether speech
 * is in progress. Every callback starts as a no-op, so events without a callback are dropped, and
 * each setter replaces the previous lambda. Callbacks must be set before the recognizer starts, or
 * early events reach the no-ops.
 */
package mobi.belmevex.easygerman.custom_view

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer.RESULTS_RECOGNITION

class VoiceRecognitionListener : RecognitionListener
{
    private var resultCallback: (String) -> Unit = {}
    private var errorCallback: (Int) -> Unit = {}
    private var speechLevelCallback: () -> Unit = {}
    private var partialResultCallback: (String) -> Unit = {}
    private var readyCallback: () -> Unit = {}

    // Becomes true on ready-for-speech or beginning of speech, and false on end of speech or
    // error. onResults leaves it unchanged.
    var isListening = false
        private set

    override fun onRmsChanged(rmsdB: Float) {
        // The threshold is 2 dB: a level of 1.5 gives no call and 2.0 gives one. The callback gets
        // no level and fires on every update at or above the threshold.
        if (rmsdB >= 2) {
            speechLevelCallback.invoke()
        }
    }

    override fun onBufferReceived(bytes: ByteArray?) {
    }

    override fun onPartialResults(partialResults: Bundle) {
        val values = partialResults.getStringArrayList(RESULTS_RECOGNITION)
            ?: return

        // Reports only the last candidate, and an empty list returns without a callback.
        partialResultCallback.invoke(values.lastOrNull() ?: return)
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
        isListening = true
    }

    override fun onEndOfSpeech() {
        isListening = false
    }

    override fun onError(errorCode: Int) {
        // The callback runs before the flag is cleared, so it may still see isListening as true.
        errorCallback.invoke(errorCode)
        isListening = false
    }

    override fun onReadyForSpeech(params: Bundle?) {
        isListening = true
        readyCallback.invoke()
    }

    override fun onResults(results: Bundle?) {

        // The fallback text is delivered when the bundle or the result list is null or empty.
        val text = results?.getStringArrayList(RESULTS_RECOGNITION)?.firstOrNull()
            ?: "Sorry!! No result!"

        resultCallback.invoke(text)
    }

    fun setResultCallback(resultCallback: (String) -> Unit) {
        this.resultCallback = resultCallback
    }

    fun setErrorCallback(errorCallback: (Int) -> Unit) {
        this.errorCallback = errorCallback
    }

    fun setSpeechLevelCallback(speechLevelCallback: () -> Unit) {
        this.speechLevelCallback = speechLevelCallback
    }

    fun setPartialResultCallback(callback: (String) -> Unit) {
        this.partialResultCallback = callback
    }

    fun setReadyCallback(callback: () -> Unit) {
        this.readyCallback = callback
    }

    companion object
}
