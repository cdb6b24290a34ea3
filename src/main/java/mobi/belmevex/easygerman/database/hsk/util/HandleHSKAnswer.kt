package mobi.belmevex.easygerman.database.hsk.util

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import io.reactivex.Observable
import mobi.belmevex.easygerman.database.HistoryDatabase
import mobi.belmevex.easygerman.model.hsk.HSKAnswer

/**
 * The answers to the package exams (table hsk_answer in history.db): an exam in progress is kept
 * as is_doing = 1; finished results have is_doing = 0 and id -1 until the server has them.
 */
class HandleHSKAnswer(private val database: HistoryDatabase) {
    object Columns {
        fun getIdColumn() = "id"
        fun getExamIdColumn() = "exam_id"
        fun getScoreColumn() = "score"
        fun getPartListenColumn() = "part_listen"
        fun getPartReadColumn() = "part_read"
        fun getIsDoingColumn() = "is_doing"
        fun getTotalTimeColumn() = "total_time"
        fun getIndexQuestionsColumn() = "index_questions"
        fun getTotalQuestionsColumn() = "total_questions"
        fun getProgressColumn() = "progress"
        fun getIndexSkillColumn() = "index_skill"
        fun getCreateAtColumn() = "create_at"
        fun getTimeStampColumn() = "timestamp"
        fun getProcessColumn() = "process"
    }

    fun createTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER, exam_id INTEGER, score REAL, part_listen TEXT, part_read TEXT, " +
                    "is_doing INTEGER, total_time INTEGER, index_questions INTEGER, total_questions INTEGER, progress INTEGER, " +
                    "index_skill INTEGER, create_at TEXT, timestamp INTEGER, process INTEGER)"
        )
    }

    private fun query(where: String?, args: Array<String>?, order: String): List<HSKAnswer> =
        database.read().query(TABLE, null, where, args, null, null, order).use { c ->
            generateSequence { if (c.moveToNext()) HSKAnswer.create(c) else null }.toList()
        }

    /** Every answer, oldest first, so the latest one of an exam comes last. */
    fun getHistory(): Observable<List<HSKAnswer>> = Observable.fromCallable { query(null, null, "timestamp, rowid") }

    /** The saved exam in progress, newest first. */
    fun getAnswer(examId: Int): Observable<List<HSKAnswer>> =
        Observable.fromCallable { query("exam_id = ? AND is_doing = 1", arrayOf("$examId"), "timestamp DESC, rowid DESC") }

    /** The finished results of an exam, newest first. */
    fun getAnswers(examId: Int): Observable<List<HSKAnswer>> =
        Observable.fromCallable { query("exam_id = ? AND is_doing = 0", arrayOf("$examId"), "timestamp DESC, rowid DESC") }

    fun getPendingAnswers(examId: Int): Observable<MutableList<HSKAnswer>> =
        Observable.fromCallable { query("exam_id = ? AND is_doing = 0 AND id = -1", arrayOf("$examId"), "timestamp").toMutableList() }

    /** A result the server already holds (id > 0) replaces its earlier copy; one from the server counts as finished. */
    fun saveAnswer(answer: HSKAnswer): Observable<Boolean> = Observable.fromCallable {
        val db = database.write()
        if (answer.id > 0) db.delete(TABLE, "id = ?", arrayOf("${answer.id}"))
        answer.isDoing = answer.isDoing ?: false
        db.insert(TABLE, null, answer.getContentValues()) >= 0
    }

    /** Replaces the local result [id] of the exam with the one the server holds. */
    fun updateAnswer(id: Int, result: HSKAnswer): Observable<Boolean> = Observable.fromCallable {
        val db = database.write()
        db.delete(TABLE, "id = ? AND exam_id = ? AND is_doing = 0 AND timestamp = ?", arrayOf("$id", "${result.examId}", "${result.timeStamp}"))
        result.isDoing = false
        db.insert(TABLE, null, result.getContentValues()) >= 0
    }

    /** Drops the saved exam in progress. */
    fun deleteAnswer(examId: Int): Observable<Boolean> =
        Observable.fromCallable { database.write().delete(TABLE, "exam_id = ? AND is_doing = 1", arrayOf("$examId")) >= 0 }

    fun hasAnswers(): Observable<Boolean> = Observable.fromCallable { DatabaseUtils.queryNumEntries(database.read(), TABLE) > 0 }

    companion object {
        private const val TABLE = "hsk_answer"
        val columns = Columns
    }
}
