/*
 * Keeps one Room database per process for QuestionDBItem rows looked up by type, with companion
 * helpers that find, save and delete a row by its type. Every helper goes through getDatabase,
 * which builds the database on first use and allows queries on the main thread. insert reads the
 * stored row first and inserts only when there is none or its dataJson is null. Otherwise it
 * updates that row. deleteByType deletes only when the stored row has dataJson.
 */
package mobi.belmevex.easygerman.database.exan

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.question.QuestionDao
import app.question.QuestionDBItem

@Database(entities = [QuestionDBItem::class], version = 1)
abstract class QuestionDB : RoomDatabase() {
    companion object {
        /**
         * Volatile makes the instance assigned inside the synchronized block visible to threads
         * that read it without taking the lock.
         */
        @Volatile
        private var INSTANCE: QuestionDB? = null

        private fun getDatabase(context: Context): QuestionDB =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two threads that both passed the first null
                // check build only one database; the application context keeps the singleton from
                // holding an Activity.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    QuestionDB::class.java,
                    "Question-db"
                ).allowMainThreadQueries().build().also { INSTANCE = it }
            }

        /**
         * Despite the name, this updates the stored row. insert calls it only when a row with
         * non-null dataJson exists.
         */
        private fun insertItem(context: Context, questionDbItem: QuestionDBItem) {
            getDatabase(context).questionDao.update(questionDbItem)
        }

        fun deleteByType(context: Context, type: String) {
            val questionDbItem = findByType(context, type)
            if (questionDbItem?.dataJson != null) {
                getDatabase(context).questionDao.deleteByType(type)
            }
        }

        fun insert(context: Context, questionItem: QuestionDBItem) {
            val questionDbItemDb = findByType(context, questionItem.type)
            if (questionDbItemDb?.dataJson == null) {
                getDatabase(context).questionDao.insert(questionItem)
            } else {
                insertItem(context, questionItem)
            }
        }

        fun findByType(context: Context, type: String): QuestionDBItem? {
            return getDatabase(context).questionDao.findByType(type)
        }
    }

    abstract val questionDao: QuestionDao
}
