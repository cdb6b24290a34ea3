/*
 * Looks up grammar entries for a search text, either through an online repository or through
 * queries on the local SQLite grammar table. The Observable entry point checks connectivity when
 * it runs and picks the source then. Offline, level codes go to a level query and any other text
 * goes to a LIKE search over title, key and tag. Each row becomes a Grammar whose contents are
 * parsed from JSON with Gson. The offset and isNewQuery fields hold paging state for callers, and
 * refresh resets them for a new first page.
 */
package mobi.belmevex.easygerman.database.dictionary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.util.Locale
import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase
import mobi.belmevex.easygerman.model.offline_dictionary.Grammar
import mobi.belmevex.easygerman.model.offline_dictionary.GrammarContent
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.language.HskStringHelper

class GetGrammarHelper(
    private val sqliteOpenHelper: DictionarySQLiteDatabase,
    private val context: Context
) {

    /**
     * Paging position kept for callers; refresh sets it back to zero.
     */
    var offset = 0
    var isNewQuery = true

    private val preferenceHelper: PreferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
    private var dictionaryRepository = DictionaryRepository()

    private fun getGrammarByLatin(searchText: String, offset: Int, limit: Int): List<Grammar> {
        val list = ArrayList<Grammar>()

        // Escaping first stops the user's text from acting as LIKE wildcards before it is wrapped
        // in percent signs.
        val escapedSearchText = HskStringHelper.replaceEscapeCharacter(searchText)
            .lowercase(Locale.getDefault())
        val likeSearchText = "%${escapedSearchText}%"
        list.addAll(
            getListGrammarByQuery(
                "SELECT * FROM grammar where title like ? or key like ? or tag like ? order by id, length(title), length(tag), length(key) LIMIT $offset, $limit",
                arrayOf(likeSearchText, likeSearchText, likeSearchText)
            )
        )

        // The wider retry runs only on a first page that found nothing, so later pages never
        // switch to the other query.
        if (list.isEmpty() && offset == 0) {
            // Retry with normalized text, also matching the contents column
            val likeNormalizedText = "%${HskStringHelper.toNormalLowerText(HskStringHelper.replaceEscapeCharacter(searchText))}%"
            list.addAll(
                getListGrammarByQuery(
                    "SELECT * FROM grammar where title like ? or key like ? or tag like ? or contents like ? order by id, length(title), length(tag), length(key) LIMIT $offset, $limit",
                    arrayOf(likeNormalizedText, likeNormalizedText, likeNormalizedText, likeNormalizedText)
                )
            )
        }
        return list
    }

    private fun getGrammarByLevel(searchText: String, offset: Int, limit: Int): List<Grammar> {
        // No wildcards are added, so the whole level must match. SQLite LIKE ignores ASCII case,
        // so "B1" also finds "b1".
        return getListGrammarByQuery(
            "SELECT * FROM grammar WHERE level LIKE ? LIMIT $offset, $limit",
            arrayOf(searchText)
        )
    }

    private fun getListGrammarByQuery(query: String): List<Grammar> {
        return getListGrammarByQuery(query, null)
    }

    @SuppressLint("Range")
    private fun getListGrammarByQuery(query: String, selectionArgs: Array<String>?): List<Grammar> {
        val list = arrayListOf<Grammar>()
        try {
            val cursor: Cursor =
                sqliteOpenHelper.readableDatabase.rawQuery(query, selectionArgs)

            // On an empty result the loop below never runs.
            cursor.moveToFirst()

            while (cursor.isAfterLast == false) {
                val id = cursor.getColumnIndex("id").takeIf { it >= 0 }
                    ?.let { cursor.getInt(it) } ?: continue
                val titleIndex = cursor.getColumnIndex("title")
                // A null title, tag or level becomes an empty string, and tags also lose their
                // double quotes.
                val title = (if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)) ?: ""
                val tagIndex = cursor.getColumnIndex("tag")
                val tag = (if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex))?.replace("\"", "") ?: ""
                val levelIndex = cursor.getColumnIndex("level")
                val level = (if (cursor.isNull(levelIndex)) null else cursor.getString(levelIndex)) ?: ""
                // Contents are parsed from each row's own column
                val contents = try {
                    val contentsIndex = cursor.getColumnIndex("contents")
                    val json = if (cursor.isNull(contentsIndex)) null else cursor.getString(contentsIndex)
                    // Null contents parse as an empty JSON array. Malformed JSON falls to the
                    // catch and also yields an empty list, so one bad row does not drop the
                    // others.
                    Gson().fromJson(
                        json ?: "[]",
                        object : TypeToken<List<GrammarContent>>() {}.type
                    ) as List<GrammarContent>
                } catch (e: java.lang.Exception) {
                    ArrayList<GrammarContent>()
                }
                list.add(Grammar(id, title, tag, level, contents))
                cursor.moveToNext()
            }

            cursor.close()
        } catch (ex: SQLiteException) {
            ex.printStackTrace()
        }
        return list
    }

    private fun searchGrammarOffline(searchText: String, offset: Int, limit: Int): List<Grammar> {
        val levelSearches = arrayOf("a1", "a2", "b1", "b2", "c1", "c2")
        // Only the six level codes, compared without case, take the level query.
        return if (searchText.lowercase(Locale.getDefault()) in levelSearches)
            getGrammarByLevel(searchText, offset, limit)
        else getGrammarByLatin(searchText, offset, limit)
    }

    private fun searchGrammarOnline(searchText: String, offset: Int, limit: Int): List<Grammar> {
        // For a code with a hyphen, only the part after it is kept, lowercased, so "pt-BR" becomes
        // "br". A code without a hyphen passes unchanged.
        val languageCode =
            preferenceHelper.getCurrentLanguageCode().let { if (it.contains("-")) it.split("-")[1].lowercase(Locale.ROOT) else it }

        // The offset becomes a 1-based page number: offset 20 with limit 10 asks for page 3. The
        // limit must be above zero because it divides the offset.
        return dictionaryRepository.searchGrammar(searchText, languageCode, offset / limit + 1, limit)
    }

    fun getGrammarByLatinObservable(
        searchText: String,
        offset: Int,
        limit: Int
    ): Observable<List<Grammar>> {
        // The work runs on subscription, on whatever scheduler the caller chooses. Network state
        // is read at that moment, not when the Observable is built.
        return Observable.fromCallable {
            if (NetworkHelper.isNetWork(context))
                searchGrammarOnline(searchText, offset, limit)
            else
                searchGrammarOffline(searchText, offset, limit)
        }
    }

    /**
     * Call before a new search so paging starts again from the first page.
     */
    fun refresh() {
        offset = 0
        isNewQuery = true
    }
}
