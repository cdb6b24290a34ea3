package mobi.belmevex.easygerman.data.note.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word saved in a note category; idWordLocal 0 lets the database pick the id on insert.
 */
@Entity
data class WordNote(
    @PrimaryKey(autoGenerate = true)
    var idWordLocal: Int = 0,
    var word: String? = null,
    var phonetic: String? = null,
    var mean: String? = null,
    var note: String? = null,
    @ColumnInfo(defaultValue = "0")
    var isFavorite: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var level: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var remember: Int = 0,
    @ColumnInfo(defaultValue = "-1")
    var type: Int = -1,
    var tagColor: String? = null,
    var kind: String? = null,
    @ColumnInfo(defaultValue = "0")
    var idCategoryServer: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var idWordServer: Int = 0)
