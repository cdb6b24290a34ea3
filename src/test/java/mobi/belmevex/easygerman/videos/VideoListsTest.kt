/*
 * Tests the video list screens and the singer profile against the stub media server. more builds
 * MoreVideoActivity with a title, a list URL and extra intent values, and names keeps only the
 * three known video titles shown in a list. The tests cover an album list and a tap on one of its
 * videos, and the empty-list placeholder online and offline. They also cover the chart and its
 * play button, followed by the related page in the player. Finally, they cover a singer's profile
 * fields, its see-more list, and a singer with missing fields or an unknown id. Each tapped item's
 * started intent is read from the activity's shadow and checked for its target activity and
 * extras.
 */
package mobi.belmevex.easygerman.videos

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.videos.MoreVideoActivity
import mobi.belmevex.easygerman.activity.videos.PichartActivity
import mobi.belmevex.easygerman.activity.videos.SingerInforDetail
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity
import mobi.belmevex.easygerman.fragment.RelateVideoFragment
import mobi.belmevex.easygerman.news.NewsTestSupport
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.shownTexts
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Video lists (an album, the chart, a singer's videos) and a singer's profile, from the stub media server. */
@RunWith(RobolectricTestRunner::class)
class VideoListsTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    /**
     * extras runs on the intent after the title and URL are set, so each test can add its own id
     * extra.
     */
    private fun more(url: String, extras: Intent.() -> Unit) = Robolectric.buildActivity(MoreVideoActivity::class.java,
        Intent(NewsTestSupport.context, MoreVideoActivity::class.java).putExtra("TITLE_OF_LIST", "Liste").putExtra("URL_OF_LIST", url).apply(extras)).setup().get()

    /**
     * Filtering to known titles keeps other row texts out of the comparisons while keeping the
     * list order.
     */
    private fun names(list: RecyclerView) = shownTexts(list).filter { it in listOf("Guten Morgen", "Der Zug", "Sterne") }

    @Test
    fun anAlbumListsItsVideosAndATapPlaysOne() {
        // The URL has %d slots named album_id, limit and skip; PARAM_OF_LIST gives album 1.
        val activity = more("https://media.example/api/albumSongs/listSongInAlbum?album_id=%d&limit=%d&skip=%d") { putExtra("PARAM_OF_LIST", 1) }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { holders(list).size == 2 }
        // Album 1 holds two of the three titles, in this order.
        assertEquals(listOf("Guten Morgen", "Sterne"), names(list))
        holders(list)[1].itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WatchVideoActivity::class.java.name, opened.component?.className)
        // The tapped second row passes its song id, 13, to the player.
        assertEquals(13, opened.getIntExtra("SONG_ID", 0))
    }

    @Test
    fun anEmptyListShowsTheErrorOnlineAndNoNetworkOffline() {
        val album = "https://media.example/api/albumSongs/listSongInAlbum?album_id=%d&limit=%d&skip=%d"
        // The loop runs twice: online, an empty album must show R.string.error; offline, it must
        // show R.string.no_network.
        for ((online, text) in listOf(true to R.string.error, false to R.string.no_network)) {
            NewsTestSupport.setOnline(online)
            // Album 9 gives the empty list that triggers the placeholder.
            val activity = more(album) { putExtra("PARAM_OF_LIST", 9) }
            waitFor { activity.findViewById<TextView>(R.id.tv_place_holder).text.toString() == activity.getString(text) }
            // With the placeholder shown, the list itself is hidden.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerView).visibility)
        }
    }

    @Test
    fun theChartListsMusicVideosAndItsButtonPlaysTheFirst() {
        val activity = Robolectric.buildActivity(PichartActivity::class.java,
            Intent(NewsTestSupport.context, PichartActivity::class.java).putExtra("TITLE_OF_PICHART", "Charts")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { holders(list).isNotEmpty() }
        // The chart lists only the music video titled "Sterne".
        assertEquals(listOf("Sterne"), names(list))
        NewsTestSupport.idle(1000)
        // The floating button starts the first chart video, song 13, the same id as the "Sterne"
        // row in the album test.
        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        NewsTestSupport.idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WatchVideoActivity::class.java.name, opened.component?.className)
        assertEquals(13, opened.getIntExtra("SONG_ID", 0))
        // The player's related page lists the chart again.
        val watch = Robolectric.buildActivity(WatchVideoActivity::class.java, opened).setup().get()
        // The related page is a fragment of the player that may appear after setup, so the test
        // waits for it to have a view.
        waitFor { watch.supportFragmentManager.fragments.any { it is RelateVideoFragment && it.view != null } }
        val related = watch.supportFragmentManager.fragments.filterIsInstance<RelateVideoFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recycler)
        // Equality means the related list shows exactly the chart's one title.
        waitFor { names(related) == listOf("Sterne") }
    }

    @Test
    fun aSingerShowsTheProfileAndSeeMoreListsTheSingersVideos() {
        val activity = Robolectric.buildActivity(SingerInforDetail::class.java,
            Intent(NewsTestSupport.context, SingerInforDetail::class.java).putExtra("singer_id", 5)).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.rv_song_singer)
        // Singer 5's videos are two of the known titles.
        waitFor { holders(videos).size == 2 }
        assertEquals(listOf("Guten Morgen", "Der Zug"), names(videos))
        // A local helper reads any text view of the profile by id.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Lena Berg", text(R.id.tv_name_singer))
        assertEquals("12/05/1990", text(R.id.tv_date_singer))
        assertEquals("3", text(R.id.tv_count_follow))
        // The description is trimmed before comparing, so surrounding whitespace in the view does
        // not matter.
        assertEquals("Sings German pop. Lives in Köln.", text(R.id.tv_infor_singer_detail).trim())

        NewsTestSupport.idle(1000)
        activity.findViewById<View>(R.id.layout_see_more).performClick()
        NewsTestSupport.idle()
        val opened = shadowOf(activity).nextStartedActivity
        // See-more passes the singer's id, 5, on to the list screen.
        assertEquals(5, opened.getIntExtra("ID_SINGER_OF_LIST", 0))
        val more = Robolectric.buildActivity(MoreVideoActivity::class.java, opened).setup().get()
        val list = more.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { holders(list).size == 2 }
        // The sleep and idle after two rows appear let any further loading run, so the names are
        // compared on the settled list.
        Thread.sleep(1000)
        NewsTestSupport.idle(1000)
        assertEquals(listOf("Guten Morgen", "Der Zug"), names(list))
    }

    @Test
    fun aSingerWithoutDateOrDescriptionHidesThemAndAnUnknownOneShowsTheError() {
        // Singer 6 has a name but no date or description.
        val max = Robolectric.buildActivity(SingerInforDetail::class.java,
            Intent(NewsTestSupport.context, SingerInforDetail::class.java).putExtra("singer_id", 6)).setup().get()
        waitFor { max.findViewById<TextView>(R.id.tv_name_singer).text.toString() == "Max Stern" }
        assertEquals(View.GONE, max.findViewById<View>(R.id.tv_date_singer).visibility)
        assertEquals(View.GONE, max.findViewById<View>(R.id.layout_detail).visibility)
        // The follower count still shows 0, not an empty text.
        assertEquals("0", max.findViewById<TextView>(R.id.tv_count_follow).text.toString())

        val unknown = Robolectric.buildActivity(SingerInforDetail::class.java,
            Intent(NewsTestSupport.context, SingerInforDetail::class.java).putExtra("singer_id", 99)).setup().get()
        // Id 99 is unknown to the stub, so the error placeholder appears and the profile content
        // is hidden.
        waitFor { unknown.findViewById<TextView>(R.id.tv_place_holder).text.toString() == unknown.getString(R.string.error) }
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.layout_content_singer).visibility)
    }
}
