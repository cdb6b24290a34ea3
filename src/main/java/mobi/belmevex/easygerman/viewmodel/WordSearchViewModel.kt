/*
 * Serves word lookups for the screen. search builds a "query|language" key and answers from an
 * in-memory map when it can. Otherwise it closes and resets the dictionary helpers, cancels any
 * running search, and starts a coroutine that queries one SQLite dictionary on the IO dispatcher,
 * or calls TranslateDirectlyHelper for any other language value. Only the first result list is
 * kept, cached and posted to resultsLiveData, and each post is followed by loadWord, which reads
 * the saved note for the query into wordLiveData. currentKey is shared between search and its
 * coroutine, so a result for a superseded query is cached but never posted.
 */
package mobi.belmevex.easygerman.viewmodel

import mobi.belmevex.easygerman.base.BaseViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.notes.NoteVocabulary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Single
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.TranslateDirectlyHelper
import mobi.belmevex.easygerman.util.app.GlobalHelperKT
import java.util.concurrent.CancellationException

/**
 * Looks up words in the offline dictionaries and caches the results in memory.
 */
class WordSearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Hands back the instance scoped to owner through BaseViewModel.newInstanceSuper, so callers
     * sharing an owner share one cache.
     */
    companion object {
        fun get(owner: ViewModelStoreOwner) =
            BaseViewModel.newInstanceSuper(owner, WordSearchViewModel::class.java)
    }

    private fun resolveDictionaryName() = GlobalHelperKT.getDbName(preferenceHelper.currentLanguageCode)

    // Single placeholder row shown when a search finds nothing
    private fun emptyResult(): MutableList<Word> {
        // The id -1 and empty text mark the row as a placeholder; its content comes from a string
        // resource.
        val word = Word(-1, "", null, null)
        word.contentStr = Word.createContent(context.getString(2131952715))
        return mutableListOf(word)
    }

    /**
     * Each property here is lazy, so any dictionary not yet built is created here before it is
     * closed.
     */
    private fun closeDictionaries() {
        viDictionary.close()
        enDictionary.close()
        zhCnDictionary.close()
        zhTwDictionary.close()
        deDictionary.close()
    }

    /** A new query starts every helper's paging afresh (see GetWordHelper.refresh). */
    private fun resetState() = listOf(viDao, enDao, zhCnDao, zhTwDao).forEach { it.refresh() }

    /**
     * searchJob holds the coroutine of the latest uncached search, and currentKey holds the key
     * most recently passed to search.
     */
    private var searchJob: Job? = null
    private var currentKey: String? = null
    /**
     * Resolved once, on first use, so a later change of language preference does not switch this
     * instance's dictionary file.
     */
    private val viDictionaryName by lazy { resolveDictionaryName() }
    private val viDictionary by lazy { DictionarySQLiteDatabase.newInstance(application.applicationContext, viDictionaryName) }
    private val enDictionary by lazy { DictionarySQLiteDatabase.newInstance(application.applicationContext, "deen.db") }
    private val zhCnDictionary by lazy { DictionarySQLiteDatabase.newInstance(application.applicationContext, "decn.db") }
    private val zhTwDictionary by lazy { DictionarySQLiteDatabase.newInstance(application.applicationContext, "detw.db") }

    val resultsLiveData = MutableLiveData<List<Word>?>()
    val wordLiveData = MutableLiveData<NoteVocabulary?>()

    private val database by lazy { HistoryDatabase(getApplication<Application>().applicationContext) }
    private val noteRepository by lazy { database.noteRepository() }

    private val viDao by lazy { viDictionary.getGetWordHelper() }
    private val enDao by lazy { enDictionary.getGetWordHelper() }
    private val zhCnDao by lazy { zhCnDictionary.getGetWordHelper() }
    private val zhTwDao by lazy { zhTwDictionary.getGetWordHelper() }
    private val deDictionary by lazy { DictionarySQLiteDatabase.newInstance(context, GlobalHelperKT.getDbName("de")) }

    // ─── In-memory word cache ────────────────────────────────────────────────────

    private val wordCache = hashMapOf<String, List<Word>>()

    /**
     * Returns true if the given query+language is already cached in memory.
     * Composite key: "query|language"
     */
    fun isCached(query: String, language: String): Boolean =
        wordCache.containsKey("$query|$language")

    // ─── Notes ──────────────────────────────────────────────────────────────────

    fun saveNote(word: String, note: String) {
        // The first handler receives the error and the second the success. Both post the same
        // NoteVocabulary, so the screen shows the note even when saving fails.
        Single.fromCallable { noteRepository.saveNote(word, note) }.applyScheduler(
            { e ->
                e.printStackTrace()
                wordLiveData.value = NoteVocabulary(word, note)
            },
            { wordLiveData.value = NoteVocabulary(word, note) }
        )
    }

    fun loadWord(word: String) {
        // A failed lookup posts null rather than keeping the previous word's note.
        Single.fromCallable { noteRepository.findNote(word) }.applyScheduler(
            { wordLiveData.value = null },
            { wordLiveData.value = it }
        )
    }

    // ─── Search ─────────────────────────────────────────────────────────────────

    fun search(query: String, language: String) {
        // For example, search("Haus", "en") uses the key "Haus|en".
        val key = "$query|$language"
        currentKey = key

        // A cache hit posts at once and touches no dictionary.
        val cached = wordCache[key]
        if (cached != null) {
            resultsLiveData.value = cached
            loadWord(query)
            return
        }

        closeDictionaries()
        resetState()

        // Cancels the previous search so that only one coroutine runs at a time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val results = withContext(Dispatchers.IO) {
                    searchWordsCoroutine(query, language)
                }
                // Take the translation path when TranslateDirectlyHelper returns null. The outer
                // list is [[]], so firstOrNull gives an empty list rather than null, and an empty
                // list is neither cached nor replaced by the placeholder. A fully empty outer list
                // gets the one-row placeholder instead, and that placeholder is cached.
                val finalResults: List<Word> = results.firstOrNull() ?: emptyResult()

                if (finalResults.isNotEmpty()) {
                    wordCache[key] = finalResults
                }

                // Checked after caching, so a superseded search still fills the cache for a later
                // repeat of its query.
                if (key != currentKey) return@launch

                resultsLiveData.value = finalResults
                loadWord(query)
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not mistaken for a failed search by the handler
                // below.
                throw e
            } catch (e: Exception) {
                // A failure posts the placeholder without caching it, so the same query is retried
                // next time.
                if (key != currentKey) return@launch
                resultsLiveData.value = emptyResult()
            }
        }
    }

    private suspend fun searchWordsCoroutine(query: String, language: String): List<List<Word>> {
        // Each fixed language code selects its own dictionary. Any other value falls through to
        // the translation branch.
        return when (language) {
            "vi" -> viDao.searchWord(query, 5, language, true)
            "en" -> enDao.searchWord(query, 5, language, true)
            "zh-CN" -> zhCnDao.searchWord(query, 5, language, true)
            "zh-TW" -> zhTwDao.searchWord(query, 5, language, true)
            "de" -> deDictionary.getGetWordHelper().searchWord(query, 5, language, true)
            else -> {
                // Starts with one empty inner list because lookUpAndPrepend writes into
                // results.first().
                val results = mutableListOf<MutableList<Word>>(arrayListOf())
                // Mode 0 translates from German into the user's language; any other mode
                // translates the other way.
                if (preferenceHelper.getSearchingMode() == 0) {
                    lookUpAndPrepend(results, query, "de", preferenceHelper.currentLanguageCode)
                } else {
                    lookUpAndPrepend(results, query, preferenceHelper.currentLanguageCode, "de")
                }
                results
            }
        }
    }

    private suspend fun lookUpAndPrepend(
        results: List<MutableList<Word>>,
        query: String,
        sourceLanguage: String,
        targetLanguage: String,
    ): String? {
        // On a null translation, results is left untouched and null is returned.
        val goetheResult = TranslateDirectlyHelper().translate(sourceLanguage, targetLanguage, query) ?: return null
        val word = goetheResult.getAsWord()
        // Both branches leave the translated word first in the list.
        if (results.first().isNotEmpty()) {
            results.first().add(0, word)
        } else {
            results.first().add(word)
        }
        return goetheResult.mean
    }
}
