package mobi.belmevex.easygerman.base

import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityEventTest {

    /** A screen that, like the app's, only overrides the base's settings handler. */
    class SettingsScreen : BaseActivity() {
        val received = mutableListOf<EventMessage>()
        override fun initTheme() = setTheme(R.style.AppTheme)
        override fun onSettingsEvent(event: EventMessage) {
            received.add(event)
        }
    }

    @Test
    fun settingsEventReachesTheScreenOnlyWhileItExists() {
        val controller = Robolectric.buildActivity(SettingsScreen::class.java).setup()
        val screen = controller.get()
        assertTrue(EventBus.getDefault().isRegistered(screen))

        EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM, "camera"))
        assertEquals(1, screen.received.size)
        assertEquals(EventType.UPGRADE_PREMIUM, screen.received[0].type)
        assertEquals("camera", screen.received[0].data)

        controller.destroy()
        EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
        assertEquals(1, screen.received.size)
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }
}
