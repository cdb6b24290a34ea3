/*
 * Declares the Retrofit calls of an AI chat backend: a POST that submits a string map for
 * evaluation and a GET that loads history. Both need an Authorization token and chatbot language
 * header, and return a Call the caller must execute or enqueue.
 */
package mobi.belmevex.easygerman.aichat.api

import java.util.HashMap

import mobi.belmevex.easygerman.aichat.model.ChatHistoryResponse
import mobi.belmevex.easygerman.aichat.model.EvaluationResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AiChatService {
    @Headers("Content-Type: application/json")
    @POST("evaluate")
    fun evaluateChat(
        @Header("Authorization") token: String,
        @Header("X-Chatbot-Language") language: String,
        @Body body: HashMap<String, String>
        ): Call<EvaluationResponse>

    /**
     * news_id goes in the query string, e.g. history?news_id=12.
     */
    @GET("history")
    @Headers("Content-Type: application/json")
    fun getHistoryChat(
        @Header("Authorization") token: String,
        @Header("X-Chatbot-Language") language: String,
        @Query("news_id") newId: String
    ): Call<ChatHistoryResponse>
}
