/*
 * Delivers a news push to FCMService and checks its two effects. The "total" payload must be
 * stored in preferences exactly as it came, and exactly one notification must be posted with the
 * push's title. The message is built from a Bundle, and it is handled on a worker thread that the
 * test joins before checking.
 */
package mobi.belmevex.easygerman.google.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A news push: the count is stored for the news screens and the notification is shown. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @Test
    fun aPushStoresTheNewsCountAndShowsTheNotification() {
        val service = Robolectric.setupService(FCMService::class.java)
        // gcm.n.title and gcm.n.body are the Firebase keys for the notification's title and body.
        val message = RemoteMessage(Bundle().apply {
            putString("newsID", "42")
            putString("total", """{"de":3}""")
            putString("from", "news")
            putString("gcm.n.title", "Neue Nachrichten")
            putString("gcm.n.body", "3 news today")
        })
        // Messages arrive off the main thread, where the notification's image may be fetched.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }

        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("""{"de":3}""", AppPreferences(context, "eup.mobi.germannews").totalNews)
        val manager = context.getSystemService(NotificationManager::class.java)
        // single fails if no notification, or more than one, was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Neue Nachrichten", shown.extras.getString(Notification.EXTRA_TITLE))
    }
}
