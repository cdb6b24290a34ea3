/*
 * Converts between rows of the radicals table and Radicals value objects, using one shared set of
 * column-name constants. create reads the cursor's current row into an object, and getContentValue
 * turns an object back into column-keyed values for an insert or update.
 */
package mobi.belmevex.easygerman.database.radicals.model

import android.content.ContentValues
import android.database.Cursor

data class Radicals(
    val id: Int,
    val radical: String,
    val strokeCount: Int,
    val fk: Int,
    val pri: Int
) {
    companion object {
        val TABLE_NAME = "radicals"
        val COL_ID = "id"
        val COL_RADICAL = "radical"
        val COL_STROKE_COUNT = "stroke_count"
        val COL_FK = "fk"
        val COL_PRI = "pri"
        fun create(cursor: Cursor): Radicals {
            val id = cursor.getInt(cursor.getColumnIndex(COL_ID))
            val radical = cursor.getString(cursor.getColumnIndex(COL_RADICAL))
            val strokeCount = cursor.getInt(cursor.getColumnIndex(COL_STROKE_COUNT))
            val fk = cursor.getInt(cursor.getColumnIndex(COL_FK))
            val pri = cursor.getInt(cursor.getColumnIndex(COL_PRI))
            return Radicals(id, radical, strokeCount, fk, pri)
        }
    }

    /**
     * The keys are the same constants create reads, so values written from here can be read back
     * by create.
     */
    fun getContentValue(): ContentValues {
        val values = ContentValues()
        values.put(COL_ID, id)
        values.put(COL_RADICAL, radical)
        values.put(COL_STROKE_COUNT, strokeCount)
        values.put(COL_FK, fk)
        values.put(COL_PRI, pri)
        return values
    }
}
