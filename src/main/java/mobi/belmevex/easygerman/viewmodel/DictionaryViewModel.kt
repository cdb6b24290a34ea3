/*
 * Keeps the state of one word's comment list and its GPT explanation. Every request goes through
 * call, which runs the Retrofit call on the IO dispatcher and hands the body back on the main
 * thread, so the callbacks can set LiveData directly. search pages through one word's comments
 * into items. The submit, update, like and delete methods edit that same list in place and
 * republish a copy through feedbackList, keeping feedbackCount in step. loadFeedbacks reads only
 * the first page for a preview row and leaves the paged list alone.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbackItem
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbacksPreview
import mobi.belmevex.easygerman.model.feedback_dictionary.UpdateFeedbackResponse
import mobi.belmevex.easygerman.model.gpt.GPTRequest
import mobi.belmevex.easygerman.model.gpt.GPTResponse
import mobi.belmevex.easygerman.util.app.AppPreferences
import retrofit2.Call

/** GPT explanations and the comments (feedback) on a word, both through DictionaryRepository's service. */
class DictionaryViewModel(application: Application) : BaseViewModel(application) {
    private val service = DictionaryRepository().service
    private val preferences = AppPreferences(application, "eup.mobi.germannews")

    val gptResponse = MutableLiveData<GPTResponse?>()
    val feedbackList = MutableLiveData<List<FeedbackItem?>?>()
    val updateResult = MutableLiveData<UpdateFeedbackResponse>()
    val errorMessage = MutableLiveData<String>()
    val feedbackCount = MutableLiveData<Int>()
    val feedbackPreview = MutableLiveData<FeedbacksPreview>()
    /** The word whose comment was edited, liked or deleted, so that its preview is loaded again. */
    val changedWord = MutableLiveData<String>()
    var currentQuery = ""
    /**
     * The last page the server returned. 0 means nothing is loaded yet, which is why search asks
     * for page + 1.
     */
    private var page = 0
    /**
     * Set while a search page is in flight, so a second search for the same word does not ask for
     * the same page twice.
     */
    private var loading = false
    private val items = mutableListOf<FeedbackItem>()

    /**
     * Null when no user is stored; otherwise it is the stored remember token with a Bearer prefix,
     * sent as the auth header of each comment call.
     */
    private val token: String?
        get() = preferences.getUser()?.rememberToken?.let { "Bearer $it" }

    /** Runs the call off the main thread; a failed call posts its server message to errorMessage and gives null. */
    private fun <T> call(request: () -> Call<T>, onResult: (T?) -> Unit) {
        viewModelScope.launch {
            val body = withContext(Dispatchers.IO) {
                try {
                    val response = request().execute()
                    // errorMessage is posted rather than set because this runs on the IO thread.
                    // For an unsuccessful response body() is null, so onResult also gets null.
                    if (!response.isSuccessful) errorMessage.postValue(response.errorBody()?.string() ?: getString(R.string.something_went_wrong))
                    response.body()
                } catch (e: Exception) {
                    errorMessage.postValue(getString(R.string.something_went_wrong))
                    null
                }
            }
            // This runs back on the scope's main dispatcher, so onResult can set LiveData values
            // directly.
            onResult(body)
        }
    }

    fun requestGpt(word: String, rememberToken: String, language: String) {
        call({ service.explain("Bearer $rememberToken", GPTRequest(word, language)) }) { gptResponse.value = it }
    }

    /** A new word starts at page 1; the same word loads its next page until all comments are listed. */
    fun search(word: String, lang: String, type: String) {
        if (word != currentQuery) {
            currentQuery = word
            page = 0
            items.clear()
        } else if (loading || (page > 0 && items.size >= (feedbackCount.value ?: 0))) return
        loading = true
        call({ service.getFeedbacks(token, word, lang, type, page + 1) }) { response ->
            loading = false
            // loading is cleared first. A failed call, or a reply for a word the user has since
            // left, is then dropped without touching items.
            if (response == null || word != currentQuery) return@call
            page = response.currentPage
            items.addAll(response.data)
            feedbackCount.value = response.total
            // A copy is posted so observers never hold the list that later pages and edits change.
            feedbackList.value = items.toList()
        }
    }

    /** The first page of comments on one word of the detail list, for its preview row. */
    fun loadFeedbacks(word: String, lang: String, type: String) {
        // Uses page 1 and its own LiveData, so it never touches items, page or currentQuery.
        call({ service.getFeedbacks(token, word, lang, type, 1) }) { response ->
            feedbackPreview.value = FeedbacksPreview(word, response?.data ?: return@call, response.total)
        }
    }

    fun submitFeedback(word: String, lang: String, type: String, content: String) {
        call({ service.postFeedback(token, word, lang, type, content) }) { response ->
            response ?: return@call
            // The new comment goes to the top of items and the count grows by one. updateResult,
            // not feedbackList, carries the reply to the screen.
            items.add(0, response.data)
            feedbackCount.value = (feedbackCount.value ?: 0) + 1
            updateResult.value = response
        }
    }

    fun updateFeedback(word: String, id: Int, content: String) {
        call({ service.updateFeedback(token, id, content) }) { response ->
            response ?: return@call
            replace(id) { response.data }
            changedWord.value = word
        }
    }

    fun likeFeedback(word: String, id: Int) {
        call({ service.likeFeedback(token, id) }) { response ->
            response ?: return@call
            // Only the like state and like count come from the reply; the rest of the stored
            // comment is kept.
            replace(id) { it.copy(isLiked = response.isLiked, likesCount = response.likesCount) }
            changedWord.value = word
        }
    }

    fun deleteFeedback(word: String, id: Int) {
        call({ service.deleteFeedback(token, id) }) { response ->
            response ?: return@call
            items.removeAll { it.id == id }
            // With no count yet, the default of 1 gives 0 after the delete.
            feedbackCount.value = (feedbackCount.value ?: 1) - 1
            feedbackList.value = items.toList()
            changedWord.value = word
        }
    }

    private fun replace(id: Int, change: (FeedbackItem) -> FeedbackItem) {
        val index = items.indexOfFirst { it.id == id }
        // An id that is not in items changes nothing and posts nothing.
        if (index < 0) return
        items[index] = change(items[index])
        feedbackList.value = items.toList()
    }
}
