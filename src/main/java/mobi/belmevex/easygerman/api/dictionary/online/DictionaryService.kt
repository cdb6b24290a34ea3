/*
 * Declares the online dictionary endpoints as Retrofit calls. They cover word, example, grammar,
 * conjugation and image search, error reports, the per-word feedback thread (post, edit, delete,
 * like) and an AI explanation request.
 */
package mobi.belmevex.easygerman.api.dictionary.online

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.model.feedback_dictionary.DeleteFeedbackResponse
import mobi.belmevex.easygerman.model.feedback_dictionary.ListFeedbackResponse
import mobi.belmevex.easygerman.model.feedback_dictionary.ReactFeedbackResponse
import mobi.belmevex.easygerman.model.feedback_dictionary.UpdateFeedbackResponse
import mobi.belmevex.easygerman.model.gpt.GPTRequest
import mobi.belmevex.easygerman.model.gpt.GPTResponse
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData
import mobi.belmevex.easygerman.model.online_dictionary.ExampleOnlineData
import mobi.belmevex.easygerman.model.online_dictionary.GrammarOnlineData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DictionaryService {
    /**
     * The result stays a raw JsonObject for the caller to parse, and page and limit step through
     * the matches.
     */
    @GET("dictionary/word")
    fun searchWord(@Query("lang") language: String, @Query("keyword") keyword: String, @Query("type") type: String, @Query("page") page: Int, @Query("limit") limit: Int): Call<JsonObject>

    @GET("dictionary/example")
    fun searchExample(@Query("lang") language: String, @Query("type") type: String, @Query("keyword") keyword: String, @Query("page") page: Int, @Query("limit") limit: Int): Call<ExampleOnlineData>

    @GET("dictionary/grammar")
    fun searchGrammar(@Query("keyword") keyword: String, @Query("lang") language: String, @Query("page") page: Int, @Query("limit") limit: Int): Call<GrammarOnlineData>

    @GET("dictionary/conjugation")
    fun searchConjugation(@Query("word") word: String): Call<MutableList<ConjugationData>>

    @POST("dictionary/report")
    fun reportWordError(@Body wordReport: WordReportDF.WordReport): Call<String>

    /**
     * Unlike the other calls this returns an RxJava Single. The request is made only once it is
     * subscribed, and the Retrofit instance needs an RxJava call adapter.
     */
    @GET("dictionary/image")
    fun searchImage(@Query("q") query: String): Single<String>

    /**
     * When token is null, Retrofit leaves the Authorization header out and the request goes out
     * without it.
     */
    @GET("dictionary/feedback")
    fun getFeedbacks(@Header("Authorization") token: String?, @Query("word") word: String, @Query("lang") lang: String, @Query("type") type: String, @Query("page") page: Int): Call<ListFeedbackResponse>

    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as a form body instead
     * of JSON.
     */
    @FormUrlEncoded
    @POST("dictionary/feedback")
    fun postFeedback(@Header("Authorization") token: String?, @Field("word") word: String, @Field("lang") lang: String, @Field("type") type: String, @Field("feedback") feedback: String): Call<UpdateFeedbackResponse>

    /**
     * The id fills the path, so id 42 sends PUT dictionary/feedback/42 with the new text as a form
     * field.
     */
    @FormUrlEncoded
    @PUT("dictionary/feedback/{id}")
    fun updateFeedback(@Header("Authorization") token: String?, @Path("id") id: Int, @Field("feedback") feedback: String): Call<UpdateFeedbackResponse>

    @DELETE("dictionary/feedback/{id}")
    fun deleteFeedback(@Header("Authorization") token: String?, @Path("id") id: Int): Call<DeleteFeedbackResponse>

    @POST("dictionary/feedback/{id}/like")
    fun likeFeedback(@Header("Authorization") token: String?, @Path("id") id: Int): Call<ReactFeedbackResponse>

    /**
     * The GPTRequest is serialized as the request body by the instance's converter.
     */
    @POST("gpt/explain")
    fun explain(@Header("Authorization") token: String?, @Body request: GPTRequest): Call<GPTResponse>
}
