/*
 * Looks up one word in a prebuilt SQLite database and turns its row into a ConjugationData,
 * parsing the row's JSON content column with Gson. The helper opens the database through
 * SQLiteOpenHelper, runs one parameterized query, and closes the connection in finally. No tables
 * are created in onCreate, so the words table has to be present in the database file already.
 */
package app.data.grammar

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import mobi.belmevex.easygerman.model.online_dictionary.ConjugationData

class GrammarDatabaseHelper(private val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Both hooks are empty, so a new or upgraded file gets no schema; a missing words table
     * surfaces as an SQLiteException in queryConjugations, which then returns an empty list.
     */
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Returns at most one element, since only the first matching row is read; an unknown word, a
     * database error or unparseable JSON all yield an empty list.
     */
    fun queryConjugations(word: String): MutableList<ConjugationData> {
        val conjugations: MutableList<ConjugationData> = ArrayList()
        val db = this.readableDatabase

        try {
            val cursor = db.rawQuery("SELECT * from words where word = ?", arrayOf(word))
            cursor.use {
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, and neither catch block covers that type.
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    val word = cursor.getString(cursor.getColumnIndexOrThrow("word"))
                    val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
                    val contentString =
                        cursor.getString(cursor.getColumnIndexOrThrow("content"))

                    // The integer id is passed on as its string form, and content is the
                    // Gson-parsed JSON from the content column.
                    try {
                        val content =
                            Gson().fromJson(contentString, ConjugationData.Content::class.java)
                        // Construct ConjugationData object with the fetched data
                        val conjugation = ConjugationData(
                            id.toString(),
                            word!!,
                            type!!,
                            content!!
                        )

                        // Add it to the list
                        conjugations.add(conjugation)
                    } catch (e: JsonSyntaxException) {
                        // Handle potential errors during JSON parsing
                    }
                }
            }
        } catch (e: SQLiteException) {
            // Handle database errors
        } finally {
            // Ensure the database is closed to prevent memory leaks
            db.close()
        }

        // Return the conjugations found (empty if none found)
        return conjugations
    }

    /**
     * The name must match the database file that is read; raising the version would route existing
     * files through the empty onUpgrade.
     */
    companion object {
        private const val DATABASE_NAME = "word_grammar.db"
        private const val DATABASE_VERSION = 1
    }
}
