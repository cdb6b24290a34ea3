/*
 * When the server fails, a premium user gets the article list stored from an earlier load, and a
 * free user gets the loading error and an empty list. showList hosts a fresh NewsFragment in a
 * plain activity, and shownIds reads the ids of the laid-out article rows. loadThenLoseTheServer
 * loads n3 and n4 online, waits until both are stored offline, then points the app's servers at a
 * closed port. Each test signs in with or without premium before that load, then builds a second
 * list that has only the stored data to use.
 */
package mobi.belmevex.easygerman.news

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.adapter.NewsAdapter
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import network.HttpClientHolder
import server.StubServer

/** When the server fails, premium users read the news stored from earlier lists; others get none. */
@RunWith(RobolectricTestRunner::class)
class OfflineNewsTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    private fun showList(): NewsFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * filterIsInstance skips laid-out rows that are not article holders.
     */
    private fun shownIds(fragment: NewsFragment) =
        holders(fragment.requireView().findViewById<RecyclerView>(R.id.rv)).filterIsInstance<NewsAdapter.NewsViewHolder>().map { it.newsId }

    /** The list loads once from the server (and is stored); then the server goes away. */
    private fun loadThenLoseTheServer() {
        val online = showList()
        waitFor { shownIds(online) == listOf("n3", "n4") }
        // Storing may finish after the rows appear; without this wait the server could be cut off
        // before both articles are saved.
        waitFor { NewsQueries.loadOfflineNews(1, true).blockingGet().size == 2 }
        // The app's servers now answer from a port where nothing listens.
        System.setProperty(HttpClientHolder.SERVER_SETTING, "http://127.0.0.1:9")
    }

    @Test
    fun aPremiumUserReadsTheStoredNews() {
        // Premium is set before the first load, so both lists see the same user.
        NewsTestSupport.signIn(premium = true)
        loadThenLoseTheServer()
        val offline = showList()
        waitFor { shownIds(offline) == listOf("n3", "n4") }
    }

    @Test
    fun aFreeUserGetsTheLoadingErrorInstead() {
        NewsTestSupport.signIn(premium = false)
        loadThenLoseTheServer()
        val offline = showList()
        val placeholder = offline.requireView().findViewById<TextView>(R.id.place_holder_tv)
        // The placeholder text is polled because the failed request answers asynchronously.
        waitFor { placeholder.text.toString() == offline.getString(R.string.loading_news_error) }
        assertEquals(View.VISIBLE, offline.requireView().findViewById<View>(R.id.place_holder).visibility)
        assertEquals(emptyList<String>(), shownIds(offline))
    }
}
