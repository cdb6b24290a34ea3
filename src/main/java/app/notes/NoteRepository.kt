/*
 * Keeps one free-text note per word in a SQLite table of the history database and copies the same
 * note onto the word's review item through DBFlow. Saving lowercases the word and checks whether
 * the word already has a note or a matching review item. It then either inserts both records or
 * updates them. Lookups go through queryNote, which reads a single row. createTable has to run on
 * the database before notes can be saved or found, and database errors are printed and swallowed
 * rather than reported to callers.
 */
package app.notes

import com.raizlabs.android.dbflow.config.FlowManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.notes.NoteVocabulary.NoteVocabularyColumns
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.word.WordReviewItem
import java.util.Locale

class NoteRepository(private val historyDatabase: HistoryDatabase) {

    fun saveNote(word: String, note: String?) {
        val wordLower = word.lowercase(Locale.getDefault())
        val newNote = NoteVocabulary(
            word = wordLower,
            note = note
        )
        try {
            val db = historyDatabase.writableDatabase
            var wordRemind = WordReviewDao.loadWordNormalizingPhonetic(wordLower)
            val wordRemindNote = WordReviewDao.loadWordNormalizingNote(wordLower)

            // check if word in database
            val exists = if (wordRemind == null) {
                false
            } else {
                if (wordRemindNote.note.isNullOrEmpty()) {
                    // compare word with the stored word
                    word.equals(wordRemind.word, true)
                } else {
                    true
                }
            }

            if (wordRemind == null) {
                // A placeholder review item is built for an unknown word, so the note can still be
                // attached to it and inserted below.
                wordRemind = WordReviewItem(wordLower, "", "...", "", 0, false, 0)
            }
            wordRemind.note = note

            if (!exists) {
                db.insert(
                    NoteVocabularyColumns.tableName,
                    null,
                    newNote.toContentValues()
                )
                FlowManager.getModelAdapter(WordReviewItem::class.java).insert(wordRemind)
            } else {
                // The same review item is updated either way. The note row is selected by the
                // stored spelling when it matches the word, else by the word; one that is not
                // there yet is inserted.
                val key = if (word.equals(wordRemind.word, true)) wordRemind.word else word
                val updated = db.update(
                    NoteVocabularyColumns.tableName,
                    newNote.toContentValues(),
                    "${NoteVocabularyColumns.wordColumn} = ?",
                    arrayOf(key.lowercase(Locale.getDefault()))
                )
                // update returns how many rows changed. Zero means no note row had that key, so
                // one is inserted instead.
                if (updated == 0) {
                    db.insert(NoteVocabularyColumns.tableName, null, newNote.toContentValues())
                }
                FlowManager.getModelAdapter(WordReviewItem::class.java).update(wordRemind)
            }
            db.close()

        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * LIKE with no wildcards matches the whole word, and SQLite ignores ASCII case, but a % or _
     * inside the word acts as a wildcard. Any failure or missing row yields null.
     */
    fun findNote(word: String): NoteVocabulary? {
        try {
            val query =
                "select * from ${NoteVocabularyColumns.tableName} where word like ? limit 1"
            return queryNote(query, arrayOf(word.lowercase()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun queryNote(query: String, args: Array<String>): NoteVocabulary? {

        try {
            val db = historyDatabase.readableDatabase
            val cursor = db.rawQuery(query, args)
            var note: NoteVocabulary? = null

            if (cursor.moveToFirst()) {
                note = NoteVocabulary.fromCursor(cursor)
            }

            cursor.close()
            db.close()

            return note
        } catch (e: SQLiteException) {
            return null
        } catch (e: IllegalStateException) {
            return null
        }
    }

    fun createTable(database: SQLiteDatabase?) {
        database?.execSQL(
            "create table if not exists ${NoteVocabularyColumns.tableName}" +
                    "(${NoteVocabularyColumns.wordColumn} text not null primary key, " +
                    "${NoteVocabularyColumns.noteColumn} text)"
        )
    }
}
