/*
 * Loads words from the server into LiveData for the word list screen, and turns server words into
 * WordReview rows. Each fetch starts a coroutine in viewModelScope and runs the blocking Retrofit
 * call on the IO dispatcher. It then sets the result on the main thread into a private
 * MutableLiveData, which the getters expose read-only. A thrown exception and a response without a
 * body both end as null. toWordReviewList is a pure mapping that the screen calls on the words it
 * receives.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import android.content.Context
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
import mobi.belmevex.easygerman.model.word.slug.Word
import mobi.belmevex.easygerman.model.word.slug.WordPacks
import mobi.belmevex.easygerman.model.word.slug.WordSlug

/**
 * The server's words for the word list screen: a word pack, the user's learning words, and a
 * dictionary lookup for a word without meaning. A failed request posts null.
 */
class WordReviewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so a view model that never fetches never creates the service.
     */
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
            // The value is set after withContext returns, back on viewModelScope's main
            // dispatcher, so setValue is allowed here; a failed call sets null rather than keeping
            // the old pack.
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

    fun toWordReviewList(context: Context, language: String, type: String?, words: List<Word>?): List<WordReview> {
        // A null or empty input gives a fresh empty list, never null.
        if (words.isNullOrEmpty()) {
            return ArrayList()
        }

        val wordReviews = ArrayList<WordReview>()
        words.forEach { word ->
            val pronounce = word.content?.pronounce
            val image = word.content?.image
            // A missing status counts as 0.
            val status = word.status ?: 0
            val kindEn = word.content?.kind?.kindEn
            val kindVi = word.content?.kind?.kindVi
            val tranEn = word.content?.translate?.tranEn
            val tranTw = word.content?.translate?.tranTw
            val tranId = word.content?.translate?.tranId
            val tranHi = word.content?.translate?.tranHi
            val tranTh = word.content?.translate?.tranTh
            val tranTl = word.content?.translate?.tranTl
            val tranUk = word.content?.translate?.tranUk
            val tranJa = word.content?.translate?.tranJa
            val tranTr = word.content?.translate?.tranTr
            val exEn = word.content?.example?.exEn
            val exVi = word.content?.example?.exVi
            val gt = word.content?.pluralNoun
            val countableNoun = gt?.w
            val uncountableNoun = gt?.pn
            var trimmedGt: String? = null
            // The plural label is set only when w is non-empty: w "Haus" with pn "Häuser" gives
            // "Haus [Häuser]", with pn null or "" gives "Haus", and w null or "" leaves it null.
            if (countableNoun != null && countableNoun != "") {
                trimmedGt = if(!uncountableNoun.isNullOrEmpty()) {
                    "%s".format("$countableNoun [$uncountableNoun]")
                }else{
                    "%s".format(countableNoun)
                }
            }

            // The translation matching the app language fills the phonetic field. "ru" and unknown
            // codes give null, and "zh-CN" and "zh-TW" share tranTw. A value that is blank after
            // trimming, such as "  ", also becomes null.
            val phonetic = when (language) {
                "uk" -> tranUk
                "th" -> tranTh
                "ru" -> null
                "hi" -> tranHi
                "tr" -> tranTr
                "fil" -> tranTl
                "ja" -> tranJa
                "id" -> tranId
                "vi" -> word.content?.translate?.tranVi
                "en" -> tranEn
                "zh-CN", "zh-TW" -> tranTw
                else -> null
            }?.trim()?.takeIf { it.isNotEmpty() }

            val textOrNull = word.word
            // Words without text are dropped. A null level or id drops the word too:
            // return@forEach ends only this word's lambda before add runs, so the loop goes on
            // with the next word.
            if (textOrNull != null) {
                wordReviews.add(
                    WordReview(
                        textOrNull,
                        word.level ?: return@forEach,
                        pronounce,
                        image,
                        if (language == "vi") kindVi else kindEn,
                        phonetic,
                        if (language == "vi") exVi else exEn,
                        trimmedGt,
                        word.id ?: return@forEach,
                        word.audio,
                        type,
                        status
                    )
                )
            }
        }
        return wordReviews
    }

    /** [callback] says whether an answer came. */
    fun searchDictionary(language: String, type: String, keyword: String, page: Int, limit: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val body = withContext(Dispatchers.IO) {
                runCatching { DictionaryRepository().service.searchWord(language, keyword, type, page, limit).execute().body() }.getOrNull()
            }
            // The raw body is parsed by Gson into a DictWordFaztaa; a failed request sets null.
            dictResult.value = body?.let { Gson().fromJson(it, DictWordFaztaa::class.java) }
            // The callback runs after dictResult is set, so a caller reading getDictResult inside
            // it sees the new value.
            callback(body != null)
        }
    }
}
