/*
 * Retrofit endpoints that page through podcast categories, page through one category's items by
 * id, and fetch one item's audio link as a plain string.
 */
package mobi.belmevex.easygerman.api.podcast

import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PodcastService {
    @GET("podcast/category")
    fun getListCategoryPodcast(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ResponseCategoryPodcast>

    /**
     * The id is substituted into the path, while page and limit travel as query parameters.
     */
    @GET("podcast/category/{id}/newsletter")
    fun getDetailPodcast(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ResponseDetailPodcast>

    @GET("podcast/{id}/audio")
    fun getLinkAudioPodcast(
        @Path("id") id: Int,
    ): Call<String>
}
