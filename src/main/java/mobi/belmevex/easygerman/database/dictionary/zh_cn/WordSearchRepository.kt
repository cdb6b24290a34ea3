/*
 * Looks up dictionary words and returns them grouped as a list of word lists. Results come either
 * from a paged online source or from a local SQLite full-text table, and an online lookup is added
 * to both. lookupWords picks the path: local tables only for a premium user whose offline check
 * passes while no network is available. Cursor rows become Word objects in
 * readWordWithConjugation, which may also query a grammar database. An online hit is always put at
 * the front of the last inner list. The online page number comes from resultOffset, which reset
 * sets back to zero, and searchAsync wraps an exact local lookup in an RxJava Single.
 */
package mobi.belmevex.easygerman.database.dictionary.zh_cn

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import favorite.FavoriteChecker
import app.data.grammar.GrammarDatabaseHelper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.faztaa.Conj
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.NetworkUtils
import pager.Pager
import repository.DictionarySource
import search.GoetheSearch
import app.language.HtmlText

/**
 * Dictionary word search over the local SQLite tables ("devi" / "vide"),
 * the paged online source and an online lookup of the searched word.
 */
class WordSearchRepository(private val sqliteOpenHelper: SQLiteOpenHelper, private val context: Context) : DictionarySource {
    /**
     * Supplies the language mode, which picks the table and the lookup direction, and the stored
     * user, whose premium flag decides the search path.
     */
    private val prefs: AppPreferences = AppPreferences(context, "eup.mobi.germannews")
    /**
     * Fetches pages of the online source in searchAllSources.
     */
    private val pager = Pager()

    // State holders
    private var resultOffset: Int = 0
    private var hasMore: Boolean = true

    /**
     * The devi table is used when the language mode is 0, and it is the only table whose "snym"
     * synonym column is read.
     */
    private val deviTable: String = "devi"
    private val videTable: String = "vide"

    /**
     * Add search result word to word list
     */
    private fun prependWord(wordList: MutableList<MutableList<Word>>, result: GoetheSearch.SearchResult?) {
        if (result == null || result.word == null) return
        // last() throws on an empty outer list, so every caller adds one inner list before calling
        // this.
        val currentList = wordList.last()

        // Both branches leave the word at index 0, since adding to an empty list and inserting at
        // 0 give the same result.
        if (currentList.isEmpty()) {
            currentList.add(result.word!!)
        } else {
            currentList.add(0, result.word!!)
        }
    }

    /**
     * Add custom search word to word list
     */
    private suspend fun appendLookedUpWord(
        wordList: MutableList<MutableList<Word>>,
        text: String, source: String, target: String
    ): String? {
        // A null search result returns null and leaves the list unchanged.
        val onlineSearch = GoetheSearch().search(source, target, text) ?: return null
        if (onlineSearch.word != null) {
            val currentList = wordList.last()

            if (currentList.isNotEmpty()) {
                currentList.add(0, onlineSearch.word)
            } else {
                currentList.add(onlineSearch.word)
            }
            // The translation is returned only when a word was inserted, but lookupWords ignores
            // it.
            return onlineSearch.translation
        }
        return null
    }

    /**
     * Create a Word object and attach Conjugation if needed.
     */
    @SuppressLint("Range")
    private suspend fun readWordWithConjugation(cursor: Cursor, tableName: String): Word? {
        var word: Word?

        // Read Conjugation
        val wordIndex = cursor.getColumnIndex("word")
        // A row without a "word" column gives null, and callers skip it.
        if (wordIndex < 0) return null
        val wordText = cursor.getString(wordIndex)
        val conjTense = cursor.getColumnIndex(
            "word_grammar"
        )
        val conjData: String? =
            if (cursor.isNull(conjTense)) null else cursor.getString(conjTense)
        // A null JSON string makes Gson return null, so conj stays null and no conjugations are
        // loaded.
        val conj = Gson().fromJson(conjData, Conj::class.java)
        var conjDataList: List<Word>? = null
        // The grammar database is queried only when the parsed conj field equals 1.
        if (conj != null && conj.conj == 1) {
            conjDataList = loadDictionaryEntry(context, wordText)
        }

        val idIndex = cursor.getColumnIndex("id")
        // A missing id column also drops the row, even after the grammar query has run.
        if (idIndex < 0) return null
        val wordId = cursor.getInt(idIndex)

        // Read data
        val wordPro = cursor.getColumnIndex("pronounce")
        val wordProText: String? =
            if (cursor.isNull(wordPro)) null else cursor.getString(wordPro)
        val wordMean = cursor.getColumnIndex("keyword")
        val wordMeanText: String? =
            if (cursor.isNull(wordMean)) null else cursor.getString(wordMean)
        var wordSyno: String? = null
        if (tableName == deviTable) {
            val wordSynd = cursor.getColumnIndex("snym")
            wordSyno = if (cursor.isNull(wordSynd)) null else cursor.getString(wordSynd)
        }
        val sentence = cursor.getColumnIndex("content")
        val sentenceText = if (cursor.isNull(sentence)) null else cursor.getString(sentence)
        // Any table other than vide counts as devi mode.
        val isDeviMode = tableName != videTable

        val wordFamily = cursor.getColumnIndex("word_family")
        val wordFamilyText = if (cursor.isNull(wordFamily)) null else cursor.getString(wordFamily)

        val wordConj = cursor.getColumnIndex("conjugation")
        val wordConjText = if (cursor.isNull(wordConj)) null else cursor.getString(wordConj)

        // The same "conjugation" column is read a second time and parsed as AdjN, so Word gets
        // both the raw text and the parsed object.
        val wordConjAdjective = cursor.getColumnIndex("conjugation")
        val adjectiveJsonString = if (cursor.isNull(wordConjAdjective)) null else cursor.getString(wordConjAdjective)
        val adjectiveEntry = Gson().fromJson(adjectiveJsonString, AdjN::class.java)

        word = Word(
            wordId,
            wordText,
            wordMeanText,
            wordProText,
            null,
            null,
            wordSyno,
            sentenceText,
            isDeviMode,
            wordFamilyText,
            wordConjText,
            conj,
            adjectiveEntry
        )

        // Add conjugation
        if (conjDataList != null) {
            // The conjugation list is attached only when the grammar query ran and returned a
            // list.
            word.setConjugationData(conjDataList)
        }
        return word
    }

