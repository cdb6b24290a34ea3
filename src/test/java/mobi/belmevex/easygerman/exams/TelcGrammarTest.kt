/*
 * Plays one telc grammar round end to end on a stub server, then checks that the result screen's
 * retry starts a fresh round. Each screen is reached by reading the intent the previous activity
 * started and building that activity from it, so the screens must be visited in order. answerRound
 * drives the three questions, and finishRound picks up the result screen once its score is filled
 * in.
 */
package mobi.belmevex.easygerman.exams

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.TelcGrammarDetailActivity
import mobi.belmevex.easygerman.activity.exam.TelcGrammarExerciseActivity
import mobi.belmevex.easygerman.activity.exam.TelcGrammarListActivity
import mobi.belmevex.easygerman.activity.exam.TelcGrammarResultActivity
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

/** A telc grammar round: topic list, topic, exercises, result, and a new round from the result. */
@RunWith(RobolectricTestRunner::class)
class TelcGrammarTest {
    @Before fun setUp() { StubServer.start(); startApp() }
    @After fun tearDown() = StubServer.stop()

    /**
     * Takes the intent that from started last and fails if it targets another class. The intent is
     * consumed, so each started screen can be fetched only once. The new activity is built with
     * that intent and taken through setup to the resumed state.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun aRoundCanBeRetried() {
        val list = Robolectric.buildActivity(TelcGrammarListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TelcGrammarListActivity::class.java).putExtra("LEVEL_EXAM", 1)).setup().get()
        // The first row is clicked only after a topic starting "Das Verb sein" shows, so the list
        // has loaded.
        waitUntil { list.window.decorView.all<TextView>().any { it.text.startsWith("Das Verb sein") } }
        list.findViewById<View>(R.id.layout_item).performClick()
        val detail = next<TelcGrammarDetailActivity>(list)
        val button = detail.findViewById<View>(R.id.btn_exercise)
        // The exercise button is clicked only once it is shown, after the topic has loaded.
        waitUntil { button.isShown }
        button.performClick()
        val exercise = next<TelcGrammarExerciseActivity>(detail)
        val root = exercise.window.decorView
        waitUntil { root.all<RadioButton>().any { it.isShown } }
        answerRound(exercise, "bist", "sind", "bist")
        var result = finishRound(exercise)
        // Two of three answers are right, and 2/3 is 66.7, yet the screen shows "66%" rather than
        // "67%". The first answer "bist" is the one counted wrong, since changing only it to "bin"
        // gives 100%.
        assertEquals("66%", score(result))

        result.findViewById<View>(R.id.retry_button).performClick()
        assertTrue(result.isFinishing)
        // The result screen only finishes itself. Its result code and intent are handed back to
        // the exercise screen by hand, which then runs a new round in the same activity.
        shadowOf(exercise).receiveResult(result.intent, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        answerRound(exercise, "bin", "sind", "bist")
        result = finishRound(exercise)
        assertEquals("100%", score(result))
    }

    private fun finishRound(exercise: Activity): TelcGrammarResultActivity {
        val result = next<TelcGrammarResultActivity>(exercise)
        waitUntil { score(result).isNotEmpty() }
        return result
    }

    private fun score(result: Activity) = result.findViewById<TextView>(R.id.score_percent_text).text.toString()

    /** Answers the topic's three questions: two choices, then a typed answer. */
    private fun answerRound(exercise: Activity, first: String, second: String, typed: String) {
        val root = exercise.window.decorView
        fun choose(option: String) {
            // An option is matched by text ending in ". " plus the answer, so "sind" matches a
            // label ending ". sind". The loop waits until such a button is shown, clicks it, then
            // clicks btn_next.
            waitUntil { root.all<RadioButton>().any { it.isShown && it.text.endsWith(". " + option) } }
            root.all<RadioButton>().first { it.isShown && it.text.endsWith(". " + option) }.performClick()
            exercise.findViewById<View>(R.id.btn_next).performClick()
        }
        choose(first)
        choose(second)
        waitUntil { root.all<EditText>().any { it.isShown } }
        root.all<EditText>().first { it.isShown }.setText(typed)
        // After the typed answer, clicking the shown title_text and then subtitle_text ends the
        // round; finishRound then expects the result screen to have been started.
        root.all<TextView>().first { it.isShown && it.id == R.id.title_text }.performClick()
        root.all<TextView>().first { it.isShown && it.id == R.id.subtitle_text }.performClick()
    }
}
