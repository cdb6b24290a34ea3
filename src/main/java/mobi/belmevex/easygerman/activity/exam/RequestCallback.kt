/*
 * Handles the outcome of one exam item's request. Success submits the item's answer on the UI
 * thread. On failure it reloads through the activity while the shared retry budget lasts. Once the
 * budget is used up, it logs the error details and marks the item finished in the adapter.
 */
package mobi.belmevex.easygerman.activity.exam

import android.os.Handler
import android.os.Looper
import app.goethe.Logger2
import network.RequestError
import network.RequestListener

class RequestCallback(
    private val activity: ExamQuestionActivity,
    private val index: Int,
    private val url: String
) : RequestListener {
    override fun onError(error: RequestError?) {
        // All items share one retry count on the activity. Each retry decrements the count
        // at once, then waits 300 ms before reloading on the main thread.
        val retry = synchronized(activity) {
            if (activity.retryCount > 0) {
                activity.retryCount -= 1
                true
            } else false
        }
        if (retry) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    activity.loadExamItem(index, url)
                }, 300
            )
        } else {
            Logger2.log(
                "hcl_exam", "error url: $url" +
                        " | isServerError: ${error?.isServerError()}" +
                        " | isConnectionError: ${error?.isConnectionError()}" +
                        " | responseCode: ${error?.getResponseCode()}" +
                        " | serverErrorMessage: ${error?.getServerErrorMessage()}" +
                        " | connectionException: ${error?.getConnectionException()}"
            )
            // The adapter is only touched on the UI thread, because this callback can run on
            // another thread.
            activity.runOnUiThread {
                activity.examAdapter.finishAt(index)
            }
        }
    }

    override fun onSuccess() {
        // Same submission as LoadItemCoroutine, but posted to the UI thread.
        activity.runOnUiThread {
            activity.examAdapter.submitAnswer(index, url, activity.examSession)
        }
    }
}
