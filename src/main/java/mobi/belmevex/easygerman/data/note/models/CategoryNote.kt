package mobi.belmevex.easygerman.data.note.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A note category; id 0 lets the database pick the id on insert.
 */
@Entity
data class CategoryNote(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String? = null,
    var date: Long = 0,
    @ColumnInfo(defaultValue = "0")
    var idServer: Int = 0)
