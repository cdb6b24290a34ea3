/*
 * Wraps the exam server's Retrofit interface so that each call returns null instead of throwing.
 * The Retrofit client is built lazily once in the companion and shared by all instances. Most
 * methods are suspend functions that run in the caller's coroutine. getExamHistory and sendErrExam
 * launch their own coroutines and report through a listener or a callback.
 */
package mobi.belmevex.easygerman.api.exams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.listener.ExamHistoryListener
import mobi.belmevex.easygerman.model.exams.ErrExam
import mobi.belmevex.easygerman.model.exams.ListTestObject
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardResponse
import mobi.belmevex.easygerman.model.exams.writing.HistoryExamObject
import mobi.belmevex.easygerman.model.grammar.GrammarDetailResponse
import mobi.belmevex.easygerman.model.grammar.GrammarLevelResponse
import mobi.belmevex.easygerman.model.grammar.GrammarTopicResponse
import mobi.belmevex.easygerman.network.DetailSkillExamResponse
import network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client of the exam server: exam lists, exam content, history, error reports, the leaderboard and
 * the telc grammar topics. Every call answers null when the request fails.
 */
class ExamsApiHelper {

    /**
     * Retrofit's suspend functions return the decoded body directly and throw on network errors or
     * non-2xx responses. request turns those exceptions into null.
     */
    interface ExamsApi {
        @GET("exams")
        suspend fun getListExam(@Query("level") level: Int, @Query("type") type: String): ArrayList<ListTestObject>

        @GET("exams/{id}/skills/{skill}")
        suspend fun getDetailSkillExam(
            @Header("Authorization") token: String, @Path("id") idExam: Int,
            @Path("skill") idSkill: Int, @Query("type") type: String
        ): DetailSkillExamResponse

        @GET("exams/history")
        suspend fun getExamHistory(
            @Header("Authorization") token: String, @Query("level") level: Int, @Query("exam_id") idExam: Int,
            @Query("skill") idSkill: Int, @Query("type") type: String?
        ): ArrayList<ObjectGetHistoryExam>

        @POST("exams/history")
        suspend fun pushHistoryExam(@Header("Authorization") token: String, @Body exam: ObjectPushHistoryExam): HistoryExamObject

        @POST("exams/report")
        suspend fun sendErrExam(@Header("Authorization") token: String, @Body errExam: ErrExam): HistoryExamObject

        @GET("leaderboard")
        suspend fun getLeaderboard(@Query("period") period: String): LeaderboardResponse

        @GET("grammar/levels")
        suspend fun getGrammarLevels(@Query("user_id") idUser: String): List<GrammarLevelResponse>

        @GET("grammar/topics")
        suspend fun getGrammarTopics(@Query("level") level: Int): List<GrammarTopicResponse>

        @GET("grammar/topics/{id}")
        suspend fun getGrammarDetail(@Path("id") id: Int): GrammarDetailResponse
    }

    /**
     * Each wrapper returns the nullable form of the API type, for example
     * ArrayList<ListTestObject>?.
     */
    suspend fun getListExam(level: Int, type: String) = request { api.getListExam(level, type) }

    suspend fun pushHistoryExam(token: String, exam: ObjectPushHistoryExam) = request { api.pushHistoryExam(token, exam) }

    suspend fun getLeaderboard(period: String) = request { api.getLeaderboard(period) }

    suspend fun fetchGrammarLevels(idUser: String) = request { api.getGrammarLevels(idUser) }

    suspend fun fetchGrammarTopics(level: Int) = request { api.getGrammarTopics(level) }

    suspend fun fetchGrammarDetail(id: Int) = request { api.getGrammarDetail(id) }

    /** The listener is called on a background thread. */
    fun getExamHistory(token: String, level: Int, idExam: Int, idSkill: Int, type: String?, listener: ExamHistoryListener) {
        // A new scope is made for each call. The listener gets back the level, exam and skill it
        // asked for, along with the list or null on failure.
        CoroutineScope(Dispatchers.IO).launch {
            listener.onHistoryLoaded(level, idExam, idSkill, request { api.getExamHistory(token, level, idExam, idSkill, type) })
        }
    }

    /** The callback is called on the main thread with whether the report was accepted. */
    fun sendErrExam(token: String, errExam: ErrExam, callback: (Boolean) -> Unit) {
        // Main works here because the suspend Retrofit call does not block the thread, and the
        // callback can touch views directly.
        CoroutineScope(Dispatchers.Main).launch {
            // A failed request (null) and a response whose success is not true both give false.
            callback(request { api.sendErrExam(token, errExam) }?.success == true)
        }
    }

    /**
     * Any Exception, whether from I/O, an HTTP status or JSON conversion, becomes the same null,
     * so callers cannot tell the causes apart.
     */
    private suspend fun <T> request(call: suspend () -> T): T? = try {
        call()
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * The trailing slash lets relative paths such as "exams" resolve under the api/ segment.
         * Retrofit rejects a base URL without it.
         */
        const val BASE_URL = "https://api-german.news.example/api/"

        /**
         * Built on first access and then reused. Kotlin's lazy is synchronized by default, so
         * concurrent first calls still build it once.
         */
        val api: ExamsApi by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HttpClientHolder.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ExamsApi::class.java)
        }
    }
}
