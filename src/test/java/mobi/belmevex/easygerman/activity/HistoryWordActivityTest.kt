/*
 * Exercises the history screen. A search on the main screen records a history entry, which the
 * list then shows. With edit mode on, delete-all followed by confirming its dialog empties both
 * the list and the database and shows the empty layout. For a free user, the flashcard button
 * opens a dialog whose first button leads to the premium sheet. On a tall screen, the list loads
 * past its first page without scrolling. Each test starts from DictionaryTestSupport.start and
 * stops the stub server afterwards; the main looper is idled after clicks so posted dialogs and
 * list updates run.
 */
package mobi.belmevex.easygerman.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.HistoryWordDb
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.shownWords
import mobi.belmevex.easygerman.model.favorite_history.HistoryWord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class HistoryWordActivityTest {
    @Before
    fun setUp() = DictionaryTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    /** The history screen once "Hund" was searched on the main screen. */
    private fun historyOfASearch(): HistoryWordActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Submits "Hund" as a query; shownWords is then called on the main screen before the
        // history screen opens.
        main.searchView.setQuery("Hund", true)
        shownWords(main)
        return Robolectric.buildActivity(HistoryWordActivity::class.java).setup().get()
    }

    @Test
    fun searchedWordsAreListedAndClearedAll() {
        val history = historyOfASearch()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates view holders only when laid out, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Hund", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_word).text.toString())

        // Edit mode is switched on before the delete-all button is clicked.
        history.findViewById<SwitchCompat>(R.id.switch_edit).isChecked = true
        history.findViewById<View>(R.id.btn_delete_all).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The dialog's secondary_text view confirms the delete in this flow.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondary_text).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0L, HistoryWordDb.countHistoryWords().toLong())
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun theUpgradeButtonOfAFreeUserShowsThePremiumSheet() {
        val history = historyOfASearch()

        history.findViewById<View>(R.id.btn_flashcard).performClick()
        // Idles a full second so the delayed dialog is on screen before its first button is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_btn1).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(history.supportFragmentManager.fragments.any { it is mobi.belmevex.easygerman.fragment.PremiumBSDF })
    }

    /** On a screen tall enough for the first page, the next one follows without a scroll. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aHistoryLongerThanAPageShowsItsNextPage() {
        // Saves twelve entries, one per day from 10 to 21; all twelve must reach the adapter, so
        // more than one page has to load.
        for (day in 10..21) HistoryWordDb.saveHistoryWord(HistoryWord(-1, "Wort$day", "2024-01-$day 10:00"))
        val list = Robolectric.buildActivity(HistoryWordActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(12, list.adapter!!.itemCount)
    }
}
