/*
 * Loads German vocabulary data from a remote word API and from local history and review stores,
 * and publishes each result into its own LiveData field. Each network loader builds a Retrofit
 * call through WordApi, enqueues it, and in the callback stores the body, or null when the
 * response is unsuccessful, empty or failed. Learning and review loaders convert raw entries with
 * toLearningReviews into language-specific WordReview items. Without a user ID, learning phases
 * and review lists come from WordReviewDao instead. Each load overwrites its field, so observers
 * see only the latest result, with null meaning nothing usable arrived.
 */
package mobi.belmevex.easygerman.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.launchOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.api.word.WordApi
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.explore.LearningPhases
import mobi.belmevex.easygerman.model.learning.ListWordLearning
import mobi.belmevex.easygerman.model.learning.WordLearning
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.tips.Tip
import mobi.belmevex.easygerman.model.word.slug.Word
import mobi.belmevex.easygerman.model.word.slug.WordSlug
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tips.network.TipRepository

class WordViewModel2 : ViewModel() {
    private val wordApi = WordApi()
    private val tipRepository = TipRepository()
    private var wordCache = MutableLiveData<Any>()

    /**
     * Each public field below holds the latest result of one loader. A null value means that load
     * failed or returned no usable body, so observers must handle null separately from an empty
     * list.
     */
    val wordDetail = MutableLiveData<Word?>()
    val wordBySlug = MutableLiveData<WordSlug?>()
    val categoryWords = MutableLiveData<List<WordReview>?>()
    val levelWords = MutableLiveData<List<Word>?>()
    val historyWords = MutableLiveData<List<String?>>()
    val selectedIndex = MutableLiveData<Int>()
    val tip = MutableLiveData<Tip?>()
    val tokenResult = MutableLiveData<Boolean?>()
    val learningWords = MutableLiveData<List<WordReview>?>()
    val learningPhases = MutableLiveData<LearningPhases?>()
    val wordReviews = MutableLiveData<List<WordReview>?>()


