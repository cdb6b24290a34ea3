package mobi.belmevex.easygerman.util.iap.auto_notify

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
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

class AutoNotificationRetentionWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    private val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")

    override fun doWork(): Result {
        // 1. Đọc dữ liệu cần thiết
        Logger2.log("hcl_notify", "run retention")
        val lastOpenedTime = lastOpenedTime()
        // The check records today as notified, so a second run on the same day returns false.
        if (shouldNotifyStreak()) {
            val daystreak = prefs.streak
            Logger2.log("hcl_notify", "daystreak: $daystreak")

            // 6. Lấy nội dung và hiển thị notification
            val notifyContent =
                NotificationContent.getRetentionContent(applicationContext, daystreak + 1)
            // The notification is posted on the main thread after doWork returns.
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
            // 8. Hủy worker sau khi gửi thành công
            WorkManager.getInstance(applicationContext)
                .cancelUniqueWork("auto_notification_retention_worker")
            // After a send, the unique work is cancelled by name, so scheduling can happen again.
            return Result.success()
        } else {
            // 4. Không đủ điều kiện để gửi thông báo, kết thúc worker
            return Result.success()
        }
    }

    private fun lastOpenedTime(): Long {
        return prefs.lastOpenedTime
    }

    /**
     * Trả về "epoch day" (số ngày tính từ epoch), dùng để so sánh có cùng ngày hay không.
     */
    private fun currentDay(): Long = System.currentTimeMillis() / (1000L * 60 * 60 * 24)

    /**
     * Dùng daysStreak để xác định có phải ngày streak cần nhắc hay không,
     * và chỉ cho gửi tối đa 1 lần mỗi ngày (lastStreakNotifiedDay).
     */
    private fun shouldNotifyStreak(): Boolean {
        // The stored streak plus one is compared, so stored values 2, 6 and 13 trigger the
        // reminder.
        val currentStreak = prefs.streak + 1
        val streakCount = currentStreak
        Logger2.log("hcl_notify", "daysStreak0: $streakCount")

        // chỉ cho gửi tối đa 1 lần mỗi ngày
        val lastNotifiedDay = prefs.lastStreakNotifiedDay
        // The epoch day is counted in UTC, so the once-a-day limit resets at UTC midnight, not at
        // local midnight.
        if (lastNotifiedDay == currentDay()) {
            // hôm nay đã gửi 1 lần rồi
            return false
        }

        val shouldNotify = streakCount in listOf(3, 7, 14)

        // The day is marked before the notification is actually shown.
        if (shouldNotify) {
            // đánh dấu đã gửi hôm nay
            prefs.lastStreakNotifiedDay = currentDay()
        }

        return shouldNotify
    }

    companion object RetentionScheduler {
        fun schedule(context: Context) {
            Logger2.log("hcl_notify", "start retention")
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            // Chỉ chạy MỘT LẦN
            val delayedRequest = OneTimeWorkRequestBuilder<AutoNotificationRetentionWorker>()
                .setConstraints(constraints)
                .addTag("auto_notification_retention_worker")
                .build()

            // With KEEP, a call is ignored while a request with this name still exists. The
            // request has no delay and runs as soon as its constraints allow.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "auto_notification_retention_worker",
                ExistingWorkPolicy.KEEP, // chỉ tạo 1 lần, nếu đã có thì giữ lại
                delayedRequest
            )
        }
    }
}
