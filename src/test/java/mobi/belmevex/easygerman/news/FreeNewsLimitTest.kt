/*
 * With the server's news limit switched on and nobody signed in, NewsFragment's launcher opens an
 * article ten times and then refuses an eleventh. The helper open asks the launcher to start
 * NewsActivity and reads back what Robolectric recorded as started, or null when nothing was. Each
 * of the ten opened screens is run through its whole lifecycle before the next open. The refusal
 * shows as a missing intent plus a visible alert dialog.
 */
package mobi.belmevex.easygerman.news

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mobi.belmevex.easygerman.activity.NewsActivity
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.context
import mobi.belmevex.easygerman.news.NewsTestSupport.prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** Free users read a limited number of articles while the server's limit is on. */
@RunWith(RobolectricTestRunner::class)
class FreeNewsLimitTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Robolectric's nextStartedActivity takes the intent off its queue, so each call sees only the
     * launch it caused, and null means the launcher started nothing.
     */
    private fun open(host: AppCompatActivity, id: String): Intent? {
        NewsFragment.intentNewsActivity(host, id, false, null, null)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun tenArticlesAreFreeThenTheLimitDialogShows() {
        prefs.setLimitServerNews(true) // the limit switch Remote Config hands to AdsConfigApplier
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        repeat(10) {
            val intent = open(host, "n1")!!
            assertEquals(NewsActivity::class.java.name, intent.component?.className)
            // The eleventh call then meets whatever state ten complete visits to the article
            // screen leave behind.
            Robolectric.buildActivity(NewsActivity::class.java, intent).setup().pause().stop().destroy()
        }

        // The refused article is a different id from the ten read ones.
        assertNull(open(host, "n2"))
        // The cast fails the test if the latest dialog is not an AlertDialog.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }
}
