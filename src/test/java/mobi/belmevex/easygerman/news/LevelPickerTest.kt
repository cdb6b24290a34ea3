package mobi.belmevex.easygerman.news

import android.os.SystemClock
import android.view.MotionEvent
import com.aigestudio.wheelpicker.WheelPicker
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.fragment.news.PickerLevelBSDF
import mobi.belmevex.easygerman.news.NewsTestSupport.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The news level picker: it opens on the stored level, and the level turned to on the wheel is reported. */
@RunWith(RobolectricTestRunner::class)
class LevelPickerTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theWheelPicksALevel() {
        NewsTestSupport.prefs.setNewsLevel(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picked = mutableListOf<Int>()
        PickerLevelBSDF(activity, 0, { picked.add(it) }, { }).show(activity.supportFragmentManager, "picker")
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("picker")!!.requireView()
        val wheel = sheet.findViewById<WheelPicker>(R.id.wheel_picker)
        assertEquals("A2", wheel.data[wheel.currentItemPosition])

        // A tap below the middle turns the wheel one level on; the title confirms it.
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, wheel.height * 0.75f + 1, 0))
        sheet.findViewById<android.view.View>(R.id.title_text_9).performClick()
        assertEquals(listOf(2), picked)
    }
}
