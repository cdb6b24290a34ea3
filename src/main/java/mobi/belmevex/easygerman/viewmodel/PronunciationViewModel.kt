/*
 * Uploads a recording with its reference text through Retrofit's enqueue and publishes the outcome
 * on result. On Android, Retrofit calls back on the main thread, so the value is set directly. An
 * HTTP error also yields null, because body() is null for an unsuccessful response, so observers
 * cannot tell an error reply from a network failure.
 */
package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.belmevex.easygerman.api.recognize.RecognizeService
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends a recording to the assess endpoint; [result] gets the scores, or null when it fails. */
class PronunciationViewModel : ViewModel() {
    private val repository = BaseRepository(RecognizeService::class.java)
    val result = MutableLiveData<PronunciationsResponse?>()

    fun uploadRecording(token: String, referenceText: String, audio: MultipartBody.Part) {
        repository.service.recognizeAudioAzureAI(token, audio, referenceText).enqueue(object : Callback<PronunciationsResponse> {
            override fun onResponse(call: Call<PronunciationsResponse>, response: Response<PronunciationsResponse>) {
                result.value = response.body()
            }

            override fun onFailure(call: Call<PronunciationsResponse>, t: Throwable) {
                result.value = null
            }
        })
    }
}
