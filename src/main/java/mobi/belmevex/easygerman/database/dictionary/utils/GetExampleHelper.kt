/*
 * Finds example sentences for a search text, taken from the full-text table example when offline
 * or from DictionaryRepository when NetworkHelper reports a network. Paging state lives in offset1
 * and offset2 across calls, so refresh() must run before a new search term, or pages resume from
 * the old offsets. searchExampleObservable wraps the choice in a deferred Observable.
 * getListExampleByQuery turns cursor rows into Example objects and swallows SQL and state errors.
 */
package mobi.belmevex.easygerman.database.dictionary.utils

import android.content.Context
import android.database.sqlite.SQLiteException

import io.reactivex.Observable

import mobi.belmevex.easygerman.api.dictionary.online.DictionaryRepository
import mobi.belmevex.easygerman.database.dictionary.DictionarySQLiteDatabase
import mobi.belmevex.easygerman.model.offline_dictionary.Example
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.language.HskStringHelper

class GetExampleHelper(
    private val sqliteOpenHelper: DictionarySQLiteDatabase,
    private val context: Context
) {
    private val dictionaryRepository: DictionaryRepository = DictionaryRepository()
    private val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
    var isNewQuery: Boolean = true

    /**
     * The table argument only sets the last Example flag, which is true just when table equals
     * TABLE_EXAMPLE; the SQL comes whole from query.
     */
    private fun getListExampleByQuery(table :String, query: String): List<Example> {
        val list = ArrayList<Example>()
        try {
            val cursor =
                sqliteOpenHelper.getReadableDatabase().rawQuery(query, null)
            try {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val idIndex = cursor.getColumnIndex("id")
                    // Without an id column the loop stops, so the list keeps only rows added
                    // before that point.
                    if (idIndex < 0) break
                    val example = Example(
                        cursor.getInt(idIndex),

                        cursor.getColumnIndex("e").let {
                            // A null cell becomes an empty string, so the e, m and p text fields
                            // are never null.
                            if (cursor.isNull(it)) null else cursor.getString(it)
                        } ?: "",
                        cursor.getColumnIndex("m").let {
                            if (cursor.isNull(it)) null else cursor.getString(it)
                        } ?: "",
                        cursor.getColumnIndex("p").let {
                            if (cursor.isNull(it)) null else cursor.getString(it)
                        } ?: "",
                        table == TABLE_EXAMPLE
                    )
                    list.add(example)
                    cursor.moveToNext()
                }
            }
            } finally {
            // The finally block closes the cursor even when building an Example throws.
            cursor.close()
            }
        } catch (sqLiteException: SQLiteException) {
            // After an error, the rows collected before it are still returned.
            sqLiteException.printStackTrace()
        } catch (e: IllegalStateException) {
        }
        return list
    }


    private fun searchExample(
        searchText: String,
        lang: String,
        limit: Int
    ): List<Example> {
        // The network check runs on every call, and both paths advance the same offset1.
        return if (NetworkHelper.isNetWork(context)) {
            searchExampleOnline(searchText, lang, limit)
        } else {
            searchExampleOffline(searchText, lang, limit)
        }
    }

    var offset1 = 0
    var offset2 = 0

    private fun searchExampleOffline(searchText: String, lang: String, limit: Int): List<Example> {
        // The escaped text is put inside single quotes to form the MATCH literal.
        val key = "'" + HskStringHelper.escapeStringToQuery(searchText) + "'"
        val tableExample = TABLE_EXAMPLE
        var listExample: MutableList<Example> = ArrayList()

        // Matching on the table name searches every column of the full-text table, and the longest
        // e and m come first. Example: with offset1 0 and limit 20, a full page of 20 moves
        // offset1 to 20 and no second query runs.
        listExample.addAll(
            getListExampleByQuery(
                tableExample,
                "SELECT * FROM $tableExample WHERE $tableExample MATCH $key order by LENGTH(e) desc, LENGTH(m) desc" + " LIMIT $offset1, $limit"
            )
        )

        offset1 += listExample.size
        // When the first page is short, a second page read from offset1, past the rows already
        // returned, is appended.
        if (listExample.size < limit) {
            val exampleList = getListExampleByQuery(
                tableExample,
                "SELECT * FROM $tableExample WHERE $tableExample MATCH $key order by LENGTH(e) desc, LENGTH(m) desc" + " LIMIT $offset1, $limit"
            )
            offset2 += exampleList.size
            listExample.addAll(exampleList)
        }
        return listExample
    }

    private fun searchExampleOnline(searchText: String, lang: String, limit: Int): List<Example> {
        // The page number comes from offset1: with offset1 40 and limit 20 it is 40/20 + 1 = 3.
        val exampleList =
            dictionaryRepository.searchExample(searchText, lang, TABLE_EXAMPLE, offset1/limit + 1, limit)
        // The offset advances by the rows actually returned, so a short page shifts the next page
        // number less than a full one.
        offset1 += exampleList.size

        return exampleList
    }

    fun getExampleByIDs(table: String, ids: List<Int>): List<Example> {
        // An empty list returns early, since the query needs at least one id inside IN.
        if (ids.isEmpty()) return ArrayList()
        // The list's toString, for example [3, 7], becomes (3, 7) for the IN clause.
        return getListExampleByQuery(
            table,
            "SELECT * FROM $table" + " WHERE id IN " + ids.toString().replace("[", "(")
                .replace("]", ")")
        )
    }

    /**
     * This resets both offsets so the next search starts at row 0.
     */
    fun refresh() {
        offset1 = 0
        offset2 = 0
        isNewQuery = true
    }

    /**
     * Searches only column e when isEnvi is true, otherwise only m. The first query starts at row 0
     * and the second after the rows already read, yet the offsets still advance.
     */
    fun searchExampleForTabWord(searchText: String, limit: Int, isEnvi: Boolean): List<Example> {
        val key = "'" + HskStringHelper.escapeStringToQuery(searchText) + "'"
        val tableExample = TABLE_EXAMPLE
        var listExample: MutableList<Example> = ArrayList()
        // Which column is matched depends on isEnvi, and ordering is by shortest e and m first.
        val column = if (isEnvi) "e" else "m"
        listExample.addAll(
            getListExampleByQuery(
                tableExample,
                "SELECT * FROM $tableExample WHERE $column MATCH $key order by LENGTH(e), LENGTH(m)" + " LIMIT 0, $limit"
            )
        )

        offset1 += listExample.size
        if (listExample.size < limit) {
            val exampleList = getListExampleByQuery(
                tableExample,
                "SELECT * FROM $tableExample WHERE $column MATCH $key order by LENGTH(e), LENGTH(m)" + " LIMIT ${listExample.size}, $limit"
            )
            offset2 += exampleList.size
            listExample.addAll(exampleList)
        }
        return listExample
    }

    fun searchExampleObservable(
        table: String,
        lang: String,
        limit: Int
    ): Observable<List<Example>> {
        // fromCallable waits for a subscription before running the search; its first argument,
        // named table, is passed on as the search text.
        return Observable
            .fromCallable { searchExample(table, lang, limit) }
    }

    companion object {
        /**
         * This name is both the queried full-text table and the value that marks results from it.
         */
        val TABLE_EXAMPLE: String = "example"

    }
}
