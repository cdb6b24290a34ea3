/*
 * Declares two Room operations on CategoryNote: insert returns the new row id, and getAll reads
 * every row.
 */
package notedao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mobi.belmevex.easygerman.data.note.models.CategoryNote

/**
 * Room access to the CategoryNote table.
 */
@Dao
interface CategoryNoteDao {
    @Insert
    fun insert(categoryNote: CategoryNote): Long

    @Query("SELECT * FROM CategoryNote")
    fun getAll(): List<CategoryNote>
}
