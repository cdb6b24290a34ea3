/*
 * Podcast client over the API interface of the same name. Each method returns an unrun Retrofit
 * Call, so the caller decides whether to execute or enqueue it.
 */
package service

import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast
import retrofit2.Call

/** The podcast server's client: channels, a channel's episodes and an episode's audio link. */
class PodcastService : BaseRepository<mobi.belmevex.easygerman.api.podcast.PodcastService>(
    mobi.belmevex.easygerman.api.podcast.PodcastService::class.java,
    "https://backend.example/api/v1/"
) {
    /**
     * page and limit go to the server unchanged.
     */
    fun getCategory(page: Int, limit: Int): Call<ResponseCategoryPodcast>? = service.getListCategoryPodcast(page, limit)

    fun getDetail(id: Int, page: Int, limit: Int): Call<ResponseDetailPodcast>? = service.getDetailPodcast(id, page, limit)

    /**
     * Calls getLinkAudioPodcast, whose reply is read as a plain String.
     */
    fun getTranscript(id: Int): Call<String>? = service.getLinkAudioPodcast(id)
}
