/*
 * Records a finished exam. A dated entry is put first in the locally stored history for this exam,
 * level and locale, and the result is pushed to the server. If the reply's message is missing or
 * doesn't start with "Success", the exam is added to a locally stored push list. Last, an
 * UPDATE_HISTORY_EXAM event is posted on the main thread.
 */
package mobi.belmevex.easygerman.activity.exam

import org.greenrobot.eventbus.EventBus
import event.EventMessage
import event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

internal suspend fun saveHistoryExam(
    activity: ExamQuestionActivity,
    pushTime: Long,
    rating: Float,
    previousSection: HashMap<String, Any>?,
    apiHelper: ExamsApiHelper,
    userId: String,
    exam: ObjectPushHistoryExam
) {
    val locale = activity.preferenceHelper?.getInfoUser(1) ?: ""
    val listHistory: ArrayList<ObjectGetHistoryExam> =
        activity.preferenceHelper?.getHistoryExam(activity.examId, activity.examLevel, locale) ?: ArrayList()
    // pushTime is in seconds, so a value of 60 becomes 60,000 ms before formatting.
    val date = Date(pushTime * 1000)
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val formattedDate = sdf.format(date)

    val objectHistory = ObjectGetHistoryExam(
        activity.examCategory,
        activity.examId,
        rating,
        activity.examLevel,
        formattedDate,
        previousSection
    )

    // Index 0 keeps the newest entry first.
    listHistory.add(0, objectHistory)
    activity.preferenceHelper?.setHistoryExam(
        listHistory,
        activity.examId,
        activity.examLevel,
        locale
    )

    // The local history is saved before this network call, so it holds the entry even when the
    // push fails.
    val responseStatus = apiHelper.pushHistoryExam(userId, exam)
    // A missing response or id leaves historyId at 0.
    activity.historyId = responseStatus?.data?.id ?: 0

    // Keep the exam locally when the server did not confirm it
    if (responseStatus?.message.isNullOrEmpty() || !responseStatus?.message?.startsWith("Success")!!) {
        val listHistoryLocal = activity.preferenceHelper?.getPushHistoryExams() ?: ArrayList()
        listHistoryLocal.add(exam)
        activity.preferenceHelper?.setPushHistoryExams(listHistoryLocal)
    }

    withContext(Dispatchers.Main) {
        EventBus.getDefault().post(
            EventMessage(
                EventType.UPDATE_HISTORY_EXAM,
                objectHistory
            )
        )
    }
}
