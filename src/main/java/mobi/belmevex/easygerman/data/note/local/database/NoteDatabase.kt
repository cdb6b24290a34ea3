/*
 * Declares the Room database over the WordNote and CategoryNote tables at schema version 2,
 * exposing a WordNoteDao and a CategoryNoteDao.
 */
package mobi.belmevex.easygerman.data.note.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.belmevex.easygerman.data.note.models.CategoryNote
import mobi.belmevex.easygerman.data.note.models.WordNote
import notedao.CategoryNoteDao
import notedao.WordNoteDao

@Database(entities = [WordNote::class, CategoryNote::class], version = 2)
abstract class NoteDatabase : RoomDatabase() {
    abstract val wordNoteDao: WordNoteDao

    abstract val categoryNoteDao: CategoryNoteDao
}
