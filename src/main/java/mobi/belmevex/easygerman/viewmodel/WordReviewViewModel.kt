package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.api.word.WordApi
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.faztaa.DictWordFaztaa
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.slug.WordPacks
import mobi.belmevex.easygerman.model.word.slug.WordSlug

/**
 * The server's words for the word list screen: a word pack, the user's learning words, and a
 * dictionary lookup for a word without meaning. A failed request posts null.
 */
class WordReviewViewModel(application: Application) : BaseViewModel(application) {
    private val wordApi: WordApi by lazy { BaseRepository(WordApi::class.java).service }
    private val wordPacks = MutableLiveData<WordPacks?>()
    private val learningWords = MutableLiveData<List<WordReview>?>()
    private val dictResult = MutableLiveData<DictWordFaztaa?>()

    fun getWordPacks(): LiveData<WordPacks?> = wordPacks
    fun getLearningWords(): LiveData<List<WordReview>?> = learningWords
    fun getDictResult(): LiveData<DictWordFaztaa?> = dictResult

    /** Asks for [count] words from [page] on, i.e. the whole pack when [count] is its size. */
    fun fetchWordPack(token: String, slug: String, page: Int, count: Int) {
        viewModelScope.launch {
            wordPacks.value = withContext(Dispatchers.IO) {
                runCatching { wordApi.getWordPack(token, WordSlug(slug, page, count)).execute().body() }.getOrNull()
            }
        }
    }

    fun fetchLearningWords(language: String, isPremium: Boolean, token: String, type: String, page: Int, count: Int) {
        viewModelScope.launch {
            learningWords.value = withContext(Dispatchers.IO) {
                runCatching { wordApi.getLearningWords(token, language, isPremium, type, page, count).execute().body() }.getOrNull()
            }
        }
    }

    /** [callback] says whether an answer came. */
    fun searchDictionary(language: String, type: String, keyword: String, page: Int, limit: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val body = withContext(Dispatchers.IO) {
                runCatching { DictionaryRepository().service.searchWord(language, keyword, type, page, limit).execute().body() }.getOrNull()
            }
            dictResult.value = body?.let { Gson().fromJson(it, DictWordFaztaa::class.java) }
            callback(body != null)
        }
    }
}
