package mobi.belmevex.easygerman.news

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.NewsActivity
import mobi.belmevex.easygerman.adapter.NewsAdapter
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
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The news list: articles of the server, opened into NewsActivity, filtered by source. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    private fun shownIds(list: RecyclerView) =
        holders(list).filterIsInstance<NewsAdapter.NewsViewHolder>().map { it.newsId }

    @Test
    fun newsAreListedOpenedAndFiltered() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv)

        // The difficult list holds the server's "normal" articles, newest first.
        waitFor { shownIds(list).isNotEmpty() }
        assertEquals(listOf("n3", "n4"), shownIds(list))

        holders(list).first().itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component?.className)
        assertEquals("n3", opened.getStringExtra("NewsIdItem"))

        // Choosing the "local" source reloads the list with that source only.
        fragment.requireView().findViewById<android.view.View>(R.id.btn_source).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 3, 3)
        waitFor { shownIds(list) == listOf("n4") }
    }
}
