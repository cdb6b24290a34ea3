/*
 * Retrofit endpoint that posts recorded audio plus its reference text as multipart and returns a
 * pronunciation assessment.
 */
package mobi.belmevex.easygerman.api.recognize

import okhttp3.MultipartBody

import mobi.belmevex.easygerman.model.recognize.PronunciationsResponse

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RecognizeService {

    @Multipart
    @POST("assess-pronunciation")
    fun recognizeAudioAzureAI(
        @Header("Authorization") token: String,
        @Part audioFile: MultipartBody.Part,
        @Part("reference_text") referenceText: String
        ): Call<PronunciationsResponse>

}
