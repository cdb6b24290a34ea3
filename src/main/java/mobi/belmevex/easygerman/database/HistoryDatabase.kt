/*
 * Opens the history.db SQLite file at version 1 and passes this helper to three repositories,
 * whose createTable calls build the schema when the file is first created. Callers get connections
 * through read() and write(), which cache one handle each and reopen it once closed. The helper
 * also carries a preference helper and an IO coroutine scope. closeDB cancels that scope before
 * closing the cached handles and the helper.
 */
package mobi.belmevex.easygerman.database

import android.content.Context
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import app.notes.NoteRepository

import mobi.belmevex.easygerman.database.hsk.util.HandleHSKAnswer
import mobi.belmevex.easygerman.database.hsk.util.HandleHSKExam
import mobi.belmevex.easygerman.util.app.PreferenceHelper

class HistoryDatabase(val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private var readable: SQLiteDatabase? = null
    private var writeable: SQLiteDatabase? = null

    private val handleHSKAnswer: HandleHSKAnswer = HandleHSKAnswer(this)
    private val handleHSKExam: HandleHSKExam = HandleHSKExam(this)
    private val handleNoteVocabulary: NoteRepository = NoteRepository(this)
    private val preferenceHelper:PreferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")

    /**
     * Being a var, it can be replaced after closeDB cancels it; a cancelled scope starts no new
     * coroutines.
     */
    var scope = CoroutineScope(Dispatchers.IO)

    fun closeDB() {
        scope.cancel()
        try {
            readable?.close()
            writeable?.close()
        } catch (_: SQLiteCantOpenDatabaseException) {
        }
        close()
    }

    fun answerRepository(): HandleHSKAnswer = handleHSKAnswer

    fun examRepository(): HandleHSKExam = handleHSKExam

    fun noteRepository(): NoteRepository = handleNoteVocabulary
    fun getPreferenceHelper(): PreferenceHelper = preferenceHelper

    override fun onCreate(db: SQLiteDatabase?) {
        // With a null database no tables are created.
        if (db == null) return
        handleHSKAnswer.createTable(db)
        handleHSKExam.createTable(db)
        handleNoteVocabulary.createTable(db)
    }

    override fun onOpen(db: SQLiteDatabase?) {
        // This runs on every open, so on API 28 and later each connection uses rollback journaling
        // instead of write-ahead logging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db?.disableWriteAheadLogging()
        }
        super.onOpen(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    fun read(): SQLiteDatabase {
        if (readable == null || !readable!!.isOpen) {
            // readableDatabase may hand back the same object as writableDatabase, so closing one
            // cached field can also close the other.
            readable = readableDatabase
        }
        return readable!!
    }

    fun write(): SQLiteDatabase {
        if (writeable == null || !writeable!!.isOpen) {
            writeable = writableDatabase
        }
        return writeable!!
    }

    companion object {
        private const val DATABASE_NAME = "history.db"
        private const val DATABASE_VERSION = 1
    }
}
