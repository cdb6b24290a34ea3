/*
 * Exposes word and category operations to the UI, running repository calls off the main thread and
 * publishing some results through LiveData. fetchWords runs the repository on the IO dispatcher
 * inside viewModelScope, then sets wordsLiveData back on the main thread. addWord instead enqueues
 * a Retrofit call and posts the response body, or null, to updateLiveData. The delete and update
 * methods publish nothing, so a caller must fetch again to see their effect.
 */
package mobi.belmevex.easygerman.viewmodel

import repository.WordRepository
import mobi.belmevex.easygerman.base.BaseViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.sync.UpdateWord
import mobi.belmevex.easygerman.model.sync.category.UpdateCategory
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordRequest
import mobi.belmevex.easygerman.model.sync.word.AddSingleWordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import state.ResultState

class WordViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        fun getInstance(owner: ViewModelStoreOwner): WordViewModel {
            return newInstanceSuper(owner, WordViewModel::class.java)
        }
    }

    /**
     * Lazy, so the repository is only built when the first operation needs it.
     */
    private val repository: WordRepository by lazy { createRepository() }
    private val wordsLiveData = MutableLiveData<ResultState?>()
    private val updateLiveData = MutableLiveData<AddSingleWordResponse?>()

    private fun createRepository(): WordRepository {
        return WordRepository()
    }

    /**
     * Hands out the mutable object itself, so observers could also write values into it.
     */
    fun getWordsLiveData(): MutableLiveData<ResultState?> {
        return wordsLiveData
    }
    fun getUpdateLiveData(): MutableLiveData<AddSingleWordResponse?>{
        return updateLiveData
    }

    fun fetchWords(token: String, nameCategory: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                 repository.fetchWords(token, nameCategory)
            }
            // Plain assignment works here because execution returns to viewModelScope's main
            // dispatcher after withContext finishes.
            wordsLiveData.value = result
        }
    }

    fun addWord(accToken: String, word: AddSingleWordRequest){
        // If the repository returns null, nothing is enqueued and updateLiveData never changes, so
        // observers get no signal at all.
        val call = repository.addWord(accToken, word)
        call?.enqueue(object : Callback<AddSingleWordResponse>{
            override fun onResponse(call: Call<AddSingleWordResponse>, response: Response<AddSingleWordResponse>) {
                // An error status, an empty body and a network failure all post null, so observers
                // cannot tell them apart; postValue may merge rapid posts into only the last.
                if(response.isSuccessful){
                    if(response.body() != null){
                        updateLiveData.postValue(response.body())
                    } else {
                        updateLiveData.postValue(null)
                    }
                }else {
                    updateLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<AddSingleWordResponse>, t: Throwable) {
                updateLiveData.postValue(null)
            }
        })
    }

    /**
     * The repository result is discarded, and the work is cancelled if the view model is cleared
     * first.
     */
    fun deleteWord(token: String, idWord: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteWord(token, idWord)
            }
        }
    }

    fun deleteCategory(token: String, idCategory: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteCategory(token, idCategory)
            }
        }
    }

    fun updateCategory(token: String, categoryUpdate: UpdateCategory) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.updateCategory(token, categoryUpdate)
            }
        }
    }

    fun updateWord(token: String, wordUpdate: UpdateWord) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.updateWord(token, wordUpdate)
            }
        }
    }
}
