/*
 * Wraps a named SQLite file whose onCreate builds nothing, so the tables are expected to exist in
 * the file already. Upgrade and downgrade both end in that empty onCreate, so a version change
 * leaves the schema as it is. Each instance owns three query helpers built with this helper and
 * its context. The companion keeps one shared instance, hands out unshared ones through
 * newInstance, and renewInstance closes the shared one and swaps in a new helper over the same
 * context and name.
 */
package mobi.belmevex.easygerman.database.dictionary

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import mobi.belmevex.easygerman.database.dictionary.utils.GetExampleHelper
import mobi.belmevex.easygerman.database.dictionary.utils.GetGrammarHelper
import mobi.belmevex.easygerman.database.dictionary.utils.GetWordHelper

class DictionarySQLiteDatabase(
    val context: Context,
    val dbName: String
) :
    SQLiteOpenHelper(context, dbName, null, DATABASE_VERSION) {
    private val getWordHelper: GetWordHelper = GetWordHelper(this, context)
    private val getGrammarHelper: GetGrammarHelper = GetGrammarHelper(this, context)

    private val getExampleHelper: GetExampleHelper = GetExampleHelper(this, context)

    fun getGetExampleHelper(): GetExampleHelper {
        return getExampleHelper
    }

    fun getGetGrammarHelper(): GetGrammarHelper {
        return getGrammarHelper
    }

    fun getGetWordHelper(): GetWordHelper {
        return getWordHelper
    }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Routing a downgrade to onUpgrade replaces the default SQLiteOpenHelper behaviour, which
        // throws on a downgrade.
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        const val DATABASE_VERSION = 1
        private var instance: DictionarySQLiteDatabase? = null

        fun getInstance(
            context: Context,
            databaseName: String
        ): DictionarySQLiteDatabase {
            // Only the first call's name is used; later calls return that instance whatever
            // databaseName they pass.
            if (instance == null) {
                instance = DictionarySQLiteDatabase(context, databaseName)
            }
            return instance!!
        }

        fun newInstance(
            context: Context,
            databaseName: String
        ): DictionarySQLiteDatabase {

            return DictionarySQLiteDatabase(context, databaseName)
        }

        fun renewInstance() {
            instance?.close()
            // If no shared instance exists, it stays null and nothing is created.
            instance = instance?.let { DictionarySQLiteDatabase(it.context, it.dbName) }

        }
    }
}
