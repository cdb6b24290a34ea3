package mobi.belmevex.easygerman.util.notification

import android.content.Context

/** Schedules the reminders the notification settings turn on. */
object NotificationScheduler {
    /** The daily study reminder at the stored hour and minute (cancelled when turned off). */
    fun scheduleStudyReminder(context: Context) = StudyReminderWorker.scheduleReminder(context)

    /** The words the new-words reminder shows. */
    fun scheduleVocabulary(context: Context) = RecentWordsInitWorker.scheduleInitWorker(context)

    /** Every reminder again, after the settings changed. */
    fun rescheduleAll(context: Context) = scheduleStudyReminder(context)
}
