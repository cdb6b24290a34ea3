/*
 * Models a note_vocabulary row, which is turned into ContentValues for writes and rebuilt from a
 * cursor's current row on reads.
 */
package app.notes

import android.content.ContentValues
import android.database.Cursor

data class NoteVocabulary(
    private val word: String,
    var note: String?
) {
    fun toContentValues() = ContentValues().apply {
        put(NoteVocabularyColumns.wordColumn, word)
        put(NoteVocabularyColumns.noteColumn, note)
    }

    companion object NoteVocabularyColumns {
        const val tableName = "note_vocabulary"
        const val wordColumn = "word"
        const val noteColumn = "note"

        /**
         * The cursor must sit on a row that has both columns, since a missing column gives index
         * -1.
         */
        fun fromCursor(cursor: Cursor): NoteVocabulary {
            val word = cursor.getString(cursor.getColumnIndex(wordColumn))
            val note = cursor.getString(cursor.getColumnIndex(noteColumn))
            return NoteVocabulary(word, note)
        }
    }
}
