/*
 * Keeps each downloaded exam as one row of id and content text in hsk_exam. Every call wraps its
 * database work in Observable.fromCallable, so it runs only when subscribed. insertExam adds or
 * overwrites a row by id, while updateExam changes only a row that already exists.
 */
package mobi.belmevex.easygerman.database.hsk.util

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import entity.ExamResult
import io.reactivex.Observable
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.model.hsk.HSKPackage

/** The downloaded exams of the exam packages (table hsk_exam in history.db). */
class HandleHSKExam(private val database: HistoryDatabase) {
    fun createTable(db: SQLiteDatabase) {
        // The id primary key keeps one row per exam and lets CONFLICT_REPLACE in insertExam
        // overwrite that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY, content TEXT)")
    }

    /** The packages whose exam is stored. */
    fun getPackages(): Observable<List<HSKPackage>> = Observable.fromCallable {
        // Rows are read in id order and each content string is parsed by HSKExam.create; an empty
        // table gives an empty list.
        database.read().query(TABLE, arrayOf("content"), null, null, null, null, "id").use { c ->
            generateSequence { if (c.moveToNext()) HSKExam.create(c.getString(0)) else null }
                .map { HSKPackage(it.id, it.name, it.time, it.type, it.purchase) }.toList()
        }
    }

    /** The stored exam, or one without content when the exam is not downloaded. */
    fun getExam(examId: Int): Observable<ExamResult> = Observable.fromCallable {
        // At most one row can match the primary key; when none matches, the result carries null
        // content.
        database.read().query(TABLE, arrayOf("content"), "id = ?", arrayOf("$examId"), null, null, null).use { c ->
            ExamResult(examId, if (c.moveToFirst()) c.getString(0) else null)
        }
    }

    fun insertExam(exam: ExamResult): Observable<Boolean> = Observable.fromCallable {
        // insertWithOnConflict returns -1 on failure and otherwise the row id, so true means the
        // row was written.
        database.write().insertWithOnConflict(TABLE, null, values(exam), SQLiteDatabase.CONFLICT_REPLACE) >= 0
    }

    fun updateExam(exam: ExamResult): Observable<Boolean> = Observable.fromCallable {
        // update returns the number of changed rows, so an absent id gives false and adds nothing.
        database.write().update(TABLE, values(exam), "id = ?", arrayOf("${exam.id}")) > 0
    }

    private fun values(exam: ExamResult) = ContentValues().apply {
        put("id", exam.id)
        put("content", exam.content)
    }

    companion object {
        private const val TABLE = "hsk_exam"
    }
}