    fun loadCategoryWords(category: String?, sort: Int, limit: Int, offset: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Enqueue returns at once and the response arrives later in the callback, so the
                // IO context covers only building and queuing the call, not waiting for the reply.
                wordApi.getCategoryWords(category, sort, limit, offset)?.enqueue(object : Callback<List<WordReview>?> {
                    override fun onResponse(
                        call: Call<List<WordReview>?>,
                        response: Response<List<WordReview>?>
                    ) {
                        // The callbacks assign through value, which LiveData allows only on the
                        // main thread, so these handlers depend on Retrofit delivering callbacks
                        // there, as it does on Android by default.
                        if (response.isSuccessful && response.body() != null) {
                            categoryWords.value = response.body()
                        } else {
                            categoryWords.value = null
                        }
                    }

                    override fun onFailure(call: Call<List<WordReview>?>, t: Throwable) {
                        categoryWords.value = null
                    }
                })
            }
        }
    }

    fun loadWordDetail(language: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                wordApi.getWordDetail(language)?.enqueue(object : Callback<Word?> {
                    override fun onResponse(call: Call<Word?>, response: Response<Word?>) {
                        if (response.isSuccessful && response.body() != null) {
                            wordDetail.value = response.body()
                        } else {
                            wordDetail.value = null
                        }
                    }

                    override fun onFailure(call: Call<Word?>, t: Throwable) {
                        wordDetail.value = null
                    }
                })
            }
        }
    }

    fun loadLearningWords(lang: String, token: String, limit: Int, offset: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The language is not sent to the server. It only picks which translated fields
                // toLearningReviews copies from each entry.
                wordApi.getLearningWords(token, limit, offset)?.enqueue(object : Callback<ListWordLearning?> {
                    override fun onResponse(
                        call: Call<ListWordLearning?>,
                        response: Response<ListWordLearning?>
                    ) {
                        // A successful body whose data list is null or empty still yields an empty
                        // list here rather than null, because toLearningReviews returns an empty
                        // list for such input.
                        if (response.isSuccessful && response.body() != null) {
                            learningWords.value = toLearningReviews(lang, response.body()?.data)
                        } else {
                            learningWords.value = null
                        }
                    }

                    override fun onFailure(call: Call<ListWordLearning?>, t: Throwable) {
                        learningWords.value = null
                    }
                })
            }
        }
    }

    fun loadWordBySlug(lang: String?, slug: String, level: Int, userID: Int) {
        launchOnMain(viewModelScope) {
            // The slug, level and user ID travel as a WordSlug request object, and the server's
            // answer comes back in the same type.
            wordApi.getWordBySlug(lang, WordSlug(slug, level, userID))?.enqueue(object : Callback<WordSlug?> {
                override fun onResponse(
                    call: Call<WordSlug?>,
                    response: Response<WordSlug?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        wordBySlug.value = response.body()
                    } else {
                        wordBySlug.value = null
                    }
                }

                override fun onFailure(call: Call<WordSlug?>, t: Throwable) {
                    wordBySlug.value = null
                }
            })
        }
    }

    fun verifyToken(
        language: String,
        type: String,
        key: String,
        tokenID: Int,
        offset: Int,
        callAPICallBack: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            wordApi.verifyToken(language, type, key, tokenID, offset)?.enqueue(object : Callback<Boolean?> {
                override fun onResponse(
                    call: Call<Boolean?>,
                    response: Response<Boolean?>
                ) {
                    // The callback reports whether a usable answer arrived, not the answer itself.
                    // A successful response with body false sets tokenResult to false yet still
                    // invokes the callback with true. Failures, error codes and empty bodies all
                    // clear tokenResult and pass false.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            tokenResult.value = response.body()
                            callAPICallBack.invoke(true)
                        } else {
                            tokenResult.value = null
                            callAPICallBack.invoke(false)
                        }
                    } else {
                        tokenResult.value = null
                        callAPICallBack.invoke(false)
                    }
                }

                override fun onFailure(call: Call<Boolean?>, t: Throwable) {
                    tokenResult.value = null
                    callAPICallBack.invoke(false)
                }
            })
        }
    }

    /**
     * Uses value, so it must be called from the main thread.
     */
    fun selectIndex(index: Int) {
        selectedIndex.value = index
    }

    /**
     * Builds one WordReview per entry, preferring the attached word over the note. Entries with
     * neither, or missing the required name or id, are dropped, so the result can be shorter than
     * the input and is empty for a null or empty list.
     */
    fun toLearningReviews(language: String, words: List<WordLearning?>?): List<WordReview> {
        val wordReviews = ArrayList<WordReview>()
        if (!words.isNullOrEmpty()) {
            for (i in words.indices) {
                if (words[i]?.word == null && words[i]?.note == null) {
                    continue
                }

                var wordReview = WordReview()
                val w = words[i]?.word
                val n = words[i]?.note
                val source = words[i]?.source
                val status = words[i]?.status

                val phonetic: String
                val image: String
                val kind: String
                var phoneticMean: String
                val example: String
                val gt: String

                if (w != null) {

                    phonetic = w.content?.pronounce ?: ""
                    image = w.content?.image ?: ""
                    // Only "vi" gets Vietnamese kind and example text. Every other language,
                    // including Chinese, falls back to the English fields.
                    kind = if (language == "vi") {
                        w.content?.kind?.kindVi ?: ""
                    } else {
                        w.content?.kind?.kindEn ?: ""
                    }
                    // English is the default translation and is then overwritten for Chinese and
                    // Vietnamese. For "zh-CN" or "zh-TW" the value becomes tranTw, and if tranTw
                    // is null the result is an empty string, not the English text.
                    phoneticMean = w.content?.translate?.tranEn ?: ""

                    when (language) {
                        "zh-CN", "zh-TW" -> phoneticMean = w.content?.translate?.tranTw ?: ""
                        "vi" -> phoneticMean = w.content?.translate?.tranVi ?: ""
                    }


                    example = if (language == "vi") {
                        w.content?.example?.exVi ?: ""
                    } else {
                        w.content?.example?.exEn ?: ""
                    }
                    gt = w.content?.gt ?: ""
                    // A word without its text, or (below) without an id, is skipped through
                    // continue, even inside the constructor arguments, so no partial review is
                    // added.
                    val word = w.word ?: continue


                    // A missing level defaults to 1, status to 0 and source to 1. Audio is passed
                    // through unchanged and may be null.
                    wordReview = WordReview(
                        word,
                        w.level ?: 1,
                        phonetic,
                        image,
                        kind,
                        phoneticMean,
                        example,
                        gt,
                        w.id ?: continue,
                        w.audio,
                        status ?: 0,
                        source ?: 1
                    )
                } else {
                    // Note-backed entries have no example or audio, so those become empty strings,
                    // and the note's mean serves as the translation for every language.
                    phonetic = n?.phonetic ?: ""
                    image = n?.image ?: ""
                    kind = (n?.kind ?: "") as String
                    phoneticMean = n?.mean ?: ""
                    gt = n?.gt ?: ""
                    example = ""
                    wordReview = WordReview(
                        n?.name ?: continue,
                        n?.level ?: 1,
                        phonetic,
                        image,
                        kind,
                        phoneticMean,
                        example,
                        gt,
                        n?.id ?: continue,
                        "",
                        status ?: 0,
                        source ?: 1
                    )
                }
                // Every converted entry, whether backed by a word or a note, is tagged with
                // typeRead "word".
                wordReview.typeRead = "word"
                wordReviews.add(wordReview)
            }
        }

        return wordReviews
    }

    fun loadLevelWords(level: Int, part: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                wordApi.getLevelWords(level, part)?.enqueue(object : Callback<List<Word>?> {
                    override fun onResponse(
                        call: Call<List<Word>?>,
                        response: Response<List<Word>?>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            levelWords.value = response.body()
                        } else {
                            levelWords.value = null
                        }
                    }

                    override fun onFailure(call: Call<List<Word>?>, t: Throwable) {
                        levelWords.value = null
                    }
                })
            }
        }
    }

    fun loadHistoryWords() {
        // Reads only the first history page (index 0) and keeps at most its first six words, in
        // stored order. A null page gives an empty list.
        val historyWordPage = HistoryWordDb.getHistoryWordPage(0)?.take(6)?.map { it.word }?.toMutableList()
        // postValue lets this run from any thread, but the database read above still happens on
        // the caller's thread.
        historyWords.postValue(historyWordPage ?: ArrayList())
    }

    fun loadTip(name: String?) {
        // A null name leaves the previous tip in place rather than clearing it.
        name ?: return
        // fetchTip runs on the caller's thread, with no coroutine or dispatcher switch here.
        tip.postValue(tipRepository.fetchTip(name))
    }

    fun loadLearningPhases(reloadNetwork: Boolean, userID: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Without a user the counts come from the local database
                if (userID.isNullOrEmpty()) {
                    // Each count is the size of a full query result. The stored states map to
                    // phases in order: "learned" to learned, "correct" to mastered, "difficult" to
                    // struggled and "practice" to practiced.
                    val learnedSize = WordReviewDao.getWordsByLearnState("learned").size
                    val masteredSize = WordReviewDao.getWordsByLearnState("correct").size
                    val struggledSize = WordReviewDao.getWordsByLearnState("difficult").size
                    val practicedSize = WordReviewDao.getWordsByLearnState("practice").size

                    val phases = LearningPhases(
                        learnedSize,
                        masteredSize,
                        struggledSize,
                        practicedSize
                    )
                    // postValue is needed because this branch runs on an IO thread, unlike the
                    // network callbacks below that assign through value.
                    learningPhases.postValue(phases)
                } else {
                    wordApi.getLearningPhases(userID)?.enqueue(object : Callback<LearningPhases?> {
                        override fun onResponse(
                            call: Call<LearningPhases?>,
                            response: Response<LearningPhases?>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                learningPhases.value = response.body()
                            } else {
                                learningPhases.value = null
                            }
                        }

                        override fun onFailure(call: Call<LearningPhases?>, t: Throwable) {
                            learningPhases.value = null
                        }
                    })
                }
            }
        }
    }

    fun loadWordReviews(
        lang: String,
        reloadNetwork: Boolean,
        userID: String?,
        option: String,
        limit: Int,
        offset: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // Without a user the words come from the local database
                if (userID.isNullOrEmpty()) {
                    // The option string is used directly as the stored learn state, such as the
                    // four counted in loadLearningPhases. Limit, offset and lang play no part on
                    // this local path.
                    val words = WordReviewDao.getWordsByLearnState(option)
                    val wordReview = words!!.map { WordReview(it) }
                    wordReviews.postValue(wordReview)
                } else {
                    wordApi.getWordReviews(userID, option, limit, offset)
                        ?.enqueue(object : Callback<ListWordLearning?> {
                            override fun onResponse(
                                call: Call<ListWordLearning?>,
                                response: Response<ListWordLearning?>
                            ) {
                                // Unlike loadLearningWords, this also requires the data list
                                // itself to be present. A body without data therefore clears
                                // wordReviews to null instead of publishing an empty list.
                                if (response.isSuccessful && response.body()?.data != null) {
                                    wordReviews.value =
                                        toLearningReviews(
                                            lang,
                                            response.body()?.data
                                        )
                                } else {
                                    wordReviews.value = null
                                }
                            }

                            override fun onFailure(call: Call<ListWordLearning?>, t: Throwable) {
                                wordReviews.value = null
                            }
                        })
                }
            }
        }
    }
}
