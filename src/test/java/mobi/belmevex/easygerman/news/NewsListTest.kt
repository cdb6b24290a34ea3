package mobi.belmevex.easygerman.news

import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.NewsActivity
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity
import mobi.belmevex.easygerman.adapter.NewsAdapter
import mobi.belmevex.easygerman.custom_view.BottomBarView
import mobi.belmevex.easygerman.custom_view.IconBadgeView
import mobi.belmevex.easygerman.exams.all
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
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

/** The news tab: articles of the server, opened into NewsActivity, filtered by topic; the avatar opens the account. */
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
        // The news tab of the main screen, as its bottom bar opens it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomBarView>(R.id.bottom_bar_view).all<IconBadgeView>()[2].performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        assertTrue(fragment.isResumed)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv)

        // The tab lists the server's easy articles, newest first.
        waitFor { shownIds(list).isNotEmpty() }
        assertEquals(listOf("n1", "n2"), shownIds(list))

        holders(list).first().itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component?.className)
        assertEquals("n1", opened.getStringExtra("NewsIdItem"))

        // Choosing the "culture" topic reloads the list with that topic only.
        fragment.requireView().findViewById<android.view.View>(R.id.btn_topic).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 5, 5)
        waitFor { shownIds(list) == listOf("n2") }

        // The avatar opens the account screen (online).
        fragment.requireView().findViewById<android.view.View>(R.id.iv_avatar).performClick()
        NewsTestSupport.idle()
        assertEquals(UserProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
