/*
 * Posts reminder notifications that open the splash screen with the given extras, and records the
 * day of each post. canSendToday compares that day with today; send does not check it, so callers
 * do, and then send stores today.
 */
package mobi.belmevex.easygerman.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.SplashScreenActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The reminders the app posts itself: at most one a day; a tap opens the app with the extras. */
object AppNotificationHelper {
    private const val CHANNEL_ID = "reminders"
    private const val KEY_LAST_DAY = "reminder_last_day"

    /**
     * Device-local date; Locale.US keeps the digits the same in every device language, so stored
     * and current strings compare equal.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun store(context: Context) = context.getSharedPreferences("eup.mobi.germannews", Context.MODE_PRIVATE)

    /**
     * Also true before any reminder was stored, since null never equals a date.
     */
    fun canSendToday(context: Context): Boolean = store(context).getString(KEY_LAST_DAY, null) != today()

    fun send(context: Context, id: Int, title: String, body: String, extras: Map<String, String>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent(context, SplashScreenActivity::class.java).putExtra("from_notification", true)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // The id is also the request code: different ids keep separate intents, and a repeated id
        // replaces both the notification and, through FLAG_UPDATE_CURRENT, its extras.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(id, notification)
        store(context).edit().putString(KEY_LAST_DAY, today()).apply()
    }
}
