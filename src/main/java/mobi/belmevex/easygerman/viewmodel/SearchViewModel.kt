/*
 * Runs dictionary search for one screen: text typed into a TextView goes to search, which drops
 * pending work, refreshes the three database helpers and starts word, example, grammar and image
 * lookups that publish into LiveData. A separate SearchView path turns typed text into suggestion
 * lists and saves submitted text to history. Both paths write the shared searchText, and every
 * lookup method reads it, so a lookup uses whatever text was set last. queryDisposable is also
 * shared: a new search, OCR lookup or suggestion request clears it, so only subscriptions from the
 * latest request deliver results. Image search asks the repository first and, on error or an empty
 * list, falls back to pulling URLs out of an HTML page with a regex taken from preferences.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.language.SuggestionProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.api.dictionary.offline.GGImageAPI
import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase
import mobi.belmevex.easygerman.database.dictionary.utils.GetExampleHelper
import mobi.belmevex.easygerman.database.dictionary.utils.GetGrammarHelper
import mobi.belmevex.easygerman.database.dictionary.utils.GetWordHelper
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.app.DateHelper
import mobi.belmevex.easygerman.util.app.GlobalHelperKT
import mobi.belmevex.easygerman.util.language.HskStringHelper
import network.HttpClientHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.regex.Pattern

class SearchViewModel(application: Application) : BaseViewModel(application) {
    private val dictionaryRepository: DictionaryRepository = DictionaryRepository()
    /**
     * Fixed when the ViewModel is built from the language code current at that moment; this
     * instance keeps that database even if the preference changes later.
     */
    private val databaseName: String =
        GlobalHelperKT.getDbName(preferenceHelper.getCurrentLanguageCode())

    private var dictionaryDatabase: DictionarySQLiteDatabase =
        DictionarySQLiteDatabase.getInstance(application.applicationContext, databaseName)
    /**
     * Written raw by both listeners and by getWordOCR; search() replaces it with the escaped query
     * before starting any lookup.
     */
    var searchText: String = ""

    /**
     * Set only by search(): true once a non-blank query has started its lookups, false after a
     * blank one.
     */
    var isImageSearching = false
    var isOnlineSearch = false
    var langQuery: String? = null

    val getWordHelper: GetWordHelper
    val getExampleHelper: GetExampleHelper
    val getGrammarHelper: GetGrammarHelper
    private var ggAPI: GGImageAPI? = null
    private var imageCall: Call<String>? = null
    /**
     * Holds the subscriptions of the current request only; the TextView stream is added to
     * disposable instead, so clearing this one leaves that stream running.
     */
    private val queryDisposable: CompositeDisposable = CompositeDisposable()
    var wordsSearchResult: MutableLiveData<List<Word>> = MutableLiveData()
    private val examplesSearchResult: MutableLiveData<List<Example>> = MutableLiveData()
    private val grammarsSearchResult: MutableLiveData<List<Grammar>> = MutableLiveData()
    private val imageSearchResult: MutableLiveData<List<String>> = MutableLiveData()
    val wordAnalyticsResult: MutableLiveData<List<Word>> = MutableLiveData()
    val wordSuggestResult: MutableLiveData<List<String>> = MutableLiveData()

    private var queryChangeListener: StringCallback? = null
    /** The text last submitted (a tapped suggestion is submitted at once): it gets no suggestion list. */
    private var submittedText: String? = null

    /**
     * Runs after the property initializers above, so dictionaryDatabase is already set when the
     * helpers are taken from it.
     */
    init {
        getWordHelper = dictionaryDatabase.getGetWordHelper()
        getExampleHelper = dictionaryDatabase.getGetExampleHelper()
        getGrammarHelper = dictionaryDatabase.getGetGrammarHelper()
    }

    val quickSuggest = SuggestionProvider(context)

    /**
     * Called at the start of each search, before any helper query for the new text is issued.
     */
    private fun refreshAll() {
        getWordHelper.refresh()
        getExampleHelper.refresh()
        getGrammarHelper.refresh()
    }

    /**
     * Clearing and cancelling come first, so results from an older query cannot land after the new
     * one starts; the listener gets the trimmed text, while searchText keeps the untrimmed,
     * escaped text, e.g. " Haus " is searched with its spaces, and "   " only resets results.
     */
    private fun search(query: String) {
        queryDisposable.clear()
        imageCall?.cancel()
        refreshAll()
        queryChangeListener?.execute(query.trim())

        if (query.trim().isEmpty()) {
            isImageSearching = false
            resetResult()
        } else {
            isImageSearching = true
            searchText = HskStringHelper.replaceEscapeCharacter(query)
            searchWord()
            searchExample()
            searchGrammar()
            searchImage()
        }
    }

    /**
     * An error and an empty list take the same fallback route; a non-empty list is published
     * directly and the fallback never runs.
     */
    private fun searchImage() {
        val single = dictionaryRepository.searchBingImage(searchText)
        single.applyScheduler({
            tryToSearchImageAgain()
        }, { response ->
            if (response.isNotEmpty()) {
                imageSearchResult.value = response
            } else {
                tryToSearchImageAgain()
            }
        }, queryDisposable)
    }

    /**
     * The SearchView text is wrapped in a BehaviorSubject, so a late subscriber still gets the
     * latest text. Only text changes are emitted; a submit clears the suggestions, saves history
     * unless the text contains Vietnamese, and returns true, which marks the submit as handled.
     */
    private fun searchTextFromSearchView(searchView: SearchView?): Observable<String> {
        val subject: BehaviorSubject<String> = BehaviorSubject.create()

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query ?: ""
                // Recorded so that a suggestion list computed for this same text, if it arrives
                // after the submit, is dropped in observeSearchView.
                submittedText = searchText
                wordSuggestResult.postValue(arrayListOf())
                if (!HskStringHelper.containVietnamese(searchText)) {
                    HistoryWordDb.saveHistoryWord(
                        HistoryWord(
                            -1,
                            searchText,
                            DateHelper.date2String(null)
                        )
                    )
                }

                try {
                    // An IllegalStateException thrown while clearing focus is swallowed, so the
                    // submit still returns true.
                    searchView.clearFocus()
                } catch (e: IllegalStateException) {

                }

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // A change that repeats the submitted text keeps the marker: after submitting
                    // "Haus", a change reporting "Haus" keeps it, while typing "Hause" clears it
                    // and suggestions resume.
                    if (newText != submittedText) submittedText = null
                    searchText = newText
                    subject.onNext(searchText)
                }
                return true
            }
        })

        return subject
    }

    // Fallback image search: extracts image URLs from the HTML result page
    private fun tryToSearchImageAgain() {
        // Built on first use and then reused for every later fallback search.
        if (ggAPI == null) {
            ggAPI = Retrofit.Builder()
                .baseUrl("https://www.google.com/")
                .client(HttpClientHolder.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(GGImageAPI::class.java)
        }

        var results: ArrayList<String> = arrayListOf()

        // This Retrofit call is not added to queryDisposable. It is kept in imageCall, and a new
        // search cancels it.
        // Retrofit runs these callbacks on the main thread on Android, which lets them set .value
        // directly.
        val call = ggAPI?.getHTMLImageString(searchText)
        // Kept so the next search() can cancel this request.
        imageCall = call
        call?.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // A cancelled request means a newer search has started, so it publishes nothing;
                // any other failure publishes the empty list.
                if (call.isCanceled) return
                imageSearchResult.value = results
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Calling toString() on a null body gives the text "null", so the !! below never
                // throws.
                val htmlString: String? = response.body().toString()
                val matcher = Pattern.compile(preferenceHelper.getGgImagePattern())
                    .matcher(htmlString!!)

                // Collects capture group 1 of each match, stopping at 24 URLs; with 30 matches the
                // first 24 are kept, and a match whose group is null is skipped without counting.
                while (matcher.find()) {
                    if (results.size < 24) {
                        matcher.group(1)?.let { results.add(it) }
                    } else {
                        break

                    }
                }

                imageSearchResult.value = results

            }
        })
    }

    fun getExampleResult(): MutableLiveData<List<Example>> {
        return examplesSearchResult
    }

    fun getGrammarResult(): MutableLiveData<List<Grammar>> {
        return grammarsSearchResult
    }

    fun getImageResult(): MutableLiveData<List<String>> {
        return imageSearchResult
    }

    fun getWordResult(): MutableLiveData<List<Word>> {
        return wordsSearchResult
    }

    /**
     * Replaces any pending lookups with a single word lookup for this text; it has no error
     * handler, and the example, grammar and image results keep their old values.
     */
    fun getWordOCR(searchText: String) {
        queryDisposable.clear()
        this.searchText = searchText
        val disposable = getWordHelper.getWordOCR(searchText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> wordsSearchResult.postValue(t) }

        queryDisposable.add(disposable)
    }

    /**
     * Each text change clears queryDisposable, which cancels earlier suggestion work and also any
     * search lookups still running; the suggestion list is computed off the main thread and posted
     * only if the text is not the one just submitted.
     */
    fun observeSearchView(searchView: SearchView) {
        searchTextFromSearchView(searchView).applyScheduler(onSuccess = { result ->
            queryDisposable.clear()

            createSingle {
                quickSuggest.suggest(result) as List<String>
            }.applyScheduler(onSuccess = {
                if (result != submittedText) wordSuggestResult.postValue(it)
            }, dispose = queryDisposable)
        })
    }

    /**
     * Every text change, one keystroke at a time, runs a full search; lang is stored in langQuery
     * and is not read anywhere in this class.
     */
    fun observeTextView(textView: TextView, lang: String?) {
        langQuery = lang

        val subject: BehaviorSubject<String> = BehaviorSubject.create()

        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    searchText = s.toString()
                    subject.onNext(searchText)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Kept in disposable, not queryDisposable, because search() clears queryDisposable at its
        // start and would otherwise cancel this stream.
        disposable.add(subject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> search(t) })
    }

    /**
     * Runs on the IO dispatcher; the report is tagged "vi" only when the language code is exactly
     * "vi", and "en" for every other code.
     */
    fun reportWord(content: String, wordReport: WordReportDF.WordReport) {
        viewModelScope.launch(Dispatchers.IO) {
            wordReport.setContent(content)
            wordReport.setLanguage(if (preferenceHelper.getCurrentLanguageCode() != "vi") "en" else "vi")
            dictionaryRepository.reportErrorWord(wordReport)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; suggestions and wordAnalyticsResult are
     * not cleared.
     */
    fun resetResult() {
        wordsSearchResult.value = null
        grammarsSearchResult.value = null
        examplesSearchResult.value = null
        imageSearchResult.value = null
    }

    /**
     * Re-runs search with the current searchText, which after a search is the escaped text.
     */
    fun searchAgain() {
        search(searchText)
    }

    /**
     * A region-style code keeps only its lowercased second part, e.g. "pt-BR" becomes "br"; a code
     * without "-" is passed as it is. An error publishes null.
     */
    fun searchExample() {
        var languageCode = preferenceHelper.getCurrentLanguageCode()

        if (languageCode.contains("-")) {
            languageCode = languageCode.split("-")[1].lowercase()
        }
        val disposable = getExampleHelper.searchExampleObservable(
            searchText,
            languageCode,
            DEFAULT_LIMIT
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t -> examplesSearchResult.value = t },
                { examplesSearchResult.value = null })
        queryDisposable.add(disposable)
    }

    /**
     * Pages by the grammar helper's current offset and has no error handler, so an error leaves
     * the previous grammar list in place.
     */
    fun searchGrammar() {
        val disposable = getGrammarHelper.getGrammarByLatinObservable(
            searchText,
            getGrammarHelper.offset,
            DEFAULT_LIMIT
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> grammarsSearchResult.value = t }
        queryDisposable.add(disposable)
    }

    /**
     * Uses the same language-code reduction as searchExample.
     */
    fun searchWord() {
        var languageCode = preferenceHelper.getCurrentLanguageCode()

        if (languageCode.contains("-")) {
            languageCode = languageCode.split("-")[1].lowercase()
        }

        val limit = DEFAULT_LIMIT
        val disposable = getWordHelper.searchWordObservable(searchText, limit, languageCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                val words: ArrayList<Word> = arrayListOf()

                var index = 0
                // Each emitted list is a group of words: all groups are flattened in order, and
                // each group is passed to updateOffset with its position; e.g. groups of 3 and 2
                // give 5 words, updateOffset(group0, 0) and updateOffset(group1, 1).
                t.forEach {
                    words.addAll(it)
                    getWordHelper.updateOffset(it, index++)
                }

                wordsSearchResult.value = words
            }, {
                // On error an empty list is published, not null, so observers see "no words"
                // rather than a reset.
                wordsSearchResult.value = arrayListOf()
            })
        queryDisposable.add(disposable)
    }

    fun setQueryChangeListener(queryChangeListener: StringCallback) {
        this.queryChangeListener = queryChangeListener
    }

    /**
     * DEFAULT_LIMIT is the page size passed to the word, example and grammar queries; newInstance
     * returns the instance scoped to the owner, so calls with the same owner get the same
     * ViewModel.
     */
    companion object {
        val TYPE_WORD = "word"
        val TYPE_KANJI = "kanji"
        val TYPE_EXAMPLE = "example"
        val TYPE_GRAMMAR = "grammar"

        val DEFAULT_LIMIT = 25

        fun newInstance(owner: ViewModelStoreOwner): SearchViewModel =
            ViewModelProvider(owner)[SearchViewModel::class.java]
    }
}
