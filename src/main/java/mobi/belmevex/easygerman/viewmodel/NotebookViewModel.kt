/*
 * Runs notebook actions through the repository in viewModelScope and posts each outcome to its own
 * LiveData. A successful load stores the list in a companion-level cache keyed by token and shared
 * by all instances. A later non-forced load with that token is served from the cache without a
 * repository call. Successful create, delete, rename, add and remove calls hand the matching
 * cached list to ReadingNotebookCache and log an analytics event before posting. Reorder only
 * posts the repository result.
 */
package mobi.belmevex.easygerman.viewmodel

import repository.NotebookRepository
import repository.NotebookResult
import mobi.belmevex.easygerman.base.BaseViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

class NotebookViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Result of an action on a single notebook, tagged with the id of the notebook it concerns.
     */
    data class NotebookActionResult(
        val notebookId: Int,
        val result: NotebookResult<*>,
        /** Name passed to [renameNotebook]; null for the other actions. */
        val name: String? = null,
    )

    /**
     * Built on first use, so loads served entirely from the cache never create a repository.
     */
    private val repository: NotebookRepository by lazy { NotebookRepository() }

    /**
     * Gets either the cached list or the repository result, including failures; a failure leaves
     * the cache as it was.
     */
    val notebooksResult = MutableLiveData<NotebookResult<MutableList<ReadingNotebook>>>()

    /** Result of [reorderNotebook]. */
    val countResult = MutableLiveData<NotebookResult<*>>()

    /** Payload of this result is the newly-created [ReadingNotebook]. */
    val createNotebookResult = MutableLiveData<NotebookResult<*>>()

    /** Carries the requested [name][NotebookActionResult.name] of the renamed notebook. */
    val renameNotebookResult = MutableLiveData<NotebookActionResult>()

    /**
     * These three results carry the notebook id so observers can tell which notebook an outcome
     * belongs to; name stays null.
     */
    val deleteNotebookResult = MutableLiveData<NotebookActionResult>()
    val addArticleResult = MutableLiveData<NotebookActionResult>()
    val removeArticleResult = MutableLiveData<NotebookActionResult>()

    /**
     * Notebooks last loaded for [token]; only valid for lookups made with the same token.
     */
    private class CachedNotebooks(
        val token: String,
        val notebooks: MutableList<ReadingNotebook>,
    )

    /**
     * The cache holds one token at a time, so a successful load for another token replaces it.
     */
    companion object {
        /** Shared across every instance of this view model. */
        @Volatile
        private var cache: CachedNotebooks? = null

        fun get(owner: ViewModelStoreOwner): NotebookViewModel {
            return newInstanceSuper(owner, NotebookViewModel::class.java)
        }

        /** Drops the shared notebook cache. */
        fun clearCache() {
            // After this, the next loadNotebooks for any token goes to the repository.
            cache = null
        }
    }

    /**
     * With "a" cached, load("a") posts the cached list at once, and load("b") fetches and on
     * success replaces the cache, so a later load("a") fetches again. force skips the cache read,
     * but a successful fetch still refreshes the cache.
     */
    fun loadNotebooks(token: String, force: Boolean = false) {
        val cached = findCachedNotebooks(token)
        if (!force && cached != null) {
            // Set through value, so this path must run on the main thread and observers see the
            // result before the call returns.
            notebooksResult.value = NotebookResult.Success(cached)
            return
        }
        viewModelScope.launch {
            val result = repository.loadNotebooks(token)
            if (result is NotebookResult.Success) {
                // Only a success replaces the cache; any other result keeps the earlier entry.
                cache = CachedNotebooks(token, result.value)
            }
            notebooksResult.value = result
        }
    }

    fun addArticles(token: String, notebookId: Int, newsIds: List<Int>, isNewNotebook: Boolean) {
        viewModelScope.launch {
            val result = repository.addArticles(token, notebookId, newsIds)
            if (result is NotebookResult.Success) {
                // The count comes from the size of the repository's payload, not from newsIds; if
                // three ids are sent and two come back, the count grows by two.
                findCachedNotebooks(token)?.let { ReadingNotebookCache.addItemsCount(it, notebookId, result.value.size) }
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.NOTEBOOK_ADD_ARTICLE.label,
                    "is_new_notebook", isNewNotebook.toString()
                )

            }

            addArticleResult.value = NotebookActionResult(notebookId, result)
        }
    }


    fun createNotebook(token: String, name: String) {
        viewModelScope.launch {
            val result = repository.createNotebook(token, name)
            if (result is NotebookResult.Success) {
                // The notebook from the result goes into the cache only when the cache belongs to
                // this token.
                findCachedNotebooks(token)?.let { ReadingNotebookCache.addNotebook(it, result.value) }
                AnalyticsTracker.logEvent(AnalyticsEvent.NOTEBOOK_CREATE.label, "", "")
            }

            createNotebookResult.value = result

        }
    }

    fun deleteNotebook(token: String, notebookId: Int) {
        viewModelScope.launch {
            val result = repository.deleteNotebook(token, notebookId)
            if (result is NotebookResult.Success) {
                findCachedNotebooks(token)?.let { ReadingNotebookCache.removeById(it, notebookId) }
                AnalyticsTracker.logEvent(AnalyticsEvent.NOTEBOOK_DELETE.label, "", "")
            }
            deleteNotebookResult.value = NotebookActionResult(notebookId, result)
        }
    }

    fun removeArticles(token: String, notebookId: Int, newsIds: List<Int>) {
        viewModelScope.launch {
            val result = repository.removeArticles(token, notebookId, newsIds)
            if (result is NotebookResult.Success) {
                // Here the requested ids set the amount: removing [5, 7] subtracts 2.
                findCachedNotebooks(token)?.let { ReadingNotebookCache.subtractItemsCount(it, notebookId, newsIds.size) }
                AnalyticsTracker.logEvent(AnalyticsEvent.NOTEBOOK_REMOVE_ARTICLE.label, "", "")
            }
            removeArticleResult.value = NotebookActionResult(notebookId, result)
        }
    }

    fun renameNotebook(token: String, notebookId: Int, name: String) {
        viewModelScope.launch {
            val result = repository.renameNotebook(token, notebookId, name)
            if (result is NotebookResult.Success) {
                findCachedNotebooks(token)?.let { ReadingNotebookCache.renameNotebook(it, notebookId, name) }
                AnalyticsTracker.logEvent(AnalyticsEvent.NOTEBOOK_RENAME.label, "", "")
            }
            // The requested name is passed on so observers can show it without reloading.
            renameNotebookResult.value = NotebookActionResult(notebookId, result, name)
        }
    }

    fun reorderNotebook(token: String, notebookId: Int, fromPosition: Int, toPosition: Int) {
        // The cache is left untouched; only the server's result is published.
        viewModelScope.launch {
            val result = repository.reorderNotebook(token, notebookId, fromPosition, toPosition)
            countResult.value = result
        }
    }

    // region _private
    private fun findCachedNotebooks(token: String): MutableList<ReadingNotebook>? {
        // Returns null when nothing is cached or the cache belongs to another token, so a mutation
        // under another token leaves the cache alone.
        return cache?.takeIf { it.token == token }?.notebooks
    }

    // endregion
}
