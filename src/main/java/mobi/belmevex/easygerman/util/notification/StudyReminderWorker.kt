/*
 * Sends a daily study reminder notification at the time the user picked. scheduleReminder enqueues
 * a unique periodic daily job, delayed until the next occurrence of the stored hour and minute,
 * and replaces any earlier schedule. When reminders are off, it cancels the job instead. Each run
 * checks the reminder setting, the daily sending limit in AppNotificationHelper and how recently
 * the app was opened before it posts anything. The text comes from remote config first, then from
 * config JSON cached in preferences, then from a fixed English list.
 */
package mobi.belmevex.easygerman.util.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.goethe.Logger2
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.remote_config.StudyReminderNotificationConfig
import mobi.belmevex.easygerman.util.app.AppPreferences

class StudyReminderWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")

    override fun doWork(): Result {
        Logger2.log("StudyReminderWorker", "doWork: Running study reminder notification")

        // The setting is read again on every run, so a job still scheduled after reminders are
        // turned off posts nothing.
        if (!prefs.isReminderEnabled()) {
            Logger2.log("StudyReminderWorker", "Study reminder disabled, skipping")
            return Result.success()
        }

        val notificationHelper = AppNotificationHelper
        // Returning success rather than retry keeps the periodic schedule as it is; the next
        // chance is the next run.
        if (!notificationHelper.canSendToday(applicationContext)) {
            Logger2.log("StudyReminderWorker", "Daily limit reached, skipping")
            return Result.success()
        }

        val lastActive = prefs.getLastOpenedTime()
        // For example, a last open 45 minutes ago passes the check, while one 10 minutes ago skips
        // this run.
        val elapsedMinutes = (System.currentTimeMillis() - lastActive) / (60 * 1000)
        if (elapsedMinutes < 30) {
            Logger2.log("StudyReminderWorker", "User recently active (${elapsedMinutes} min ago), skipping")
            return Result.success()
        }

        val (title, body) = pickNotification()

        notificationHelper.send(
            applicationContext,
            1003,
            title,
            body,
            mapOf("from" to "study_reminder"),
        )

        return Result.success()
    }

    private fun pickNotification(): Pair<String, String> {
        // Selects the title and body inside a remote entry; English is used when no code is
        // stored.
        val language = prefs.getCurrentLanguageCode() ?: "en"

        // Remote config first, then the locally cached config JSON
        val config = RemoteConfigFeatureManager.configNotifyStudyReminder
            ?: runCatching {
                // Inside runCatching, malformed cached JSON becomes null, so the worker falls back
                // to the fixed texts instead of failing.
                val json = prefs.getNotificationsDaily()
                if (json.isNullOrEmpty()) null
                else Gson().fromJson(json, StudyReminderNotificationConfig::class.java)
            }.getOrNull()

        // One entry is picked at random. If it has no title or body for the language, the fixed
        // list is used and no other entry is tried.
        val fromRemote = config?.notifications?.randomOrNull()?.let { notif ->
            val title = notif.getTitle(language)
            val body = notif.getBody(language)
            if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) title to body else null
        }

        // The fixed list is never empty, so random() cannot throw here.
        return fromRemote ?: fallbackNotifications.random()
    }

    companion object {
        /**
         * English texts used whenever remote config and the cache give no usable entry.
         */
        private val fallbackNotifications = listOf(
            "Time to study!" to "Don't forget your daily German practice.",
            "Study reminder" to "Keep up your learning streak! Open the app now.",
            "Learning time!" to "A few minutes of practice goes a long way.",
            "Don't forget to study!" to "Your German is waiting. Let's practice!",
            "Daily practice" to "Consistency is key. Start your lesson now!",
        )

        fun scheduleReminder(context: Context) {
            val prefs = AppPreferences(context, "eup.mobi.germannews")
            // Turning reminders off goes through this same call, which then removes any scheduled
            // job.
            if (!prefs.isReminderEnabled()) {
                cancelReminder(context)
                return
            }

            val hour = prefs.getReminderHour()
            val minute = prefs.getReminderMinute()

            // The job can run at any battery level and without network, because the text may come
            // from the cache or the fixed list.
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            val initialDelayMs = millisUntil(hour, minute)

            // The job repeats daily after the first run. WorkManager may shift each run within its
            // period, so later reminders can drift from the exact minute.
            val workRequest = PeriodicWorkRequestBuilder<StudyReminderWorker>(
                1, TimeUnit.DAYS,
            )
                .setConstraints(constraints)
                .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
                .addTag("study_reminder_notification")
                .build()

            // CANCEL_AND_REENQUEUE replaces the existing job, so changing the time restarts the
            // delay from the new hour and minute.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "study_reminder_notification",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest,
            )

            Logger2.log("StudyReminderWorker", "Study reminder scheduled at $hour:$minute")
        }

        fun cancelReminder(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("study_reminder_notification")
            Logger2.log("StudyReminderWorker", "Study reminder cancelled")
        }

        /**
         * Returns the milliseconds until the next hour:minute, today or tomorrow. For example, at
         * 21:00 with a target of 20:30, today's 20:30 has already passed, so a day is added and
         * the delay is 23.5 hours, or 84,600,000 ms.
         */
        private fun millisUntil(hour: Int, minute: Int): Long {
            val now = Calendar.getInstance()
            val target = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (target.before(now)) {
                target.add(Calendar.DAY_OF_YEAR, 1)
            }
            return target.timeInMillis - now.timeInMillis
        }
    }
}
