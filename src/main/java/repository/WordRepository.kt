/*
 * Notebook sync calls on SyncService, each taking the token first. fetchWords executes its call
 * and folds the reply into a ResultState, addWord returns its Call unrun, and the delete and
 * update calls execute at once and return a Kotlin Result.
 */
package repository

import mobi.belmevex.easygerman.api.sync.SyncService
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.sync.UpdateWord
import mobi.belmevex.easygerman.model.sync.category.AddCategoryRequest
import mobi.belmevex.easygerman.model.sync.category.UpdateCategory
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordRequest
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordResponse
import retrofit2.Call
import state.ResultState

/**
 * The notebook's server calls (categories and their words). The blocking ones run on the caller's
 * thread.
 */
class WordRepository : BaseRepository<SyncService>(SyncService::class.java) {

    /** Creates the category [nameCategory] on the server, or returns it when it exists there. */
    fun fetchWords(token: String, nameCategory: String): ResultState {
        return try {
            val response = service.addCategoryToServer(token, AddCategoryRequest(nameCategory)).execute()
            // Success wraps the body even when it is null; a non-2xx reply gives Error with the
            // HTTP reason phrase from message().
            if (response.isSuccessful) ResultState.Success(response.body()) else ResultState.Error(response.message())
        } catch (e: Exception) {
            // Network or parsing exceptions become Error with the exception's message, which may
            // be null.
            ResultState.Error(e.message)
        }
    }

    /**
     * The caller must execute or enqueue the returned Call.
     */
    fun addWord(token: String, word: AddSingleWordRequest): Call<AddSingleWordResponse>? =
        service.addSingleWordToServer(token, word)

    /**
     * runCatching catches only thrown exceptions: a 4xx or 5xx reply still comes back as a success
     * holding the Response.
     */
    fun deleteWord(token: String, idWord: Int) = runCatching { service.deleteWordServer(token, idWord).execute() }

    fun deleteCategory(token: String, idCategory: Int) =
        runCatching { service.deleteCategoryServer(token, idCategory).execute() }

    fun updateCategory(token: String, categoryUpdate: UpdateCategory) =
        runCatching { service.updateNameCategoryServer(token, categoryUpdate).execute() }

    fun updateWord(token: String, wordUpdate: UpdateWord) =
        runCatching { service.updateNoteServer(token, wordUpdate).execute() }
}
