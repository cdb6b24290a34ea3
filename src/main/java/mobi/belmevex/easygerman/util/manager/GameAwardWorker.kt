/*
 * Opens the game award details screen from a background WorkManager job. doWork posts the launch
 * onto the main thread through a Handler and returns success at once, so the result never waits
 * for the activity to start or shows whether it did.
 */
package mobi.belmevex.easygerman.util.manager

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.WorkerParameters
import androidx.work.Worker
import mobi.belmevex.easygerman.activity.minigame.gameaward.DialogGameAwardDetails

class GameAwardWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        showAward()
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    private fun showAward() {
        Handler(Looper.getMainLooper()).post {
            launchDetails(this@GameAwardWorker)
        }
    }

    companion object {
        private fun launchDetails(worker: GameAwardWorker) {
            val intent2 = Intent(worker.applicationContext, DialogGameAwardDetails::class.java)
            // Android requires this flag when an activity is started from the application context
            // rather than from an activity.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            worker.applicationContext.startActivity(intent2)
        }
    }
}
