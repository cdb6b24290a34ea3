/*
 * Turns one row of the radical_lookup table, a kanji id paired with a radical id, into a value
 * object.
 */
package mobi.belmevex.easygerman.database.radicals.model

import android.database.Cursor

data class RadicalLookup(val kanji: Int, val radical: Int) {
    companion object {
        val TABLE_NAME = "radical_lookup"
        val COL_KANJI = "kanji"
        val COL_RADICAL = "radical"
        /**
         * Reads the row the cursor already points at, finding each column by name rather than by
         * position.
         */
        fun create(cursor: Cursor): RadicalLookup {
            val kanji = cursor.getInt(cursor.getColumnIndex(COL_KANJI))
            val radical = cursor.getInt(cursor.getColumnIndex(COL_RADICAL))
            return RadicalLookup(kanji, radical)
        }
    }
}
