/*
 * Looks up dictionary entries for a search text in two tables, devi and vide, with an online
 * repository or local SQLite MATCH queries, and falls back to machine translation when nothing
 * matches. searchWord picks the source and returns a list of inner lists, one per query: the
 * primary table first, then the other table when the first is short, then at most one tone-mark
 * variant when searching offline. The offset fields hold paging state across calls, so callers
 * advance them with updateOffset after each page and reset them with refresh before a new search.
 */
package mobi.belmevex.easygerman.database.dictionary.utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import io.reactivex.Observable
import io.reactivex.Single
import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.base.BaseReactiveFunction
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.TranslateDirectlyHelper
import mobi.belmevex.easygerman.util.app.GlobalHelperKT
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.language.HskStringHelper
import mobi.belmevex.easygerman.viewmodel.SearchViewModel

class GetWordHelper(
    private val sqliteOpenHelper: SQLiteOpenHelper,
    private val context: Context
) : BaseReactiveFunction {
    /**
     * Paging positions: offset1 pages the primary-table list (result index 0), offset2 the other
     * table (index 1), offset3 the tone-mark variant query. updateOffset advances them and refresh
     * zeroes them.
     */
    var offset1 = 0
    var offset2 = 0
    var offset3 = 0

    private val TABLE_DEVI = "devi"
    private val TABLE_VIDE = "vide"
    private val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
    private val dictionaryRepository = DictionaryRepository()
    /**
     * refresh sets this back to true together with the offsets.
     */
    var isNewQuery: Boolean = true

    companion object {
        /**
         * Builds the WHERE clause for a MATCH query. On API 25 and below it matches against the
         * table name itself. On newer versions it matches the word column, and for devi also the
         * keyword column with every ^ turned into *. For example, key '^ab*' on devi gives "word
         * match '^ab*' or keyword match '*ab*'".
         */
        private fun matchClause(deviTable: String, table: String, sanitizedQuery: String): String {
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
                "$table match $sanitizedQuery"
            else
                "word match $sanitizedQuery" + if (table == deviTable) " or keyword match " + sanitizedQuery.replace(
                    "^",
                    "*"
                ) else ""
        }
    }

    /**
     * Translates the search text and puts the translated Word at the front of the first inner
     * list, then returns its meaning, or null when no Word comes back. wordResult must already
     * hold at least one inner list, or first() throws.
     */
    private fun autoTranslate(
        wordResult: MutableList<MutableList<Word>>,
        searchText: String,
        sl: String,
        tl: String
    ): String? {
        val googleResult = TranslateDirectlyHelper().translate(sl, tl, searchText)
        if (googleResult?.getAsWord() != null) {
            if (wordResult.first().isNotEmpty())
                wordResult.first().add(0, googleResult.getAsWord())
            else wordResult.first().add(googleResult.getAsWord())
            return googleResult.mean
        }
        return null
    }

    /**
     * Maps the current cursor row to a Word. Returns null only when the word or id column is
     * missing. The other text columns become null when their value is SQL NULL, and snym is read
     * only for the devi table.
     */
    private fun createNewWord(cursor: Cursor, table: String): Word? {
        var word: String? = null
        val indexWord = cursor.getColumnIndex("word")
        if (indexWord >= 0) word = cursor.getString(indexWord)
        else return null

        var id = -1
        val indexId = cursor.getColumnIndex("id")
        if (indexId >= 0) id = cursor.getInt(indexId)
        else return null

        val indexPronounce = cursor.getColumnIndex("pronounce")
        val pronounce = if (cursor.isNull(indexPronounce)) {
            null
        } else cursor.getString(indexPronounce)

        val indexKeyword = cursor.getColumnIndex("keyword")
        val keyword = if (cursor.isNull(indexKeyword)) {
            null
        } else cursor.getString(indexKeyword)

        var snym: String? = null
        if (table == TABLE_DEVI) {
            val indexSnym = cursor.getColumnIndex("snym")
            snym = if (cursor.isNull(indexSnym)) {
                null
            } else cursor.getString(indexSnym)
        }

        val indexContent = cursor.getColumnIndex("content")
        val content = if (cursor.isNull(indexContent)) {
            null
        } else cursor.getString(indexContent)

        // Any table other than vide counts as devi, so isEnVi is true for devi rows.
        val isDevi = table != TABLE_VIDE

        val indexWordFamily = cursor.getColumnIndex("word_family")
        val wordFamily = if (cursor.isNull(indexWordFamily)) {
            null
        } else cursor.getString(indexWordFamily)

        val indexConjugation = cursor.getColumnIndex("conjugation")
        val conjugation = if (cursor.isNull(indexConjugation)) {
            null
        } else cursor.getString(indexConjugation)

        return Word(
            id = id,
            word = word,
            keyword = keyword,
            pronounceInput = pronounce,
            compound = null,
            kindStr = null,
            snymStr = snym,
            contentStr = content,
            isEnVi = isDevi,
            wordFamilyStr = wordFamily,
            conjugationStr = conjugation
        )
    }

    /**
     * Runs the raw query and collects a Word for each row that createNewWord accepts. Rejected
     * rows are skipped, and use closes the cursor. A SQLiteException is printed and swallowed, so
     * the caller gets an empty or partial list, never an exception.
     */
    private fun getWordsByQuery(query: String, table: String): MutableList<Word> {
        val result = mutableListOf<Word>()
        try {
            val connection = sqliteOpenHelper.readableDatabase
            connection.rawQuery(query, null).use { cursor ->
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val word = createNewWord(cursor, table)
                    if (word == null) {
                        cursor.moveToNext()
                        continue
                    }
                    result.add(word)
                    cursor.moveToNext()
                }
            }

        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
        return result
    }

    fun searchWord(
        searchText: String, limit: Int, language: String, isFromQuicksearch: Boolean = false
    ): MutableList<MutableList<Word>> {
        // For a language without a local database, the result is a single inner list that holds
        // only the translation from German into the current language code. It is empty if
        // translation fails.
        if (!GlobalHelperKT.isSupportDb(language)) {
            val result = mutableListOf(mutableListOf<Word>())
            val translateTo = preferenceHelper.currentLanguageCode
            autoTranslate(result, searchText, "de", translateTo)
            return result
        }

        // Having a network picks the remote repository; otherwise the local tables are queried.
        return if (NetworkHelper.isNetWork(context)) {
            searchWordOnline(searchText, limit, language, isFromQuicksearch)
        } else {
            searchWordOffline(searchText, limit, language)
        }
    }

    /**
     * Offline search over the SQLite tables, paged by the three offsets.
     */
    private fun searchWordOffline(
        searchText: String, limit: Int, language: String
    ): MutableList<MutableList<Word>> {
        var sl: String
        var tl: String
        var searchTable: String
        var key: String
        var isDe = false
        var sanitized: String
        // Vietnamese spellings that differ only in where the tone mark is placed
        val toneMarkVariants = hashMapOf(
            "òa" to "oà",
            "óa" to "oá",
            "ỏa" to "oả",
            "õa" to "oã",
            "ọa" to "oạ",
            "òe" to "oè",
            "óe" to "oé",
            "ỏe" to "oẻ",
            "õe" to "oẽ",
            "ọe" to "oẹ",
            "ùy" to "uỳ",
            "úy" to "uý",
            "ủy" to "uỷ",
            "ũy" to "uỹ",
            "ụy" to "uỵ",
        )
        // The search goes German-to-language on devi unless the searching mode is SEARCH_VD or the
        // text contains Vietnamese characters. In those cases it uses vide in the opposite
        // direction and marks isDe for the tone-mark retry.
        if (preferenceHelper.searchingMode != GlobalHelperKT.SearchingMode.SEARCH_VD && !HskStringHelper.containVietnamese(
                searchText
            )
        ) {
            searchTable = TABLE_DEVI
            tl = language
            sl = "de"
        } else {
            searchTable = TABLE_VIDE
            tl = "de"
            sl = language
            isDe = true
        }

        // Only devi searches pass the text through toNormalLowerText before escaping; vide keeps
        // the user's spelling.
        sanitized =
            HskStringHelper.escapeStringToQuery(if (searchTable == TABLE_DEVI) HskStringHelper.toNormalLowerText(searchText) else searchText)

        // Prefix key: sanitized "ab" becomes '^ab*', while a one-character "a" stays '^a' with no
        // wildcard, so a single letter does not match every word starting with it.
        key = "'^$sanitized" + (if (sanitized.length == 1) "" else "*") + "'"
        val result = mutableListOf<MutableList<Word>>()
        result.add(
            getWordsByQuery(
                "SELECT * FROM $searchTable WHERE " +
                        "${matchClause(TABLE_DEVI, searchTable, key)}" +
                        " LIMIT $offset1, $limit", searchTable
            )
        )

        // The other table is queried only to fill what the first query left. With limit 20 and 15
        // primary hits, it asks for 5 rows starting at offset2. This key always gets the trailing
        // *, even for one character.
        if (result.first().size < limit) {
            val anotherTable = if (searchTable == TABLE_DEVI) TABLE_VIDE else TABLE_DEVI
            key = "'^" + HskStringHelper.escapeStringToQuery(
                if (anotherTable == TABLE_DEVI)
                    HskStringHelper.toNormalLowerText(searchText)
                else searchText
            ) + "*'"
            result.add(
                getWordsByQuery(
                    query = "SELECT * FROM $anotherTable WHERE " +
                            "${matchClause(
                                TABLE_DEVI,
                                anotherTable,
                                key
                            )}" +
                            " LIMIT $offset2, ${(limit - result.first().size)}",
                    table = anotherTable

                )
            )

            //Check tv, other type
            if (isDe && result.first().size + result.last().size < limit) {
                // The key is rebuilt from sanitized because key was overwritten for the
                // other-table query.
                key = "'^$sanitized" + (if (sanitized.length == 1) "" else "*") + "'"

                // Swaps the first tone-mark pair found in the key in whichever direction is
                // present, so "hòa" is retried as "hoà" and "hoà" as "hòa". Only one pair is
                // swapped, and HashMap iteration order decides which one when several occur. The
                // variant query uses the full limit and offset3.
                for ((k, v) in toneMarkVariants) {
                    if (key.contains(k) || key.contains(v)) {
                        key = if (key.contains(k))
                            key.replace(k, v)
                        else key.replace(v, k)
                        result.add(
                            getWordsByQuery(
                                "SELECT * FROM $searchTable WHERE " +
                                        "${matchClause(
                                            TABLE_DEVI,
                                            searchTable,
                                            key
                                        )}" +
                                        " LIMIT $offset3, $limit", searchTable
                            )
                        )
                        break
                    }
                }
            }
        }

        // Only on the first page (offset1 == 0) and for non-German languages: if no collected Word
        // matches the search text, a machine translation is prepended to the first inner list.
        if (offset1 == 0 && language != "de") {
            val mean = mutableListOf<Word>()
            result.forEach { mean.addAll(it) }
            if (!HskStringHelper.matchWord(searchText, mean))
                autoTranslate(result, searchText, sl, tl)
        }
        return result
    }

    /**
     * Online search through DictionaryRepository. It follows the same list layout as the offline
     * path, but a quick search always uses devi.
     */
    private fun searchWordOnline(
        searchText: String,
        limit: Int,
        language: String,
        isFromQuicksearch: Boolean = false
    ): MutableList<MutableList<Word>> {
        var sl: String
        var tl: String
        var searchTable: String
        var isDe = false
        var sanitized: String
        // Vietnamese spellings that differ only in where the tone mark is placed
        val toneMarkVariants = hashMapOf(
            "òa" to "oà",
            "óa" to "oá",
            "ỏa" to "oả",
            "õa" to "oã",
            "ọa" to "oạ",
            "òe" to "oè",
            "óe" to "oé",
            "ỏe" to "oẻ",
            "õe" to "oẽ",
            "ọe" to "oẹ",
            "ùy" to "uỳ",
            "úy" to "uý",
            "ủy" to "uỷ",
            "ũy" to "uỹ",
            "ụy" to "uỵ",
        )
        if (isFromQuicksearch || (preferenceHelper.searchingMode != GlobalHelperKT.SearchingMode.SEARCH_VD && !HskStringHelper.containVietnamese(
                searchText
            ))
        ) {
            searchTable = TABLE_DEVI
            tl = language
            sl = "de"
        } else {
            searchTable = TABLE_VIDE
            tl = "de"
            sl = language
            isDe = true
        }

        sanitized =
            HskStringHelper.escapeStringToQuery(if (searchTable == TABLE_DEVI) HskStringHelper.toNormalLowerText(searchText) else searchText)

        val result = mutableListOf<MutableList<Word>>()

        // The offset is turned into a 1-based page number of DEFAULT_LIMIT rows. With a page size
        // of 20, offset1 = 40 requests page 3. take(limit) then trims the page to the caller's
        // limit.
        result.add(
            dictionaryRepository.searchWord(
                "$searchTable",
                sanitized,
                language,
                (offset1 / SearchViewModel.DEFAULT_LIMIT) + 1,
                SearchViewModel.DEFAULT_LIMIT
            ).take(limit).toMutableList()
        )

        // Unlike the offline path, the second table is also trimmed to the full limit, not to the
        // remaining count.
        if (result.first().size < limit) {
            var anotherTable = if (searchTable == TABLE_DEVI) TABLE_VIDE else TABLE_DEVI
            result.add(
                dictionaryRepository.searchWord(
                    anotherTable,
                    sanitized,
                    language,
                    (offset2 / SearchViewModel.DEFAULT_LIMIT) + 1,
                    SearchViewModel.DEFAULT_LIMIT
                ).take(limit).toMutableList()
            )

            //Check tv, other type
            if (isDe && result.first().size + result.last().size < limit) {
                var key = "'^${sanitized}" + (if (sanitized.length == 1) "" else "*") + "'"
                for ((k, v) in toneMarkVariants) {
                    if (key.contains(k) || key.contains(v)) {
                        break
                    }
                }
            }
        }

        if (offset1 == 0 && language != "de") {
            val mean = mutableListOf<Word>()
            result.forEach { mean.addAll(it) }
            if (!HskStringHelper.matchWord(searchText, mean)) {
                // The app's tw and cn codes are rewritten to zh-TW and zh-CN before translating;
                // other codes pass through unchanged.
                if (tl == "tw")
                    autoTranslate(result, searchText, sl, "zh-TW")
                else if (tl == "cn")
                    autoTranslate(result, searchText, sl, "zh-CN")
                else {
                    autoTranslate(result, searchText, sl, tl)
                }
            }
        }
        return result
    }

    /**
     * Does the same search as searchWord, delivered through createSingle from
     * BaseReactiveFunction.
     */
    fun searchWordObservable(
        searchText: String, limit: Int, language: String, isFromQuicksearch: Boolean = false
    ): Single<MutableList<MutableList<Word>>> {
        return createSingle {
            searchWord(searchText, limit, language, isFromQuicksearch)
        }
    }

    /**
     * Single-result lookup that goes through searchWord with limit 1 and language "en", so it
     * takes the same online, offline or translation path.
     */
    fun searchDeEnObservable(query: String): Single<MutableList<MutableList<Word>>> {
        return createSingle {
            searchWord(query, 1, "en")
        }
    }

    /**
     * Exact match on the word column of devi, binding the text as a parameter and returning at
     * most one row. The query runs when this method is called, and the Observable only emits the
     * list already built. An SQLiteException leaves that list empty.
     */
    fun getWordOCR(searchText: String): Observable<MutableList<Word>> {
        val id = "SELECT * FROM $TABLE_DEVI WHERE word = ? LIMIT 1"
        val result = mutableListOf<Word>()
        try {
            val connection = sqliteOpenHelper.readableDatabase
            val cursor = connection.rawQuery(id, arrayOf(searchText))
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val word = createNewWord(cursor, TABLE_DEVI)
                if (word == null) {
                    cursor.moveToNext()
                    continue
                }
                result.add(word)
                cursor.moveToNext()
            }
            cursor.close()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
        return Observable.fromCallable { result }
    }

    /**
     * Adds the size of a delivered page to the offset for its result index: 0 goes to offset1, 1
     * to offset2, and any other index to offset3. After a 20-word page at index 0, offset1 goes
     * from 0 to 20. An empty page leaves all offsets unchanged.
     */
    fun updateOffset(words: MutableList<Word>, offsetIndex: Int) {
        if (words.isEmpty()) return

        when (offsetIndex) {
            0 -> {
                offset1 += words.size
            }

            1 -> {
                offset2 += words.size
            }

            else -> {
                offset3 += words.size
            }
        }
    }

    /**
     * Zeroes all three offsets and sets isNewQuery to true, so the next search starts from the
     * first page, and on the offline path the translation fallback can run again.
     */
    fun refresh() {
        offset1 = 0
        offset2 = 0
        offset3 = 0
        isNewQuery = true
    }
}
