/*
 * Drives the video screens under Robolectric against the stub server. A VideoFragment is hosted in
 * a bare AppCompatActivity, and the row showing "Guten Morgen" is tapped. The intent that tap
 * started is then used to build the WatchVideoActivity. One test waits for the player's
 * LyricVideoFragment to bind three lyric rows and checks two of their texts. The other signs in
 * first, then checks the toast after tapping the first icon. setUp runs NewsTestSupport.start
 * before each test and tearDown stops StubServer after it.
 */
package mobi.belmevex.easygerman.news

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity
import mobi.belmevex.easygerman.fragment.LyricVideoFragment
import mobi.belmevex.easygerman.fragment.VideoFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.shownTexts
import mobi.belmevex.easygerman.news.NewsTestSupport.texts
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** Videos: the newest list, one video opened with its lyric lines, a signed-in user's favourite. */
@RunWith(RobolectricTestRunner::class)
class VideoLyricsTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aVideoOpensWithItsLyrics() {
        val watch = openFirstVideo()
        // The lyric fragment may not exist or have a view right after setup, so the test polls
        // until one does; requireView below would throw on a fragment with no view.
        waitFor { watch.supportFragmentManager.fragments.any { it is LyricVideoFragment && it.view != null } }
        val lyrics = watch.supportFragmentManager.fragments.filterIsInstance<LyricVideoFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.lyric_list)
        // Three bound holders means the lines have arrived. containsAll lets the list show more
        // text than the two lines checked.
        waitFor { holders(lyrics).size == 3 }
        val shown = shownTexts(lyrics)
        // The message is the whole list of shown texts, so a failure prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Guten Morgen, liebe Stadt.", "Die Kinder spielen im Park.")))
    }

    @Test
    fun aSignedInUserMakesAVideoAFavourite() {
        // Signing in must happen before the player is built, so the favourite tap runs as a
        // signed-in user.
        NewsTestSupport.signIn()
        val watch = openFirstVideo()
        watch.findViewById<android.view.View>(R.id.first_icon).performClick()
        // The toast can come after a request finishes, so the test waits for any toast before
        // comparing its text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(watch.getString(R.string.toast_favorite_added), ShadowToast.getTextOfLatestToast())
    }

    private fun openFirstVideo(): WatchVideoActivity {
        // A bare AppCompatActivity hosts the fragment, so the list is tested without the app's
        // main screen around it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VideoFragment.newInstance()
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitFor { holders(list).size == 3 }
        // The row is picked by its text, not its position, so the order the stub returns does not
        // matter.
        val first = holders(list).first { texts(it.itemView).contains("Guten Morgen") }
        first.itemView.performClick()
        NewsTestSupport.idle()
        // Robolectric records started intents instead of launching them. The intent is checked
        // here and then reused, so the player gets exactly the extras the list put in it.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(WatchVideoActivity::class.java.name, opened.component?.className)

        return Robolectric.buildActivity(WatchVideoActivity::class.java, opened).setup().get()
    }
}
