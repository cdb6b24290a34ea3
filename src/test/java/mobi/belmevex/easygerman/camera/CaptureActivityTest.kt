/*
 * Covers the camera scan screen. A captured picture file is handed to the screen, the text field
 * is overwritten with a word, and the search button starts the detail screen showing that word's
 * headword. The camera icon on the main screen opens the capture screen once the camera permission
 * is granted. A free user is refused scan access after two recorded scans, while a premium user is
 * let through. prefs is a getter, so each use builds a fresh AppPreferences.
 */
package mobi.belmevex.easygerman.camera

import android.graphics.Bitmap
import android.widget.TextView
import java.io.File
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {
    /**
     * A getter, not a stored value: every read builds a new AppPreferences over the same file.
     */
    private val prefs get() = AppPreferences(context, "eup.mobi.germannews")

    @Before
    fun setUp() = DictionaryTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun scanResultReachesTheSearch() {
        val picture = File(context.cacheDir, "scan.png")
        // An 8 by 8 blank PNG is enough, since the searched text is typed in by hand afterwards.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()

        capture.onImageCaptured(picture.path)
        // Idling lets the posted image handling finish before the text field is overwritten.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        capture.findViewById<TextView>(R.id.edit_text).text = "Hund"
        capture.findViewById<TextView>(R.id.search_button).performClick()

        val started = shadowOf(capture).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        assertEquals("der Hund", DictionaryTestSupport.headword(detail))
    }

    @Test
    fun theCameraIconBesideTheSearchBoxOpensTheCamera() {
        // With the permission already granted, the click goes straight to the capture screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(mobi.belmevex.easygerman.activity.MainActivity::class.java).setup().get()

        main.findViewById<android.view.View>(R.id.icon_second).performClick()

        assertEquals(CaptureActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeUsersScanTwiceThenMeetTheLimit() {
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        var scans = 0
        // In the first two rounds requestScanAccess returns false and incrementUsageCount records
        // a scan; the third call returns true.
        repeat(2) {
            assertFalse(capture.requestScanAccess { scans++ })
            capture.incrementUsageCount()
        }
        assertTrue(capture.requestScanAccess { scans++ })
        // The callback ran in none of the three calls, so scans is still 0.
        assertEquals(0, scans)

        // A premium user gets false again despite the two recorded scans.
        prefs.saveUser(User.create("{\"is_premium\":true}"))
        assertFalse(capture.requestScanAccess { scans++ })
    }
}
