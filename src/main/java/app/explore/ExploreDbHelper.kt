/*
 * Keeps a per-word remember count in one local SQLite table, which is read and updated by slug
 * rather than by row id. insertRemember adds a new row on every call because the slug column has
 * no unique constraint. findBySlug returns the first matching row, while updateTotalRemember
 * changes every row with that slug.
 */
package app.explore

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import mobi.belmevex.easygerman.model.explore.ExploreRemember

class ExploreDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DATABASE_CREATE)
    }

    /**
     * Any version change drops the table and recreates it empty, so stored counts are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(DATABASE_DROP)
        onCreate(db)
    }

    fun insertRemember(explore: ExploreRemember) {
        this.writableDatabase?.let {
            val values = ContentValues().apply {
                put(DATABASE_KEY_WORD, explore.slug)
                put(DATABASE_KEY_TOTAL, explore.totalRemember)
            }
            it.insert(DATABASE_TABLE, null, values)
        }
    }

    fun hasSlug(slug: String): Boolean {
        // use closes the cursor even when the block returns early.
        readableDatabase.rawQuery("SELECT * FROM $DATABASE_TABLE WHERE $DATABASE_KEY_WORD = ?", arrayOf(slug)).use { cursor ->
            return cursor.count > 0
        }
    }

    fun findBySlug(slug: String): ExploreRemember? {
        readableDatabase.rawQuery("SELECT * from $DATABASE_TABLE where $DATABASE_KEY_WORD = ?", arrayOf(slug)).use {
            // getColumnIndexOrThrow throws if a named column is absent, so a table changed without
            // matching these constants fails here.
            if (it.count > 0 && it.moveToFirst()) {
                val id = it.getInt(it.getColumnIndexOrThrow(DATABASE_KEY_ID))
                val word = it.getString(it.getColumnIndexOrThrow(DATABASE_KEY_WORD))
                val totalRemember = it.getInt(it.getColumnIndexOrThrow(DATABASE_KEY_TOTAL))
                return ExploreRemember(id = id, slug = word, totalRemember = totalRemember)
            }
            return null
        }
    }

    fun updateTotalRemember(explore: ExploreRemember) {
        this.writableDatabase?.let {
            val values = ContentValues().apply {
                put(DATABASE_KEY_TOTAL, explore.totalRemember)
            }
            // Only the count column is written; the slug is the match condition, so all rows with
            // that slug receive the new value.
            it.update(DATABASE_TABLE, values, "$DATABASE_KEY_WORD = ?", arrayOf(explore.slug))
        }
    }

    companion object {
        const val DATABASE_NAME = "explore.db"
        const val DATABASE_VERSION = 1
        const val DATABASE_TABLE = "remember"
        const val DATABASE_KEY_ID = "id"
        const val DATABASE_KEY_WORD = "slug"
        const val DATABASE_KEY_TOTAL = "totalRemember"
        /**
         * The id autoincrements, and findBySlug reads all three columns by name.
         */
        const val DATABASE_CREATE =
            "CREATE TABLE $DATABASE_TABLE ( $DATABASE_KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, $DATABASE_KEY_WORD TEXT, $DATABASE_KEY_TOTAL INTEGER)"
        const val DATABASE_DROP = "DROP TABLE IF EXISTS $DATABASE_TABLE"
    }
}
