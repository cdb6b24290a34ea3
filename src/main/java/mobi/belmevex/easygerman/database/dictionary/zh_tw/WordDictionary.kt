/*
 * Looks up German dictionary entries in a local SQLite database and through GoetheSearch, and
 * returns them as a list of word lists. findWords chooses between two paths. If the user is not
 * premium, not licensed, or online, collectSuggestions fetches a page from PagedWordSource while a
 * GoetheSearch runs alongside it. If the user is premium, licensed and offline, a full-text prefix
 * query runs on a local table and a GoetheSearch result is prepended. Rows are turned into Word
 * objects by readWord, the table is chosen from prefs.position, and reset() restores the paging
 * fields pageIndex and isFirstQuery.
 */
package mobi.belmevex.easygerman.database.dictionary.zh_tw

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import dictionary.DictionarySource
import goethe.GoetheSearch
import app.data.grammar.GrammarDatabaseHelper
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.HtmlText
import license.LicenseChecker
import mobi.belmevex.easygerman.model.faztaa.Conj
import mobi.belmevex.easygerman.model.offline_dictionary.AdjN
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.NetworkUtils
import paging.PagedWordSource

class WordDictionary(
    private val dbHelper: SQLiteOpenHelper,
    private val context: Context
) : DictionarySource {

    private val prefs: AppPreferences = AppPreferences(context, "eup.mobi.germannews")
    private val repository = PagedWordSource()
    /**
     * readWord reads the snym column only for this table, and it sets deviColle for every table
     * name except videTable.
     */
    private val deviTable = "devi"
    private val videTable = "vide"

    /**
     * collectSuggestions turns this into a page number with pageIndex / 50 + 1, so values 0 to 49
     * give page 1 and 50 gives page 2.
     */
    private var pageIndex = 0
    private var isFirstQuery = true

    fun reset() {
        pageIndex = 0
        isFirstQuery = true
    }

    // region Private Helpers

    private fun addFirstWord(list: MutableList<MutableList<Word>>, firstWord: GoetheSearch.Result?) {
        // This puts the GoetheSearch word at the front of the last inner list so it appears first,
        // and a null result or null word leaves the list unchanged. list.last() throws on an empty
        // outer list, so both callers make sure at least one inner list exists.
        if (firstWord == null) return

        val inner = firstWord.word ?: return

        val last = list.last()
        if (last.isNotEmpty()) {
            last.add(0, inner)
        } else {
            last.add(inner)
        }
    }

    /**
     * This does the same prepend as addFirstWord but runs the search itself and returns the
     * conjugation string, which findWords discards.
     */
    private suspend fun loadConjugation(
        list: MutableList<MutableList<Word>>,
        inputText: String,
        inputLang: String,
        targetLang: String
    ): String? {
        val firstWord = GoetheSearch().search(inputLang, targetLang, inputText)
        val word = firstWord?.word ?: return null
        val last = list.last()
        if (last.isNotEmpty()) {
            last.add(0, word)
        } else {
            last.add(word)
        }
        return firstWord.conjugation
    }

    /**
     * This maps the cursor's current row to a Word and returns null when the word or id column is
     * absent. Optional columns become null when their value is SQL NULL.
     */
    private suspend fun readWord(cursor: Cursor, table: String): Word? {
        val wordColumn = cursor.getColumnIndex("word")
        if (wordColumn < 0) return null

        val wordText = cursor.getString(wordColumn)

        val grammarColumn = cursor.getColumnIndex("word_grammar")
        val grammarJson = if (cursor.isNull(grammarColumn)) null else cursor.getString(grammarColumn)
        // Gson returns null for a null JSON string, which is why the conj check below uses a safe
        // call.
        val grammar = Gson().fromJson(grammarJson, Conj::class.java)

        // Each row whose grammar has conj == 1 triggers its own GrammarDatabaseHelper query on
        // Dispatchers.IO, so a page of such rows makes one query per row.
        val conjugationData = if (grammar?.conj == 1) {
            fetchOnlineWord(context, wordText)
        } else null

        val idColumn = cursor.getColumnIndex("id")
        if (idColumn < 0) return null

        val id = cursor.getInt(idColumn)

        val pronounceColumn = cursor.getColumnIndex("pronounce")
        val pronounce = if (cursor.isNull(pronounceColumn)) null else cursor.getString(pronounceColumn)

        val keywordColumn = cursor.getColumnIndex("keyword")
        val keyword = if (cursor.isNull(keywordColumn)) null else cursor.getString(keywordColumn)

        var synonym: String? = null
        if (table == deviTable) {
            val snymColumn = cursor.getColumnIndex("snym")
            if (!cursor.isNull(snymColumn)) {
                synonym = cursor.getString(snymColumn)
            }
        }

        val contentColumn = cursor.getColumnIndex("content")
        val content = if (cursor.isNull(contentColumn)) null else cursor.getString(contentColumn)

        val deviColle = (table != videTable)

        val wordFamilyColumn = cursor.getColumnIndex("word_family")
        val wordFamily = if (cursor.isNull(wordFamilyColumn)) null else cursor.getString(wordFamilyColumn)

        val conjugationColumn = cursor.getColumnIndex("conjugation")
        val conjugationJson = if (cursor.isNull(conjugationColumn)) null else cursor.getString(conjugationColumn)
        val conjugation = Gson().fromJson(conjugationJson, AdjN::class.java)

        val wordObj = Word(
            id,
            wordText,
            keyword,
            pronounce,
            null,
            null,
            synonym,
            content,
            deviColle,
            wordFamily,
            conjugationJson,
            grammar,
            conjugation
        )

        if (conjugationData != null) {
            wordObj.setConjugationData(conjugationData)
        }

        return wordObj
    }

    /**
     * This returns one Word per row that readWord accepts. If a SQLiteException occurs, it returns
     * whatever rows were collected before it, possibly none. On an empty cursor, moveToFirst
     * leaves isAfterLast true, so the loop body never runs.
     */
    private suspend fun runRawQuery(sql: String, table: String, args: Array<String>?): MutableList<Word> {
        val list = mutableListOf<Word>()
        try {
            val db = dbHelper.readableDatabase
            val cursor = db.rawQuery(sql, args)
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                readWord(cursor, table)?.let {
                    list.add(it)
                }
                cursor.moveToNext()
            }
            cursor.close()
        } catch (e: SQLiteException) {
        }
        return list
    }

    // region Direct DB Search Methods

    fun search(searchText: String): Single<MutableList<Word>> {
        // This does an exact lookup in the devi table on an IO coroutine and emits a list of zero
        // or one words. Checking isDisposed stops results from being delivered to a subscriber
        // that has already gone.
        return Single.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val words = mutableListOf<Word>()
                    val db = dbHelper.readableDatabase
                    // The close() after the cursor block releases the reference taken here.
                    db.acquireReference()
                    val cursor = db.rawQuery("SELECT * FROM $deviTable WHERE word = ? LIMIT 1", arrayOf(searchText))

                    cursor.use {
                        if (it.moveToFirst()) {
                            do {
                                readWord(it, deviTable)?.let { word ->
                                    words.add(word)
                                }
                            } while (it.moveToNext())
                        }
                    }
                    db.close()
                    if (!emitter.isDisposed) emitter.onSuccess(words)
                } catch (e: SQLiteException) {
                    if (!emitter.isDisposed) emitter.onError(e)
                }
            }
        }
    }

    // endregion

    private suspend fun fetchOnlineWord(context: Context, word: String): List<Word> {
        return withContext(Dispatchers.IO) {
            GrammarDatabaseHelper(context).queryConjugations(word)
        }
    }

    /**
     * FTS MATCH with a trailing * is a prefix query, so "haus" returns up to 10 rows such as
     * "Haus" or "Hausaufgabe". The method returns null when nothing matches, and findWords then
     * substitutes a single empty inner list.
     */
    private suspend fun searchByPrefix(query: String): MutableList<MutableList<Word>>? {
        val dictList = mutableListOf<MutableList<Word>>()
        val table = if (prefs.position == 0) deviTable else videTable
        val column = "word"
        val sql = "SELECT * FROM $table WHERE $column MATCH ? LIMIT 10"

        val words = runRawQuery(sql, table, arrayOf("$query*"))
        dictList.add(words)

        return if (dictList.last().isEmpty()) null else dictList
    }

    private suspend fun collectSuggestions(text: String, lang: String, ignorePrefetch: Boolean, inputText: String): MutableList<MutableList<Word>> {
        val table: String
        val inputLang: String
        val targetLang: String

        // Prefetch mode uses the vide table with lang→de when the position equals PositionFlags
        // one or HtmlText.isSpecial(text) is true. Every other case, including any call with
        // ignorePrefetch, uses devi with de→lang.
        if (!ignorePrefetch && (prefs.position == AppHelper.PositionFlags.instance.one || HtmlText.isSpecial(text))) {
            table = videTable
            inputLang = lang
            targetLang = "de"
        } else {
            table = deviTable
            inputLang = "de"
            targetLang = lang
        }

        val prefetchResultList = mutableListOf<MutableList<Word>>()
        // The GoetheSearch channel starts before the page fetch so both run at the same time. Its
        // result is awaited only when the page has no match.
        val prefetchDeferred = GoetheSearch.searchChannel(inputLang, targetLang, inputText)

        // An exact lookup (ignorePrefetch) fetches 5 rows and checks for an exact match, while
        // suggestion mode fetches 50 rows and accepts a partial match.
        val limit = if (ignorePrefetch) 5 else 50
        val paginated = pageIndex / 50 + 1

        val words = repository.fetchPage(text, table, lang, paginated, limit, !ignorePrefetch)
        prefetchResultList.add(words)

        val allWords = mutableListOf<Word>()
        prefetchResultList.forEach { allWords.addAll(it) }

        val foundExact = if (ignorePrefetch)
            HtmlText.matchesExact(text, allWords)
        else
            HtmlText.matchesPartial(text, allWords)

        // The looked-up word is only prepended when the page holds no match
        if (foundExact) {
            // Cancelling here discards the pending search instead of waiting for a result that
            // would not be used.
            prefetchDeferred.cancel()
        } else {
            val fromChannel = prefetchDeferred.await()
            addFirstWord(prefetchResultList, fromChannel)
        }

        return prefetchResultList
    }

    /**
     * The local prefix path runs only when the user is premium, licensed and offline at the same
     * time, and any other combination uses collectSuggestions. inputText defaults to text and is
     * what GoetheSearch receives.
     */
    suspend fun findWords(text: String, langId: Int, lang: String, ignorePrefetch: Boolean = false, inputText: String = text): MutableList<MutableList<Word>> {
        val isPremium = prefs.user?.isUserPremium == true
        val isLicensed = LicenseChecker.check(context, lang)

        return when {
            !isPremium || !isLicensed || NetworkUtils.isOnline(context) -> {
                collectSuggestions(text, lang, ignorePrefetch, inputText)
            }

            else -> {
                val dictList = searchByPrefix(text) ?: mutableListOf(mutableListOf<Word>())

                // For the offline lookup, ignorePrefetch or position 0 means searching German into
                // lang, and any other position searches lang into German.
                if (ignorePrefetch) {
                    loadConjugation(dictList, inputText, "de", lang)
                } else {
                    if (prefs.position == 0) {
                        loadConjugation(dictList, inputText, "de", lang)
                    } else {
                        loadConjugation(dictList, inputText, lang, "de")
                    }
                }

                dictList
            }
        }
    }
}
