/*
 * Sends text the user selected in the current exam item to the server as an error report. The
 * report is tagged with the activity's exam, skill, kind and item ids and its exam type. The
 * result callback then shows a thank-you or a network-error toast.
 */
package mobi.belmevex.easygerman.activity.exam

import mobi.belmevex.easygerman.listener.TextSelectCallback
import app.goethe.Logger2
import android.widget.Toast
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.ErrExam

class ExamErrorReporter(private val activity: ExamQuestionActivity) :
    TextSelectCallback {

    override fun onTextSelected(content: String) {
        val examsApiHelper = ExamsApiHelper()
        // Without a preference helper there is no user to read a token from, so nothing is sent.
        val preferenceHelper = activity.preferenceHelper ?: return
        // A missing remember token is sent as an empty string rather than stopping the report.
        val token: String = preferenceHelper.getUser().rememberToken ?: ""
        examsApiHelper.sendErrExam(
            token,
            ErrExam(
                activity.examIdCurrent,
                activity.skillIdCurrent,
                activity.kindId,
                activity.itemId,
                "Android: $content",
                activity.examType
            )
        ) { aBoolean: Boolean -> showResultToast(activity, aBoolean) }
    }

    companion object {
        /**
         * Called from the sendErrExam callback: true logs success and thanks the user, false logs
         * an error.
         */
        private fun showResultToast(activity: ExamQuestionActivity, success: Boolean) {
            if (success) {
                Logger2.log("questionDB", "Success")
                Toast.makeText(
                    activity,
                    activity.getString(R.string.thank_for_contribution),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Logger2.log("questionDB", "Error")
                Toast.makeText(
                    activity,
                    activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
