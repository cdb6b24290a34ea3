package mobi.belmevex.easygerman.api.word

import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.slug.WordPacks
import mobi.belmevex.easygerman.model.word.slug.WordSlug
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WordApi {

    /** One page of a word pack; [body] names the pack's slug, the page and the page size. */
    @POST("vocabulary/slug")
    fun getWordPack(@Header("Authorization") token: String, @Body body: WordSlug): Call<WordPacks>

    /** The user's words of one learning state ("learning", "difficult"...). */
    @GET("vocabulary/learning")
    fun getLearningWords(
        @Header("Authorization") token: String, @Query("lang") language: String, @Query("premium") isPremium: Boolean,
        @Query("type") type: String, @Query("page") page: Int, @Query("limit") limit: Int
    ): Call<List<WordReview>>
}
