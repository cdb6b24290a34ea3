/*
 * WorkManager worker that records when it ran in the shared preferences and always succeeds. The
 * time is stored as the Date's default toString text, in the device time zone, not as epoch
 * milliseconds.
 */
package mobi.belmevex.easygerman.util

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import mobi.belmevex.easygerman.util.app.AppPreferences
import java.util.Calendar

class BackgroundCheckWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    private val prefs: AppPreferences by lazy { createPrefs(this) }

    private fun createPrefs(ctx: BackgroundCheckWorker) =
        AppPreferences(ctx.appContext, "eup.mobi.germannews")

    override fun doWork(): Result {
        val timestamp = Calendar.getInstance()
        prefs.setLastBackgroundCheckTime(timestamp.time.toString())
        return Result.success()
    }
}
