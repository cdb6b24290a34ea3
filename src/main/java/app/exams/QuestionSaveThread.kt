/*
 * Queues exam-history downloads through a background looper and reports each result to a
 * registered listener. enqueueExam stores the exam in a concurrent map under a level_exam_skill
 * key and sends a MESSAGE_DOWNLOAD message carrying only that key. The worker handler looks the
 * exam up and posts the API request onto responseHandler's thread. When history arrives, the
 * callback removes the key from the map and passes the list to the listener. The worker handler
 * exists only after the looper is prepared, so exams enqueued before the thread starts are stored
 * but never sent.
 */
package app.exams

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import mobi.belmevex.easygerman.listener.ExamHistoryListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.ObjectHandlerThreadHistoryExam
import mobi.belmevex.easygerman.util.app.CallbackHandler

class QuestionSaveThread(
    private val responseHandler: Handler,
    private val appContext: Context
) : HandlerThread(TAG) {

    private var apiHelper: ExamsApiHelper? = ExamsApiHelper()
    /**
     * An exam with the same level, exam and skill replaces the earlier entry, so any queued
     * message for that key reads the newer exam.
     */
    private val pendingExams: ConcurrentMap<String, ObjectHandlerThreadHistoryExam> =
        ConcurrentHashMap()
    private var workerHandler: Handler? = null
    private var listener: ExamResultListener? = null

    private fun postExamRequest(key: String) {
        // Returns silently if a finished callback has already removed the key.
        val exam = pendingExams[key] ?: return
        if (pendingExams.isNotEmpty() && apiHelper != null) {
            responseHandler.post { sendExamRequest(exam, key) }
        }
    }

    private fun sendExamRequest(exam: ObjectHandlerThreadHistoryExam, key: String) {
        apiHelper?.getExamHistory(
            exam.accessToken,
            exam.levelExam,
            exam.idExam,
            exam.idSkill,
            exam.type,
            ExamHistoryCallback(key)
        )
    }

    override fun onLooperPrepared() {
        // Created here rather than in the constructor so the handler is bound to this thread's
        // looper.
        workerHandler = CallbackHandler { handleMessage(it) }
    }

    private fun handleMessage(message: Message?) {
        if (message != null && message.what == MESSAGE_DOWNLOAD) {
            val key = message.obj as String
            postExamRequest(key)
        }
    }

    /**
     * Only unhandled messages are dropped, and their map entries stay in pendingExams; requests
     * already posted still reach the listener.
     */
    fun cancelPending() {
        workerHandler?.removeMessages(MESSAGE_DOWNLOAD)
    }

    fun enqueueExam(exam: ObjectHandlerThreadHistoryExam) {
        // Example: level 2, exam 15, skill 3 gives the key 2_15_3.
        val key = "${exam.levelExam}_${exam.idExam}_${exam.idSkill}"
        pendingExams[key] = exam
        workerHandler?.obtainMessage(MESSAGE_DOWNLOAD, key)?.sendToTarget()
    }

    fun setListener(listener: ExamResultListener) {
        this.listener = listener
    }

    interface ExamResultListener {
        fun onResult(exam: ObjectHandlerThreadHistoryExam, list: ArrayList<*>?)
    }

    private inner class ExamHistoryCallback(val key: String) : ExamHistoryListener {
        override fun onHistoryLoaded(
            levelExam: Int,
            idExam: Int,
            idSkill: Int,
            list: ArrayList<*>?
        ) {
            // Removes by the key captured at request time rather than by the ids returned in the
            // callback.
            pendingExams.remove(key)
            listener?.onResult(
                ObjectHandlerThreadHistoryExam("", levelExam, idExam, idSkill),
                list
            )
        }

    }

    companion object {
        const val MESSAGE_DOWNLOAD: Int = 0xA
        const val TAG = "HandlerThreadQuestionSaved"
    }
}
