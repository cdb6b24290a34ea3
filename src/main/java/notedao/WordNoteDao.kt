/*
 * Room interface for storing word notes and reading every stored note back.
 */
package notedao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mobi.belmevex.easygerman.data.note.models.WordNote

/**
 * Room access to the WordNote table.
 */
@Dao
interface WordNoteDao {
    /**
     * Returns the new row's id.
     */
    @Insert
    fun insert(wordNote: WordNote): Long

    @Query("SELECT * FROM WordNote")
    fun getAll(): List<WordNote>
}
