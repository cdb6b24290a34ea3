/*
 * Searches the dictionary from MainActivity on a stub server and checks what its tabs show. A
 * submitted query fills the words tab as well as the examples, grammar and images tabs. An empty
 * query brings the words tab's hint back, and a tapped suggestion runs its search and hides the
 * list. The word rows' voice popup must mark the chosen voice, and a word report dialog left open
 * across an activity recreation must still send.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.MainActivity
import mobi.belmevex.easygerman.fragment.WordReportDF
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.shownWords
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.tab
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class DictionarySearchTest {
    @Before
    fun setUp() = DictionaryTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun searchShowsMatchingWordsInEachTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Passing true submits the query, which starts the search in every tab.
        activity.searchView.setQuery("gehen", true)

        assertEquals("gehen", shownWords(activity).first())
        // The examples and grammar tabs need more than one row each; the images tab needs at least
        // one.
        waitFor { (tab<MauCauFragment>(activity).recyclerView.adapter?.itemCount ?: 0) > 1 }
        waitFor { (tab<NguPhapFragment>(activity).recyclerView.adapter?.itemCount ?: 0) > 1 }
        waitFor { (tab<HinhAnhFragment>(activity).recyclerView.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun emptyQueryShowsTheHintAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.searchView.setQuery("gehen", true)
        // Waits for results, so the empty query below replaces a real search.
        shownWords(activity)

        activity.searchView.setQuery("", true)

        val words = tab<TuVungFragment>(activity)
        // The placeholder and its title are read through TuVungFragment's placeHolderBinding.
        waitFor { words.placeHolderBinding.root.visibility == android.view.View.VISIBLE }
        assertEquals(context.getString(mobi.belmevex.easygerman.R.string.tra_cuu_tu_vung), words.placeHolderBinding.tvTitle.text.toString())
    }

    @Test
    fun aTappedSuggestionShowsItsResultsWithoutTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val suggestions = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(mobi.belmevex.easygerman.R.id.rv_suggest)
        // Passing false only types the text, so the suggestion list shows but no search is
        // submitted.
        activity.searchView.setQuery("geh", false)
        // More than one child is required because child 1 is tapped below.
        waitFor { suggestions.visibility == android.view.View.VISIBLE && suggestions.childCount > 1 }

        // Background work runs at once, so the suggestions for the tapped text are ready before its search starts.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        // The io handler is global to RxJava, so the finally block restores the default even if an
        // assertion fails, keeping later tests unaffected.
        try {
            suggestions.getChildAt(1).performClick()

            assertEquals("gehen", shownWords(activity).first())
            // Runs pending main-thread work so the hiding of the suggestion list is applied before
            // it is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(android.view.View.GONE, suggestions.visibility)
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun theVoicePopupMarksTheChosenVoice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.searchView.setQuery("gehen", true)
        shownWords(activity)
        val words = tab<TuVungFragment>(activity).recyclerView
        waitFor { words.findViewById<View>(R.id.img_d_e) != null }
        words.findViewById<View>(R.id.img_d_e).performClick()
        // Advances the main looper's clock by one second, so delayed work posted by the click has
        // run and the popup is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val voices = shadowOf(context as Application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_voice)
        // Three voice rows are listed, but only the first two are compared.
        waitFor { voices.childCount == 3 }
        // A voice counts as chosen when its row's view_parent is activated. The first voice starts
        // chosen, so the expected pair is true, false.
        val chosen = { (0..1).map { voices.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.view_parent).isActivated } }
        assertEquals(listOf(true, false), chosen())

        // Choosing the second voice must move the mark, giving false, true.
        voices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), chosen())
    }

    @Test
    fun aWordReportOpenWhileTheScreenTurnsIsStillSent() {
        // The controller is kept rather than the activity, so the screen can be recreated below.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().searchView.setQuery("gehen", true)
        shownWords(screen.get())
        val words = tab<TuVungFragment>(screen.get()).recyclerView
        waitFor { words.findViewById<View>(R.id.iv_report) != null }
        words.findViewById<View>(R.id.iv_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Destroys and rebuilds the activity. The WordReportDF must come back inside the new
        // TuVungFragment, still holding the word and still usable.
        screen.recreate()
        val report = tab<TuVungFragment>(screen.get()).childFragmentManager.fragments.filterIsInstance<WordReportDF>().single().requireView()
        assertEquals("gehen", report.findViewById<TextView>(R.id.tv_report_word).text.toString())
        report.findViewById<EditText>(R.id.edt_report).setText("Die Bedeutung fehlt.")
        report.findViewById<View>(R.id.btn_send_report).performClick()
        // Sending counts as done only if the report_word_sent toast appears.
        assertEquals(context.getString(R.string.report_word_sent), ShadowToast.getTextOfLatestToast())
    }
}
