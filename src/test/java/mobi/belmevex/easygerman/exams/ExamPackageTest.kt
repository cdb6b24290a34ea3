/*
 * Tests the exam package grid, hosted alone in a plain AppCompatActivity. A free user is refused
 * the download with a toast. A premium user downloads a package, opens its intro, answers three
 * questions, scores 2/3, reads an explanation and finds one record in the history. Robolectric
 * only records activity starts, so next() reads the intent each screen issued and builds the next
 * screen from it by hand. Every helper polls with waitUntil, because the stub server answers on
 * other threads.
 */
package mobi.belmevex.easygerman.exams

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.DoExamActivity
import mobi.belmevex.easygerman.activity.hsk.ExplainHSKExamActivity
import mobi.belmevex.easygerman.activity.hsk.IntroHSKActivity
import mobi.belmevex.easygerman.activity.hsk.ResultHSKExamActivity
import mobi.belmevex.easygerman.fragment.hsk.HSKFragment
import mobi.belmevex.easygerman.fragment.hsk.dialog.HSKHistoryBSDF
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** Exam packages: the grid, the premium-only download, then intro, exam, result and explanation. */
@RunWith(RobolectricTestRunner::class)
class ExamPackageTest {
    /**
     * startApp also resets the view models that live for the whole process, so each test starts
     * with a fresh package list.
     */
    @Before fun setUp() { StubServer.start(); startApp() }
    @After fun tearDown() = StubServer.stop()

    /** The package grid, loaded as its host does when the page is shown. */
    private fun packages(): AppCompatActivity {
        // The bare host keeps the fragment apart from the app's own screens. commitNow attaches it
        // synchronously, before reloadExams asks for the packages.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HSKFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.reloadExams()
        return activity
    }

    private fun item(activity: Activity): TextView {
        // The grid is expected to hold exactly one package, and its item is read as a TextView so
        // that its label can be checked.
        waitUntil { activity.window.decorView.all<RecyclerView>().any { it.isShown && it.childCount == 1 } }
        return activity.window.decorView.all<RecyclerView>().first { it.isShown && it.childCount == 1 }.getChildAt(0) as TextView
    }

    /**
     * A is reified so its class name can be compared with the intent's target; if another screen
     * was started, the test fails here.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        // The next screen is built from the same intent the previous one issued, so it receives
        // the same extras.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        // Waits until the view exists and is shown, since screens fill in after loading.
        waitUntil { activity.window.decorView.all<View>().any { it.id == id && it.isShown } }
        activity.window.decorView.all<View>().first { it.id == id && it.isShown }.performClick()
    }

    private fun choose(activity: Activity, text: String) {
        waitUntil { activity.window.decorView.all<TextView>().any { it.text.toString() == text && it.isShown } }
        // text() takes the first shown TextView whose text matches exactly.
        activity.window.decorView.text(text).performClick()
    }

    @Test
    fun theDownloadIsForPremiumUsersOnly() {
        VocabularyTestSupport.signIn(ApplicationProvider.getApplicationContext(), premium = false)
        val activity = packages()
        item(activity).performClick()
        // For the free user, the only result is the only_vip toast; no screen is started.
        assertEquals(activity.getString(R.string.only_vip), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPackageIsDownloadedTakenAndExplained() {
        VocabularyTestSupport.signIn(ApplicationProvider.getApplicationContext(), premium = true)
        val grid = packages()
        item(grid).performClick()
        // The first tap downloads the package. The test waits for the success toast and then for
        // the label to stop ending with the download text. Only after that does a second tap open
        // the intro.
        waitUntil { ShadowToast.getTextOfLatestToast() == grid.getString(R.string.toast_hsk_success) }
        waitUntil { !item(grid).text.endsWith(grid.getString(R.string.download)) }
        item(grid).performClick()

        val intro = next<IntroHSKActivity>(grid)
        assertEquals("Goethe A1 Modelltest", intro.findViewById<TextView>(R.id.tv_exam_name).text.toString())
        click(intro, R.id.btn_start)

        val exam = next<DoExamActivity>(intro)
        click(exam, R.id.next_button)
        // Three answers are given over the exam's pages; the last two are given without a further
        // next tap.
        choose(exam, "A. In Berlin")
        click(exam, R.id.next_button)
        choose(exam, "Um 8 Uhr")
        choose(exam, "Ja")
        exam.findViewById<View>(R.id.preview_button).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The preview dialog's start_button sends the answers, after which the result screen is
        // started.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.start_button).performClick()

        val result = next<ResultHSKExamActivity>(exam)
        waitUntil { result.findViewById<TextView>(R.id.result_subtitle_text).text.isNotEmpty() }
        // Two of the three chosen answers are counted as right.
        assertEquals("2/3", result.findViewById<TextView>(R.id.result_subtitle_text).text.toString())
        // On this result screen, retry_button opens the explanation screen, not a new attempt.
        result.findViewById<View>(R.id.retry_button).performClick()

        val explain = next<ExplainHSKExamActivity>(result)
        waitUntil { explain.window.decorView.all<TextView>().any { it.isShown && it.text.toString() == "The answer is: In Berlin" } }

        // Now that the package is downloaded, a tap on the grid opens the intro directly.
        item(grid).performClick()
        val again = next<IntroHSKActivity>(grid)
        click(again, R.id.btn_history)
        waitUntil { again.supportFragmentManager.fragments.any { it is HSKHistoryBSDF } }
        val history = again.supportFragmentManager.fragments.first { it is HSKHistoryBSDF }.requireView()
        waitUntil { history.all<RecyclerView>().any { it.isShown && it.childCount == 1 } }
        // The history sheet lists one record and no longer shows the loading text.
        assertTrue(history.all<TextView>().none { it.isShown && it.text.toString() == grid.getString(R.string.str_loading_record) })
    }
}
