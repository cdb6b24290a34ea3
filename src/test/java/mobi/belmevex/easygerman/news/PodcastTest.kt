/*
 * These tests cover podcast channels and the More tab in podcast-only mode. The first hosts
 * PodcastFragment, opens the first of two channels into DetailPodcastActivity, built from the very
 * intent that was started, then taps the first episode and waits for the player sheet to show its
 * title and length. The second waits for the analytics tracker to load, swaps
 * RemoteConfigFeatureManager's static config by reflection, and expects the More tab to hold
 * PodcastFragment alone with its two channels. The swapped config is cleared in a finally block so
 * it cannot leak into later tests.
 */
package mobi.belmevex.easygerman.news

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.podcast.DetailPodcastActivity
import mobi.belmevex.easygerman.fragment.PodcastBSDF
import mobi.belmevex.easygerman.fragment.home.MainMoreFragment
import mobi.belmevex.easygerman.fragment.podcast.PodcastFragment
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.ConfigFeatureAppObject
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.news.VideoConfig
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
import server.StubServer

/** Podcasts: a channel's episodes, one of them played in the player sheet. */
@RunWith(RobolectricTestRunner::class)
class PodcastTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aChannelOpensAndAnEpisodePlays() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PodcastFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val channels = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_list_2)
        // Channels arrive asynchronously, so the count is polled instead of read once.
        waitFor { holders(channels).size == 2 }
        holders(channels).first().itemView.performClick()
        NewsTestSupport.idle()
        // The started intent is reused below so the detail screen gets the channel extras the
        // fragment put in it.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(DetailPodcastActivity::class.java.name, opened.component?.className)

        val detail = Robolectric.buildActivity(DetailPodcastActivity::class.java, opened).setup().get()
        val episodes = detail.findViewById<RecyclerView>(R.id.recycler)
        waitFor { holders(episodes).size == 2 }
        // The message prints the shown texts when the episodes are missing.
        assertTrue(shownTexts(episodes).toString(), shownTexts(episodes).containsAll(listOf("Beim Bäcker", "Im Zug")))
        holders(episodes).first().itemView.performClick()
        NewsTestSupport.idle()

        // The sheet can be added before its view exists, so the wait requires a view before
        // requireView.
        waitFor { detail.supportFragmentManager.fragments.any { it is PodcastBSDF && it.view != null } }
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<PodcastBSDF>().single().requireView()
        assertEquals("Beim Bäcker", sheet.findViewById<TextView>(R.id.tv_title_podcast_bsdf).text.toString())
        // The player is ready once the sheet shows the episode's length (half a second: 0:00).
        waitFor(20_000) { sheet.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertEquals("0:00", sheet.findViewById<TextView>(R.id.total_time_text_view).text.toString())
    }

    @Test
    fun aPodcastOnlyMoreTabShowsThePodcastPageAlone() {
        // The config field is replaced only once the tracker reports loaded.
        waitFor { AnalyticsApp.getInstance()!!.getTracker().loaded }
        // set with a null receiver writes the field as a static, which is why null is passed as
        // the first argument below.
        val config = RemoteConfigFeatureManager::class.java.getDeclaredField("config").apply { isAccessible = true }
        config.set(null, ConfigFeatureAppObject(video = VideoConfig(video = true))) // MODE_PODCAST_ONLY
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.showTab(3)
            val more = main.supportFragmentManager.fragments.filterIsInstance<MainMoreFragment>().single()
            // Comparing to a one-element list fails if any other child fragment sits beside
            // PodcastFragment.
            waitFor { more.childFragmentManager.fragments.map { it.javaClass } == listOf(PodcastFragment::class.java) }
            waitFor { holders(more.requireView().findViewById(R.id.recycler_list_2)).size == 2 }
        } finally {
            // Resetting in finally clears the static even when an assertion above fails.
            config.set(null, null)
        }
    }
}
