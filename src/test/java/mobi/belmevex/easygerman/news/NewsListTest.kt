package mobi.belmevex.easygerman.news

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.activity.NewsActivity
import network.HttpClientHolder
import mobi.belmevex.easygerman.custom_view.BottomBarView
import mobi.belmevex.easygerman.custom_view.IconBadgeView
import mobi.belmevex.easygerman.exams.all
import mobi.belmevex.easygerman.fragment.ActionsSheetDF
import mobi.belmevex.easygerman.fragment.home.MainNewsFragment
import mobi.belmevex.easygerman.fragment.news.FilterNewsBottomSheet
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.idle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** The news tab: articles of the server, opened into NewsActivity, long-pressed for their actions, filtered by level and topic in the filter sheet. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    private val park = "Die Stadt baut einen neuen Park"
    private val museum = "Ein Museum öffnet am Wochenende kostenlos"

    @Before
    fun setUp() = NewsTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun newsAreListedOpenedAndFiltered() {
        // The news tab of the main screen, as its bottom bar opens it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomBarView>(R.id.bottom_bar_view).all<IconBadgeView>()[2].performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single()
        assertTrue(fragment.isResumed)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // The tab lists the server's easy articles, newest first, under the filter header.
        waitFor { shownTexts(list).contains(museum) }
        assertTrue(shownTexts(list).indexOf(park) < shownTexts(list).indexOf(museum))

        holders(list)[1].itemView.findViewById<View>(R.id.const_news_first).performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, opened.component?.className)
        assertEquals("n1", opened.getStringExtra("NewsIdItem"))

        // A long press offers the article's actions.
        holders(list)[2].itemView.performLongClick()
        idle()
        assertTrue(fragment.childFragmentManager.findFragmentByTag("actions_sheet") is ActionsSheetDF)

        // The header opens the filter sheet: level A2 and the "Culture" topic leave one article.
        holders(list)[0].itemView.findViewById<View>(R.id.row_first).performClick()
        idle(1000)
        val sheet = fragment.childFragmentManager.findFragmentByTag("FilterNewsBottomSheet") as FilterNewsBottomSheet
        val sheetView = sheet.requireView()
        sheetView.findViewById<android.view.ViewGroup>(R.id.verb_flow).all<AppCompatTextView>().single { it.text == "A2" }.performClick()
        sheetView.findViewById<android.view.ViewGroup>(R.id.adjective_flow).all<AppCompatTextView>().single { it.text == "Culture" }.performClick()
        sheetView.findViewById<View>(R.id.title_text_9).performClick()
        waitFor { shownTexts(list).contains(museum) && !shownTexts(list).contains(park) }
    }

    @Test
    fun offlineWithoutAnswerTheTabSaysTheNewsCouldNotLoad() {
        // No network and the app's servers answer from a port where nothing listens.
        NewsTestSupport.setOnline(false)
        System.setProperty(HttpClientHolder.SERVER_SETTING, "http://127.0.0.1:9")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomBarView>(R.id.bottom_bar_view).all<IconBadgeView>()[2].performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_get_data) }
    }
}
