/*
 * Tests of the word-sort mini game built on the tracker's favorites: scoring a two-word round,
 * replaying it from the result screen, and recreating the activity while the answer sheet is open.
 * Each test puts its words into AnalyticsApp's tracker favorites before building SortWordActivity,
 * with SELECTED_PAGE 1 and SELECTED_LIMIT 8 in the intent. answerSortWord spells a word with the
 * letter tiles and checks it, and settle lets the game move on between words.
 */
package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.minigame.ResultGameActivity
import mobi.belmevex.easygerman.activity.minigame.sortwords.SortWordActivity
import mobi.belmevex.easygerman.fragment.minigame.sort.AnswerGameSortBSDF
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.answerSortWord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortWordActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun roundOfSortedWordsIsScored() {
        AnalyticsApp.getInstance()!!.getTracker().favorites = arrayListOf(WordReview("Hund", "dog"), WordReview("Maus", "mouse"))
        val intent = Intent(context, SortWordActivity::class.java).putExtra("SELECTED_PAGE", 1).putExtra("SELECTED_LIMIT", 8)
        val game = Robolectric.buildActivity(SortWordActivity::class.java, intent).setup().get()

        // play answers Hund and then Maus, and returns the last intent the game started, which is
        // the one for the result screen. It is called once per round, so the second call only
        // finds a result if the replay really restarted the game.
        fun play(): Intent {
            for (answer in listOf("Hund", "Maus")) {
                settle()
                answerSortWord(game, answer)
            }
            settle()
            return shadowOf(game).nextStartedActivity
        }
        val result = play()
        assertEquals(ResultGameActivity::class.java.name, result.component!!.className)
        // Both words spelled right gives countCorrect 2. A value of -1 would mean the extra is
        // missing.
        assertEquals(2, result.getIntExtra("countCorrect", -1))

        // "Play again" on the result screen starts a new round scored from 0.
        val screen = Robolectric.buildActivity(ResultGameActivity::class.java, result).setup().get()
        screen.findViewById<View>(R.id.btn_replay).also { assertTrue(it.isShown) }.performClick()
        // Robolectric does not deliver results between separately built activities. The result
        // screen's resultCode and resultIntent are therefore handed to the game here, keyed by the
        // intent that opened that screen.
        shadowOf(game).receiveResult(result, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val again = Robolectric.buildActivity(ResultGameActivity::class.java, play()).setup().get()
        assertEquals("2/2", again.findViewById<TextView>(R.id.tv_score).text.toString())
    }

    @Test
    fun turningTheScreenWhileTheAnswerSheetShowsKeepsTheGame() {
        AnalyticsApp.getInstance()!!.getTracker().favorites = arrayListOf(WordReview("Hund", "dog"))
        val intent = Intent(context, SortWordActivity::class.java).putExtra("SELECTED_PAGE", 1).putExtra("SELECTED_LIMIT", 8)
        val controller = Robolectric.buildActivity(SortWordActivity::class.java, intent).setup()
        val game = controller.get()
        settle()
        // With goOn false, the answer sheet stays open, so the recreate below happens while it is
        // showing.
        answerSortWord(game, "Hund", goOn = false)
        assertTrue(game.supportFragmentManager.fragments.any { it is AnswerGameSortBSDF })

        // recreate destroys the activity and builds a new one from its saved state. game still
        // refers to the old instance, which is why the started-activity check below is made on it.
        controller.recreate()
        settle()
        // The recreated sheet, which has lost its word, closes; the old screen did not go on to the result.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is AnswerGameSortBSDF })
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
