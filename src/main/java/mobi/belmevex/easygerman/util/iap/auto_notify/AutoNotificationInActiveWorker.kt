/*
 * Once a day, this worker reads the last-opened time from preferences and turns the elapsed
 * milliseconds into whole days. When that count is 3, 5 or 7, it shows an inactivity notification
 * whose text depends on the day count. Any other count does nothing. The companion enqueues it as
 * unique periodic work, first running at the next local 21:00. Both branches report success, so
 * the period keeps repeating.
 */
package mobi.belmevex.easygerman.util.iap.auto_notify

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.goethe.Logger2
import app.notification.NotificationHelper
import content.NotificationContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.util.app.AppPreferences
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AutoNotificationInActiveWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    /**
     * Read only through lastOpenedTime(), which feeds both the day check and the content
     * selection.
     */
    private val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")

    override fun doWork(): Result {

        // 1. Đọc dữ liệu cần thiết
        Logger2.log("hcl_notify", "run schedule")
        val lastOpenedTime = lastOpenedTime()
        if (isNotifyDay(lastOpenedTime)) {
            val currentTime = System.currentTimeMillis()
            val daysSinceLastOpenTime = currentTime - lastOpenedTime
            // Same truncating division as isNotifyDay, so the content matches the day that passed
            // the check; e.g. 331,200,000 ms / 86,400,000 = 3.83, truncated to 3.
            val daysSinceLastOpened = (daysSinceLastOpenTime / (1000 * 60 * 60 * 24)).toInt()
            val notifyContent = NotificationContent.getInactiveContent(applicationContext, daysSinceLastOpened)
            // The launch runs in a fresh scope that doWork does not wait on, so success is
            // returned before the notification is shown.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                NotificationHelper.getInstance(applicationContext).showNewsNotification(
                    notifyContent.first,
                    notifyContent.second,
                    null,
                    null,
                    null
                )
            }
            return Result.success()
        } else {
            // 4. Không đủ điều kiện để gửi thông báo, kết thúc worker
            return Result.success()
        }
    }

    private fun lastOpenedTime(): Long {
        return prefs.lastOpenedTime
    }

    private fun isNotifyDay(lastOpenedTime: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val daysSinceLastOpenTime = currentTimeMillis - lastOpenedTime
        // Counts whole 24-hour blocks since the timestamp, not calendar days, so a count holds for
        // a full 24-hour window.
        val daysSinceLastOpened = (daysSinceLastOpenTime / (1000 * 60 * 60 * 24)).toInt()

        // Ngày thông báo cụ thể (ví dụ các ngày không hoạt động chuỗi)
        val notifyDays = listOf(3, 5, 7)
        Logger2.log("hcl_notify", "currentTimeMillis: ${System.currentTimeMillis()}")
        Logger2.log("hcl_notify", "daysSinceLastOpenTime: $lastOpenedTime")
        Logger2.log("hcl_notify", "daysSinceLastOpened: $daysSinceLastOpened")
        // Only these exact counts qualify; day 4 or day 8 yields false.
        return daysSinceLastOpened in notifyDays
    }

    companion object Scheduler {
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            // The first run is aligned to 21:00 local time, and later runs follow at one-day
            // intervals from it.
            val initialDelay = millisUntilEvening()

            val periodicRequest = PeriodicWorkRequestBuilder<AutoNotificationInActiveWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag("auto_notification_worker")
                .build()

            // CANCEL_AND_REENQUEUE replaces any request with this name, so each call restarts the
            // one-day period from the next 21:00.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "auto_notification_worker",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                periodicRequest
            )
        }

        private fun millisUntilEvening(): Long {
            val now = Calendar.getInstance()
            val target = Calendar.getInstance().apply {
                // At exactly 21:00 or later the target moves to tomorrow; e.g. at 21:30 the delay
                // is 23.5 h, while at 20:00 it is 1 h.
                if (get(Calendar.HOUR_OF_DAY) >= 21) {
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                set(Calendar.HOUR_OF_DAY, 21)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Because the target is always after now, the difference is positive.
            return target.timeInMillis - now.timeInMillis
        }
    }
}
