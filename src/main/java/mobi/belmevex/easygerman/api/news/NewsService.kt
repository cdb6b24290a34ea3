/*
 * Retrofit contract for news lists, search, details, practice, reactions, reading history, user
 * translations and grammar analysis. Return types mix RxJava Single and Observable, plain Call and
 * one suspend function, so each caller must subscribe, enqueue or call from a coroutine to match
 * the method it uses. Several endpoints take a nullable token; Retrofit skips a header whose value
 * is null, so these requests can go out without Authorization.
 */
package mobi.belmevex.easygerman.api.news

import io.reactivex.Observable
import io.reactivex.Single
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.model.news.GetPracticeResponse
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.model.news.SentenceItem
import mobi.belmevex.easygerman.model.news.split_translation.NewsSplitTranslationOnline
import mobi.belmevex.easygerman.model.news.translation.NewsTranslation
import mobi.belmevex.easygerman.model.news.translation.ResponseTranslation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsService {

    /**
     * The body is a free-form map, so callers choose the filter keys and values, and nothing here
     * checks them.
     */
    @POST("news/filter")
    fun filterNews(
        @Body body: HashMap<String, Any>,
        @Header("Authorization") token: String?
    ): Single<List<News>>

    /**
     * When level is null, Retrofit leaves it out of the query string.
     */
    @GET("news")
    fun getHardNews(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("level") level: String?,
        @Header("Authorization") token: String?
    ): Single<List<News>>

    @POST("news/search")
    fun searchNews(
        @Body body: HashMap<String, String>,
        @Header("Authorization") token: String?
    ): Single<List<News>>

    /**
     * This is the only Observable here; for a Retrofit call it emits one DetailNews and then
     * completes.
     */
    @GET("news/{news_id}")
    fun getDetailNews(
        @Path("news_id") id: String,
        @Header("Authorization") token: String?
    ): Observable<DetailNews>

    /**
     * Practice data is fetched without a token, while submitting practice needs one.
     */
    @GET("news/practice")
    fun getNewsPractice(@Query("news_id") id: String): Single<GetPracticeResponse>

    @POST("news/practice")
    fun sendNewsPractice(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, Any>
    ): Single<String>

    @POST("news/delete-all-react-news")
    fun deleteAllFavoriteNews(@Header("Authorization") token: String): Call<Any>

    /**
     * If a Kotlin caller omits these arguments, page is null and is dropped from the query, and
     * limit is 10.
     */
    @GET("news/react")
    fun getListNewsLiked(
        @Header("Authorization") token: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int = 10
    ): Call<Any>

    /**
     * This posts to the same news/react path as updateNewsState; the two differ only in returning
     * a Call rather than a Single.
     */
    @POST("news/react")
    fun likeNews(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, List<String>>
    ): Call<Any>

    @GET("news/related")
    fun getRelatedNews(@Query("news_id") id: String): Single<List<News>>

    @POST("news/react")
    fun updateNewsState(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, List<String>>
    ): Single<Any>

    /**
     * The list type is nullable, so callers must handle a null body.
     */
    @GET("news/history")
    fun getNewsRead(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<News>?>

    /**
     * Saving read history posts a map of string lists and gets a News list back.
     */
    @POST("news/history")
    fun saveNewsRead(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, List<String>>
    ): Call<List<News>?>

    /**
     * Both values fill path segments joined by a literal ampersand, not query parameters. The
     * nullable return type forces callers to use a safe call.
     */
    @GET("news/view/{news_id}&{country}")
    fun saveView(@Path("news_id") id: String, @Path("country") country: String): Single<String>?

    @GET("translate")
    fun getListTranslate(
        @Query("news_id") newsId: String,
        @Query("country") lang: String,
        @Header("Authorization") token: String?
    ): Single<MutableList<NewsTranslation>>

    @GET("news/split")
    fun loadSplitTranslationNews(
        @Query("news_id") newsId: String
    ): Single<MutableList<NewsSplitTranslationOnline>>

    /**
     * This shares the translate path with the GET above; the POST submits a user translation as a
     * string map.
     */
    @POST("translate")
    fun sendNewsTranslation(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, String>
    ): Single<String>

    @POST("translate/react")
    fun reactToNewsTranslation(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, String>
    ): Single<String>

    @GET("translate/user")
    fun getListUserTranslations(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ResponseTranslation>

    /**
     * The integer id is turned into text and placed in the path segment.
     */
    @DELETE("translate/{translate-id}")
    fun deleteTranslation(
        @Header("Authorization") token: String,
        @Path("translate-id") id: Int
    ): Call<String>

    /**
     * As a suspend function it returns the body directly and throws on a failed response instead
     * of wrapping it, so it must be called from a coroutine.
     */
    @GET("news/by-word")
    suspend fun getNewsByWord(
        @Query("word") word: String?,
        @Query("limit") limit: Int
    ): MutableList<News>

    // Lấy phân tích ngữ pháp từ Server
    @GET("news/grammar-analysis")
    fun getGrammarAnalysis(
        @Header("Authorization") token: String,
        @Query("news_id") newsId: String,
        @Query("language") lang: String
    ): Call<List<SentenceItem>>
}
