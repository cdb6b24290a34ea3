/*
 * Retrofit client for a recommendation service: one GET for the signed-in user's recommendations
 * and one POST for feedback on them. Both send the token as the Authorization header, and both
 * replies stay untyped.
 */
package recommendation

import mobi.belmevex.easygerman.base.BaseRepository
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The video recommendations of a signed-in user and the user's likes/dislikes of them. */
class RecommendationApi : BaseRepository<RecommendationApi.Service>(Service::class.java, "https://media.example/api/") {
    interface Service {
        @GET("recommendations")
        fun getRecommendations(@Header("Authorization") token: String): Call<Any>

        /**
         * JvmSuppressWildcards keeps wildcard types out of the Java signature, so Retrofit can
         * read the body type.
         */
        @POST("recommendations/feedback")
        fun sendFeedback(@Header("Authorization") token: String, @Body body: @JvmSuppressWildcards Map<String, List<String>>): Call<Any>
    }

    fun getRecommendations(token: String): Call<Any>? = service.getRecommendations(token)

    /**
     * The body map has two keys, like and dislike, each holding a list of ids, empty when there is
     * none.
     */
    fun sendFeedback(token: String, like: List<String>, dislike: List<String>): Call<Any>? =
        service.sendFeedback(token, mapOf("like" to like, "dislike" to dislike))
}
