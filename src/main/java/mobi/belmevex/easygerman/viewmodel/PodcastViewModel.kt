/*
 * Loads podcast categories, episode details and transcripts through PodcastService and exposes
 * each result in its own LiveData. Each fetch method enqueues an asynchronous call and posts the
 * body on success. On a network failure, an error status or an empty body it posts null instead,
 * so observers treat null as no data. The three streams share only the lazily created service, and
 * the fetches can be called in any order.
 */
package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import service.PodcastService

class PodcastViewModel : ViewModel() {
    private val categoryLiveData = MutableLiveData<ResponseCategoryPodcast?>()
    private val detailLiveData = MutableLiveData<ResponseDetailPodcast?>()
    private val transcriptLiveData = MutableLiveData<String?>()
    /**
     * Created on the first fetch call and reused by every later one.
     */
    private val service by lazy { createService() }

    private fun createService(): PodcastService = PodcastService()

    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    fun getDetailLiveData(): MutableLiveData<ResponseDetailPodcast?> {
        return detailLiveData
    }

    fun getCategoryLiveData(): MutableLiveData<ResponseCategoryPodcast?> {
        return categoryLiveData
    }

    fun getTranscriptLiveData(): MutableLiveData<String?> {
        return transcriptLiveData
    }

    fun fetchTranscript(id: Int) {
        val serviceCall = service.getTranscript(id)
        // If the service returns no call, nothing is enqueued and the LiveData keeps its previous
        // value.
        serviceCall?.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // postValue works from whichever thread runs the callback. If several posts arrive
                // before the main thread handles them, observers see only the last one.
                transcriptLiveData.postValue(null)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // An error status and a successful response with no body both end as null, the
                // same as a network failure.
                if (response.isSuccessful) {
                    val transcript = response.body()
                    if (transcript != null) {
                        transcriptLiveData.postValue(transcript)
                    } else {
                        transcriptLiveData.postValue(null)
                    }
                } else {
                    transcriptLiveData.postValue(null)
                }
            }
        })
    }

    /**
     * Page number and page size go to the service unchanged. Each result replaces the previously
     * posted detail, so pages are not accumulated here.
     */
    fun fetchDetailPodcast(slugId: Int, pageNo: Int, pageSize: Int) {
        val serviceCall = service.getDetail(slugId, pageNo, pageSize)
        serviceCall?.enqueue(object : Callback<ResponseDetailPodcast> {
            override fun onFailure(call: Call<ResponseDetailPodcast>, t: Throwable) {
                detailLiveData.postValue(null)
            }

            override fun onResponse(
                call: Call<ResponseDetailPodcast?>,
                response: Response<ResponseDetailPodcast?>
            ) {
                if (response.isSuccessful) {
                    val detailResponse = response.body()
                    if (detailResponse != null) {
                        detailLiveData.postValue(detailResponse)
                    } else {
                        detailLiveData.postValue(null)
                    }
                } else {
                    detailLiveData.postValue(null)
                }
            }
        })
    }

    /**
     * Uses the same success and failure handling as fetchDetailPodcast, but writes to
     * categoryLiveData.
     */
    fun fetchCategoryPodcast(categoryId: Int, page: Int) {
        val serviceCall = service.getCategory(categoryId, page)
        serviceCall?.enqueue(object : Callback<ResponseCategoryPodcast> {
            override fun onFailure(call: Call<ResponseCategoryPodcast?>, t: Throwable) {
                categoryLiveData.postValue(null)
            }

            override fun onResponse(
                call: Call<ResponseCategoryPodcast?>,
                response: Response<ResponseCategoryPodcast?>
            ) {
                if (response.isSuccessful) {
                    val categoryPodcast = response.body()
                    if (categoryPodcast != null) {
                        categoryLiveData.postValue(categoryPodcast)
                    } else {
                        categoryLiveData.postValue(null)
                    }
                } else {
                    categoryLiveData.postValue(null)
                }
            }
        })
    }
}
