/*
 * Opens MockExamRankingActivity against StubServer and reads its top names and the pinned card.
 * open() waits until the toolbar shows and the first name is filled in, so the assertions run on a
 * loaded board. A signed-in user who has just submitted a result is ranked first, with the pinned
 * card in the top group. With no one signed in, only the not-logged-in group shows.
 */
package mobi.belmevex.easygerman.exams

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.MockExamRankingActivity
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.model.exams.answer.ObjectPushHistoryExam
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The mock-exam ranking: this week's board with the signed-in user's own card pinned. */
@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Before fun setUp() { StubServer.start(); startApp() }
    @After fun tearDown() = StubServer.stop()

    /**
     * The board is loaded asynchronously; a non-empty first name marks it as ready.
     */
    private fun open() = Robolectric.buildActivity(MockExamRankingActivity::class.java).setup().get().also { activity ->
        waitUntil { activity.findViewById<View>(R.id.toolbar).isShown && activity.findViewById<TextView>(R.id.tv_name1).text.isNotEmpty() }
    }

    @Test
    fun theRankingShowsTheUser() {
        VocabularyTestSupport.signIn(ApplicationProvider.getApplicationContext(), premium = false)
        // The result is pushed before the screen opens, so the board it loads already includes it.
        runBlocking { ExamsApiHelper().pushHistoryExam("token-anna", ObjectPushHistoryExam(1, 0f, 2, 60, hashMapOf("1" to "2", "2" to "1"))) }
        val activity = open()
        assertEquals("Anna", activity.findViewById<TextView>(R.id.tv_name1).text.toString())
        assertEquals("Lena", activity.findViewById<TextView>(R.id.tv_name2).text.toString())
        assertTrue(activity.findViewById<View>(R.id.group_in_top).isShown)
        // The pinned card repeats Anna's own rank, 1, and her name.
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_pinned_rank).text.toString())
        assertEquals("Anna", activity.findViewById<TextView>(R.id.tv_pinned_name).text.toString())
    }

    @Test
    fun aSignedOutUserIsAskedToSignIn() {
        val activity = open()
        assertTrue(activity.findViewById<View>(R.id.group_not_logged_in).isShown)
        // Signed out, the top group is hidden and the sign-in group takes its place.
        assertFalse(activity.findViewById<View>(R.id.group_in_top).isShown)
    }
}
