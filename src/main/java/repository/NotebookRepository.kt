/*
 * Reading-notebook server calls as suspend functions that return a NotebookResult. Each public
 * method builds a Retrofit Call and hands it to call, which runs it on the IO dispatcher and sorts
 * the outcome into success, refusal or failure. Request bodies are maps keyed by the server's
 * field names.
 */
package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.api.reading_notebook.ReadingNotebookService
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook
import retrofit2.Call

/** The outcome of a reading-notebook call: the reply, the server's refusal (HTTP code) or no answer. */
sealed class NotebookResult<out T> {
    class Success<T>(val value: T) : NotebookResult<T>()
    /**
     * The HTTP status of a reply that could not be used, including a 2xx reply with no body.
     */
    class Error(val code: Int) : NotebookResult<Nothing>()
    /**
     * The exception thrown when the request failed, such as no connection or an unreadable reply.
     */
    class Failure(val error: Throwable) : NotebookResult<Nothing>()
}

/** The reading notebooks' server calls, run off the main thread. */
class NotebookRepository : BaseRepository<ReadingNotebookService>(ReadingNotebookService::class.java) {

    /**
     * execute blocks, so it runs under Dispatchers.IO; the lambda builds a fresh Call on each use,
     * as a Retrofit Call runs only once.
     */
    private suspend fun <T> call(request: () -> Call<T>): NotebookResult<T> = withContext(Dispatchers.IO) {
        try {
            val response = request().execute()
            val body = response.body()
            // Success needs both a 2xx status and a body: a 204 without a body becomes Error(204),
            // a 404 becomes Error(404).
            if (response.isSuccessful && body != null) NotebookResult.Success(body) else NotebookResult.Error(response.code())
        } catch (e: Exception) {
            NotebookResult.Failure(e)
        }
    }

    /**
     * Error and Failure are typed with Nothing, so they pass through unchanged as results of the
     * list type.
     */
    suspend fun loadNotebooks(token: String): NotebookResult<MutableList<ReadingNotebook>> =
        when (val result = call { service.getNotebooks(token) }) {
            is NotebookResult.Success -> NotebookResult.Success(result.value.toMutableList())
            is NotebookResult.Error -> result
            is NotebookResult.Failure -> result
        }

    suspend fun createNotebook(token: String, name: String) = call { service.createNotebook(token, hashMapOf("name" to name)) }

    suspend fun renameNotebook(token: String, notebookId: Int, name: String) =
        call { service.renameNotebook(token, hashMapOf("id" to notebookId, "name" to name)) }

    /** Moves the notebook from [fromPosition] to [toPosition] of the list. */
    suspend fun reorderNotebook(token: String, notebookId: Int, fromPosition: Int, toPosition: Int) =
        call { service.renameNotebook(token, hashMapOf("id" to notebookId, "from" to fromPosition, "position" to toPosition)) }

    suspend fun deleteNotebook(token: String, notebookId: Int) = call { service.deleteNotebook(token, notebookId) }

    /**
     * The body carries notebook_id and the whole news_ids list in one request.
     */
    suspend fun addArticles(token: String, notebookId: Int, newsIds: List<Int>) =
        call { service.addNewsToNotebook(token, hashMapOf("notebook_id" to notebookId, "news_ids" to newsIds)) }

    suspend fun removeArticles(token: String, notebookId: Int, newsIds: List<Int>) =
        call { service.removeNewsFromNotebook(token, hashMapOf("notebook_id" to notebookId, "news_ids" to newsIds)) }

    suspend fun loadNews(token: String, notebookId: Int, page: Int, limit: Int) =
        call { service.getNewsInNotebook(token, notebookId, page, limit) }
}
