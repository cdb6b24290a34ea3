/*
 * These tests cover translating and grammar analysis for a signed-in user. One feeds
 * TranslateActivity three typed lines for n2, saves, and expects n2's title in
 * TranslationActivity's list. The other three open GrammarAnalysisActivity on n1. They step from
 * sentence 1/4 to 2/4 with English meanings. They invoke the web page's JS interface by reflection
 * as if a word were tapped, then check that the word's detail opens, and opens again after a stop
 * and restart. They also check that the word popup's top margin follows the tapped word's box.
 */
package mobi.belmevex.easygerman.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.DetailActivity
import mobi.belmevex.easygerman.activity.TranslateActivity
import mobi.belmevex.easygerman.activity.grammar_analysis.GrammarAnalysisActivity
import mobi.belmevex.easygerman.activity.translate.TranslationActivity
import mobi.belmevex.easygerman.news.NewsTestSupport.context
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
import kotlin.math.roundToInt

/** A signed-in user translates an article and has its sentences analysed. */
@RunWith(RobolectricTestRunner::class)
class TranslateAndAnalyseTest {
    @Before
    fun setUp() {
        NewsTestSupport.start()
        NewsTestSupport.signIn()
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aSavedTranslationIsListed() {
        val translate = Robolectric.buildActivity(TranslateActivity::class.java,
            Intent(context, TranslateActivity::class.java).putExtra("NewsIdItem", "n2")).setup().get()
        // The page's text areas report what the user typed through the JS interface.
        translate.onInputChange("""["Am Samstag ist das Museum frei.","Alte Bilder.","Junge Leute sollen kommen."]""")
        translate.findViewById<android.view.View>(R.id.btn_save).performClick()
        // The activity finishing is taken as the sign that the save has completed.
        waitFor { translate.isFinishing }

        val list = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for adapter items before laying out avoids reading an empty list.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        val titles = NewsTestSupport.shownTexts(rv)
        assertTrue(titles.toString(), titles.contains("Ein Museum öffnet am Wochenende kostenlos"))
    }

    @Test
    fun sentencesAreAnalysedOneByOne() {
        val activity = Robolectric.buildActivity(GrammarAnalysisActivity::class.java,
            Intent(context, GrammarAnalysisActivity::class.java).putExtra("new_id", "n1")).setup().get()
        val index = activity.findViewById<TextView>(R.id.tv_index)
        // "1/4" means the first of n1's four sentences.
        waitFor { index.text.toString() == "1/4" }
        assertEquals("The city is building a new park.", activity.findViewById<TextView>(R.id.tv_meaning).text.toString())
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_main_components).adapter!!.itemCount > 0)

        activity.findViewById<android.view.View>(R.id.btn_next).performClick()
        waitFor { index.text.toString() == "2/4" }
        assertEquals("Many families are happy because the children can play there.", activity.findViewById<TextView>(R.id.tv_meaning).text.toString())
    }

    @Test
    fun aWordsDetailOpensAgainAfterComingBack() {
        val screen = Robolectric.buildActivity(GrammarAnalysisActivity::class.java,
            Intent(context, GrammarAnalysisActivity::class.java).putExtra("new_id", "n1")).setup()
        val activity = screen.get()
        waitFor { activity.findViewById<TextView>(R.id.tv_index).text.toString() == "1/4" }
        // The page reports the word the user tapped through its JS interface.
        val page = shadowOf(activity.findViewById<WebView>(R.id.web_content)).getJavascriptInterface("JSInterface")
        // getMethods lists public methods, so the first named onTextChange is invoked with the
        // word and an all-zero box.
        page.javaClass.methods.first { it.name == "onTextChange" }.apply { isAccessible = true }.invoke(page, "Park", 0f, 0f, 0f, 0f)
        val detail = activity.findViewById<View>(R.id.btn_detail)
        waitFor { detail.isShown }
        detail.performClick()
        // The non-null assertion fails at once if nothing started, and taking the intent here
        // leaves the queue empty for the second check.
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The pause, stop, restart, start and resume sequence brings the screen back the way a
        // return from DetailActivity would.
        screen.pause().stop().restart().start().resume()
        detail.performClick()
        // Safe calls turn a missing launch into a failed equality against null instead of an
        // exception.
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theWordPopupOpensBelowTheTappedWord() {
        val activity = Robolectric.buildActivity(GrammarAnalysisActivity::class.java,
            Intent(context, GrammarAnalysisActivity::class.java).putExtra("new_id", "n1")).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_index).text.toString() == "1/4" }
        // The page reports the tapped word's box: top, bottom, left, right.
        val page = shadowOf(activity.findViewById<WebView>(R.id.web_content)).getJavascriptInterface("JSInterface")
        // With top 20 and bottom 40, the popup should sit under the word's bottom edge.
        page.javaClass.methods.first { it.name == "onTextChange" }.apply { isAccessible = true }.invoke(page, "Park", 20f, 40f, 100f, 130f)
        val popup = activity.findViewById<View>(R.id.included_row)
        waitFor { popup.isShown }
        // The expected margin is the bottom value in pixels, so 40 at density 2.0 gives 80.
        assertEquals((40 * activity.resources.displayMetrics.density).roundToInt(), (popup.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
