/*
 * Fetches an exam from the API using the activity's level and code. On the main thread it then
 * either stores the list and marks loading as succeeded, or shows a network-error toast and
 * switches to the error state.
 */
package mobi.belmevex.easygerman.activity.exam

import android.widget.Toast
import app.goethe.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper

internal suspend fun loadExam(activity: ExamQuestionActivity, examType: String, examId: Int) {
    val apiHelper = ExamsApiHelper()
    val examList = apiHelper.getExam(
        examType,
        examId,
        activity.examLevel,
        activity.examCode
    )

    // A null list and an empty list both count as a failure.
    if (examList.isNullOrEmpty()) {
        Logger2.log("getExam", "Error")
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT)
                .show()
            activity.setLoadingState(false, false, true)
        }
        return
    }

    Logger2.log("getExam", "Success")
    withContext(Dispatchers.Main) {
        activity.setExamList(examList)
        activity.setLoadingState(false, true, false)
    }
}