    /**
     * Loads the conjugation data of the word on Dispatchers.IO.
     */
    private suspend fun loadDictionaryEntry(context: Context, word: String): List<Word>? {
        return withContext(Dispatchers.IO) {
            // A new helper is created for every word that needs conjugations.
            val helper = GrammarDatabaseHelper(context)
            helper.queryConjugations(word)
        }
    }

    /**
     * Executes a local SQLite query and returns the result list.
     * Always switches to Dispatchers.IO.
     */
    @SuppressLint("Range")
    private suspend fun runRawQuery(query: String, tableName: String): MutableList<Word> {
        return withContext(Dispatchers.IO) {
            val result = mutableListOf<Word>()
            // An SQLiteException is only printed, and the words collected so far are still
            // returned, possibly none.
            try {
                val db = sqliteOpenHelper.readableDatabase
                val cursor = db.rawQuery(query, null)
                if (cursor.moveToFirst()) {
                    do {
                        // Build word object
                        readWordWithConjugation(cursor, tableName)?.let {
                            result.add(it)
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
            result
        }
    }

    /**
     * Searches the local table of the current language mode.
     * Returns null when no word was found.
     *
     * @param query Text matched against the word column.
     * @param fromOffset Offset of the current batch.
     * @param keyword Searched keyword.
     */
    private suspend fun searchWithTable(
        query: String,
        fromOffset: Int,
        keyword: String
    ): MutableList<MutableList<Word>>? {
        val wordList = mutableListOf<MutableList<Word>>()
        // A language mode of 0 selects devi, and every other value selects vide.
        val tableName = if (prefs.getLanguageMode() == 0) deviTable else videTable

        // MATCH with a trailing asterisk is a full-text prefix search, and single quotes are
        // doubled to escape the literal, so geh'en becomes 'geh''en*'. At most 10 rows are
        // returned.
        val searchQuery =
            "SELECT * FROM " + tableName + " WHERE word MATCH '" + query.replace("'", "''") + "*'" +
            " LIMIT 10"
        val dics = runRawQuery(searchQuery, tableName)
        wordList.add(dics)

        // The result holds a single inner list, or is null when that list is empty, so lookupWords
        // can put an empty group in its place.
        return if (wordList.last()
                .isEmpty()
        ) null else wordList
    }

    @Suppress("SameParameterValue")
    private suspend fun searchAllSources(
        query: String,
        keyword: String,
        isPrefixSearch: Boolean,
        query5: String
    ): MutableList<MutableList<Word>> {
        val source: String
        val target: String
        val mode: String
        // A full (non-prefix) search goes from keyword to German in vide mode when the language
        // mode equals that flag or the query is special. Every other case goes from German to
        // keyword in devi mode.
        if (!isPrefixSearch && (prefs.getLanguageMode() == AppHelper.PositionFlags.instance.one || HtmlText.isSpecial(
                query,
            ))
        ) {
            mode = videTable
            source = keyword
            target = "de"
        } else {
            mode = deviTable
            source = "de"
            target = keyword
        }

        // Start the online lookup while the page is fetched
        val wordList: MutableList<MutableList<Word>> = mutableListOf()
        // The deferred lookup is started before the page fetch so both run at the same time.
        val lookup = GoetheSearch.searchDeferred(source, target, query5)
        // Prefix searches fetch 5 entries and full searches fetch 50.
        val limit = if (isPrefixSearch) 5 else 50
        // The page number is 1-based in steps of 50: an offset of 0 gives page 1, and an offset of
        // 100 gives page 3.
        val currentPage = resultOffset / 50 + 1
        val dicsVide = pager.fetchPage(
            query, mode, keyword, currentPage, limit, !isPrefixSearch
        )
        wordList.add(dicsVide)

        // true if the fetched words already contain a match, so the lookup is not needed
        val flatList = wordList.flatten()
        // Prefix searches test for a partial match and full searches test for an exact match in
        // the fetched words.
        val exactMatchFound = if (isPrefixSearch) HtmlText.matchesPartial(
            query, flatList
        )
        else HtmlText.matchesExact(query, flatList)

        if (exactMatchFound) {
            // A match already in the page makes the online result unnecessary, so the lookup is
            // cancelled.
            lookup.cancel()
        } else {
            // Otherwise the code waits for the lookup, and any word it finds goes to the front of
            // the page.
            val searchResult = lookup.await()
            prependWord(wordList, searchResult)
        }

        return wordList
    }

    /**
     * Restores the paging state so the next search starts at page 1.
     */
    fun reset() {
        resultOffset = 0
        hasMore = true
    }

    /**
     * Looks up the exact word in the "devi" table.
     *
     * Emits the found words (possibly empty) through [emitter],
     * or the SQLiteException through emitter.onError.
     */
    private fun subscribeSearch(
        query: String,
        emitter: SingleEmitter<List<Word>>
    ) {
        // Each call starts its own scope on the IO dispatcher, and disposal is handled only by the
        // isDisposed checks before emitting.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val wordList = mutableListOf<Word>()

                // The word is bound as a ? argument, so unlike searchWithTable no quote escaping
                // is needed. The match is exact and returns at most one row.
                val q = "SELECT * FROM " + deviTable +
                        " WHERE word = ?" +
                        " LIMIT 1"

                val dbToUse = sqliteOpenHelper
                val db: SQLiteDatabase = dbToUse.readableDatabase
                // use closes the cursor even when reading a row throws.
                db.rawQuery(q, arrayOf(query)).use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val table = deviTable
                            val w = readWordWithConjugation(cursor, table)
                            if (w != null) wordList.add(w)
                        } while (cursor.moveToNext())
                    }
                }

                // A word not in the table still succeeds, with an empty list.
                if (!emitter.isDisposed) emitter.onSuccess(wordList)
            } catch (t: SQLiteException) {
                // Only SQLiteException reaches onError.
                if (!emitter.isDisposed) emitter.onError(t)
            }
        }
    }

    fun searchAsync(searchText: String): Single<List<Word>> {
        // The query runs only on subscription, and each new subscriber runs it again.
        return Single.create { emitter -> subscribeSearch(searchText, emitter) }
    }

    /**
     * Builds the grouped word list: from the online sources, or from the local
     * tables plus an online lookup of the word.
     *
     * @param searchQuery searched text
     * @param offset offset of the current batch
     * @param searchWord searched word
     * @param isPartial true for a partial search
     * @param apiSearchWord word used for the online lookup
     */
    @Suppress("SameParameterValue")
    suspend fun lookupWords(
        searchQuery: String,
        offset: Int,
        searchWord: String,
        isPartial: Boolean = false,
        apiSearchWord: String = searchQuery,
    ): MutableList<MutableList<Word>> {
        val user: User? = prefs.getUser()
        val isPremium = user?.isUserPremium ?: false

        // local tables only for premium users when the check passes and there is no network
        val isOfflineReady = FavoriteChecker.check(
            context, searchWord
        )
        // The online path is taken unless all three hold: the user is premium, the offline check
        // passes, and no network is available.
        if (!isPremium || !isOfflineReady || NetworkUtils.isNetworkAvailable(context)) {
            return searchAllSources(
                searchQuery, searchWord, isPartial, apiSearchWord
            )
        }

        var wordList: MutableList<MutableList<Word>>
        val searchResult = searchWithTable(
            searchQuery, offset, searchWord
        )
        // An empty inner group replaces a null result so appendLookedUpWord always has a last
        // list.
        wordList = searchResult ?: mutableListOf(mutableListOf())
        // A partial search always looks up from German to the search word, whatever the language
        // mode.
        if (isPartial) {
            appendLookedUpWord(
                wordList, apiSearchWord, "de", searchWord
            )
            return wordList
        } else {
            // determine target mode directly
            if (prefs.getLanguageMode() == 0) {
                appendLookedUpWord(
                    wordList, apiSearchWord, "de", searchWord
                )
            } else {
                appendLookedUpWord(
                    wordList, apiSearchWord, searchWord, "de"
                )
            }
            return wordList
        }
    }
}
