/*
 * WorkManager worker that stores the current time in epoch milliseconds as the app's termination
 * time in the shared preferences, and always reports success.
 */
package mobi.belmevex.easygerman.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import mobi.belmevex.easygerman.util.app.AppPreferences

class AppTerminationWorker(context: Context, params : WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        recordTermination()
        return Result.success()
    }

    private fun recordTermination() {
        AppPreferences(applicationContext, "eup.mobi.germannews").setAppTerminatedTime(System.currentTimeMillis())
    }
}
