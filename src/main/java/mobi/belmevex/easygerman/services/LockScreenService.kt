/*
 * Foreground service that keeps a screen on/off broadcast receiver registered for as long as it
 * lives, and opens the lock screen activity each time the screen turns on. onCreate registers the
 * receiver. onStartCommand builds an ongoing notification, creating its channel on the way, and
 * promotes the service to the foreground with it. onDestroy unregisters the receiver and clears
 * the running flag in preferences. The receiver is a static nested class, so it holds no reference
 * to the service and works only from the context it is handed.
 */
package mobi.belmevex.easygerman.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Build.VERSION_CODES.O
import android.os.IBinder
import androidx.core.app.NotificationCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.widget.LockScreenActivity
import mobi.belmevex.easygerman.util.app.AppPreferences

class LockScreenService : Service() {
    /**
     * Lazy, so the preferences object is built on first use after the service has its application
     * context; in this class only onDestroy reads it.
     */
    private val prefs: AppPreferences by lazy { createPrefs(this) }

    private fun createPrefs(ctx: LockScreenService) =
        AppPreferences(ctx.applicationContext, "eup.mobi.germannews")

    private val channelId = "ForegroundServiceChannel"
    private val notificationId = 1001
    private val screenReceiver = ScreenOnReceiver()

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // Registered at runtime, not in the manifest, because screen on/off broadcasts reach only
        // receivers registered this way, and only while this service is alive.
        registerReceiver(screenReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(screenReceiver)
        prefs.setLockScreenServiceRunning(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = buildNotification()

        // From API 34 a foreground service type has to be passed to startForeground; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(notificationId, notification)
        }

        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // method again with a null intent, which the method never reads.
        return START_STICKY;
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun buildNotification(): Notification {
        // Channels exist only from API 26; below that NotificationCompat ignores the empty channel
        // id.
        val channelIdStr =
            if (Build.VERSION.SDK_INT >= O) ensureChannel(channelId, "Foreground Service Channel") else ""
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents from API 31; request code 0 with the same
        // intent means every rebuild reuses one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, FLAG_IMMUTABLE)
        return NotificationCompat.Builder(
            this,
            channelIdStr
        )
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.foreground_service_desc))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory("service")
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setSmallIcon(R.drawable.ic_ronin)
            .setContentIntent(pendingIntent)
            .build()
    }

    private fun ensureChannel(id: String, name: String): String {
        if (Build.VERSION.SDK_INT >= O) {
            // Low importance with secret lock screen visibility keeps the ongoing notification
            // quiet and off the lock screen; the PRIORITY_HIGH set in the builder only applies
            // below API 26. Creating a channel whose id already exists adds no duplicate, so this
            // can run on every start.
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW).apply {
                lockscreenVisibility = Notification.VISIBILITY_SECRET
                setShowBadge(false)
            }
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        return id
    }

    /**
     * Only ACTION_SCREEN_ON is handled; the ACTION_SCREEN_OFF broadcasts the service also
     * subscribes to fall through and do nothing.
     */
    class ScreenOnReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    // Khi màn hình bật, mở Activity lockscreen
                    val activityIntent =
                        Intent(context, LockScreenActivity::class.java).apply {
                            // NEW_TASK is needed to start an activity from a receiver context;
                            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the lock screen out of the
                            // back stack and the recents list.
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
                                        or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            )
                        }
                    // With a null context nothing is started.
                    context?.startActivity(activityIntent)
                }
            }
        }
    }
}
