/*
 * Checks the history bottom sheet over MainActivity. A dictionary search for "Hund" and an opened
 * news article are recorded first, and the sheet's news page and words page must each list them.
 * Clearing uses the left button and a confirm dialog on the page currently shown, so the words
 * page is selected before its own clear. After both clears, the adapters, the stored counts and
 * the empty-state views are checked.
 */
package mobi.belmevex.easygerman.fragment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.custom_view.BottomBarView
import mobi.belmevex.easygerman.custom_view.IconBadgeView
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.exams.all
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.home.MainNewsFragment
import mobi.belmevex.easygerman.news.NewsTestSupport
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.idle
import mobi.belmevex.easygerman.news.NewsTestSupport.shownTexts
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pager.HistoryPagerAdapter
import server.StubServer

/** The history sheet over the main screen: the news read and the words looked up, each page cleared. */
@RunWith(RobolectricTestRunner::class)
class HistoryBSDFTest {
    @Before
    fun setUp() {
        NewsTestSupport.start()
        DictionaryTestSupport.start()
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Clears only the page the ViewPager currently shows: the left button opens an AlertDialog,
     * and its positive button confirms.
     */
    private fun clear(sheet: HistoryBSDF) {
        sheet.requireView().findViewById<View>(R.id.leftButton).performClick()
        idle(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun readNewsAndLookedUpWordsAreListedAndCleared() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.searchView.setQuery("Hund", true)
        // Called only to wait until the search shows words, so the lookup of "Hund" is stored
        // before the sheet opens.
        DictionaryTestSupport.shownWords(main)
        // The third icon of the bottom bar (index 2) opens the screen holding MainNewsFragment, of
        // which exactly one must exist.
        main.findViewById<BottomBarView>(R.id.bottom_bar_view).all<IconBadgeView>()[2].performClick()
        val newsList = main.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { holders(newsList).size > 1 }
        // Holder 1 is used here, which is why the wait above asks for more than one holder; its
        // article is the one the sheet later lists.
        holders(newsList)[1].itemView.findViewById<View>(R.id.const_news_first).performClick()
        idle()

        val sheet = HistoryBSDF()
        sheet.show(main.supportFragmentManager, "history")
        idle()
        val pages = sheet.requireView().findViewById<ViewPager>(R.id.viewPager).adapter as HistoryPagerAdapter
        val news = pages.newsFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shownTexts(news).isNotEmpty() }
        // The next page (the list asks for it as soon as it is laid out) brings no article twice.
        Thread.sleep(300); idle(1000)
        // Exactly one row must show: the single article opened above.
        assertEquals(1, holders(news).size)
        assertEquals("Die Stadt baut einen neuen Park", shownTexts(news).first())
        val words = pages.wordFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shownTexts(words).isNotEmpty() }
        assertEquals("Hund", shownTexts(words).first())

        clear(sheet)
        // Clearing empties both the list on screen and the stored read-news table.
        assertEquals(0, news.adapter!!.itemCount)
        assertEquals(0, NewsQueries.getNumNewsReaded())
        // Page 1 is the words page, and clear acts on the current page only.
        sheet.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        clear(sheet)
        assertEquals(0, words.adapter!!.itemCount)
        assertEquals(0, HistoryWordDb.countHistoryWords())
        // With both pages empty, the placeholder shows and the clear button is hidden.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.placeHolderView).visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.leftButton).visibility)
    }
}
