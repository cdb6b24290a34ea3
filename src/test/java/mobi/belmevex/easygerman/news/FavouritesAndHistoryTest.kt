/*
 * Covers news favourites and video favourites and history on a stub server. shownNews places a
 * NewsFragment in a plain host activity and waits for its rows. A long click opens ActionsSheetDF
 * in the fragment's child manager, and its favorite_trans adds the article. The reward test reads
 * the daily missions from the server before and after, so a like must count only once the article
 * is added. The video test marks a video as favourite from WatchVideoActivity, then finds it in
 * both the favourite and history lists.
 */
package mobi.belmevex.easygerman.news

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.AuthService
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.videos.FavoriteVideoActivity
import mobi.belmevex.easygerman.activity.videos.HistoryVideoActivity
import mobi.belmevex.easygerman.activity.videos.WatchVideoActivity
import mobi.belmevex.easygerman.api.reward.RewardRequests
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.fragment.ActionsSheetDF
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.context
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.idle
import mobi.belmevex.easygerman.news.NewsTestSupport.prefs
import mobi.belmevex.easygerman.news.NewsTestSupport.shownTexts
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** An article kept as favourite (a like counts for the reward mission when added, not when the sheet opens); a video kept as favourite and listed in the watch history. */
@RunWith(RobolectricTestRunner::class)
class FavouritesAndHistoryTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    /** The news list in a host activity, once its articles show. */
    private fun shownNews(): Pair<NewsFragment, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val news = NewsFragment.newInstance(true)
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        val list = news.requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor { holders(list).isNotEmpty() }
        return news to list
    }

    @Test
    fun aFavouriteArticleIsKept() {
        val (news, list) = shownNews()

        // The article is opened first and then long-clicked; afterwards it must be stored as a
        // favourite under id "n3".
        holders(list).first().itemView.performClick()
        idle()
        holders(list).first().itemView.performLongClick()
        idle()
        val sheet = news.childFragmentManager.fragments.filterIsInstance<ActionsSheetDF>().single()
        sheet.requireView().findViewById<View>(R.id.favorite_trans).performClick()
        waitFor { NewsQueries.isNewsFavorite("n3") }
    }

    @Test
    fun aLikeIsCountedWhenTheArticleIsAddedNotWhenTheSheetOpens() {
        // Registers a new account and saves it as the user, keeping its token for the mission
        // requests.
        val token = AuthService().registerWithEmail("lea@example.org", "en", "secret1").blockingGet().also { prefs.saveUser(it) }.rememberToken
        val requests = RewardRequests()
        // Each call asks the server for today's missions, saves them to preferences and returns
        // the like_3_readings progress.
        fun liked() = requests.fetchMissionDaily(token, "")!!.execute().body()!!.also { prefs.saveMissions(it) }
            .first { it.keyAction == "like_3_readings" }.complete
        assertEquals(0, liked())
        val (news, list) = shownNews()

        // Opened, looked at for a second and closed without adding.
        holders(list).first().itemView.performLongClick()
        idle()
        // Waits a full second with the sheet open, then dismisses it without adding.
        Thread.sleep(1000)
        news.childFragmentManager.fragments.filterIsInstance<ActionsSheetDF>().single().dismissNow()
        // Opening and closing the sheet must leave the count at 0.
        assertEquals(0, liked())

        holders(list).first().itemView.performLongClick()
        idle()
        news.childFragmentManager.fragments.filterIsInstance<ActionsSheetDF>().single()
            .requireView().findViewById<View>(R.id.favorite_trans).performClick()
        // Adding the favourite must raise the count to 1.
        waitFor { liked() == 1 }
    }

    @Test
    fun aFavouriteVideoAndAWatchedOneAreListed() {
        // The extras a video list hands over (NewVideoAdapter).
        val song = """{"id":12,"name":"Der Zug","nameEn":"The train","url":"https://www.youtube.com/watch?v=song12"}"""
        // Passes the same SONG JSON and SONG_ID extras that a video list hands over.
        val watch = Robolectric.buildActivity(WatchVideoActivity::class.java, Intent(context, WatchVideoActivity::class.java)
            .putExtra("SONG", song).putExtra("SONG_ID", 12)).setup().get()
        // first_icon adds the video to favourites, and idle runs the main-thread work that
        // follows.
        watch.findViewById<View>(R.id.first_icon).performClick()
        idle()

        val favourites = Robolectric.buildActivity(FavoriteVideoActivity::class.java).setup().get()
        waitFor { shownTexts(favourites.findViewById(R.id.rv_favorite_video)).contains("Der Zug") }
        // The watch screen opened above is the only one, so the history must list that video.
        val watched = Robolectric.buildActivity(HistoryVideoActivity::class.java).setup().get()
        waitFor { shownTexts(watched.findViewById(R.id.rvHistoryVideo)).contains("Der Zug") }
    }
}
