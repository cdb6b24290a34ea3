/*
 * Exercises LockScreenService through Robolectric's service controller. The service is created and
 * started, then its foreground notification is checked for the app name and a content intent
 * targeting MainActivity. A SCREEN_ON broadcast must then start LockScreenActivity in a new task.
 * After the service is destroyed, a second SCREEN_ON must start nothing, and the running flag in
 * the "eup.mobi.germannews" preferences must be written back as false.
 */
package mobi.belmevex.easygerman.services

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.widget.LockScreenActivity
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen service: in the foreground with its notification, it opens the lock screen on SCREEN_ON. */
@RunWith(RobolectricTestRunner::class)
class LockScreenServiceTest {
    @Test
    fun theServiceOpensTheLockScreenOnScreenOnUntilDestroyed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Nothing in the app sets the running flag; set here so that destroying the service must clear it.
        AppPreferences(context, "eup.mobi.germannews").setLockScreenServiceRunning(true)
        // startCommand(flags 0, startId 1) runs onStartCommand after create, which is where the
        // foreground notification is checked from.
        val controller = Robolectric.buildService(LockScreenService::class.java).create().startCommand(0, 1)

        // lastForegroundNotification is the notification the service last passed to
        // startForeground.
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        // The content intent's saved Intent shows which activity a tap on the notification would
        // open.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // Broadcasts are delivered on the main looper, so it must be idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, opened.component!!.className)
        // The activity is started from a service, not an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        controller.destroy()
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // After destroy, the SCREEN_ON receiver must be gone, so the second broadcast opens
        // nothing.
        assertNull(shadowOf(context).nextStartedActivity)
        // The default is true, so a missing key fails too; the service must have written false
        // explicitly.
        assertEquals(false, context.getSharedPreferences("eup.mobi.germannews", Context.MODE_PRIVATE)
            .getBoolean("lockScreenServiceRunning", true))
    }
}
