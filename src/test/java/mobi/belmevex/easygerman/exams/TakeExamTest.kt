/*
 * Drives ExamQuestionActivity for the goethe A1 mock exam against StubServer. start() builds the
 * intent the exam list would send and presses start once loading ends. The test answers by tapping
 * option texts and confirms the submit dialog. It then builds ResultExamActivity from the intent
 * the exam screen issued. The controller field keeps the latest ActivityController so a test can
 * recreate the screen as a rotation would. Other tests cover review mode, submitting on timeout
 * and submitting from the overview sheet.
 */
package mobi.belmevex.easygerman.exams

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.activity.exam.ResultExamActivity
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.view.bottomsheet.BsOverViewExam
import app.question.QuestionDBItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration

/** Taking one skill of the A1 mock exam: pages, timer, submit, the server's score, the review. */
@RunWith(RobolectricTestRunner::class)
class TakeExamTest {
    @Before fun setUp() { StubServer.start(); startApp() }
    @After fun tearDown() = StubServer.stop()
    /**
     * Set by start(); the rotation test recreates the activity through it.
     */
    private lateinit var controller: ActivityController<ExamQuestionActivity>

    /** Opens the skill as the exam list does and presses start once the parts are loaded. */
    private fun start(skill: Int): ExamQuestionActivity {
        // The time is 10 minutes per skill number: skill 1 gets 10 and skill 2 gets 20. Each skill
        // has 2 questions.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExamQuestionActivity::class.java)
            .putExtra("TYPE_EXAM", "goethe").putExtra("ID_EXAM", 1).putExtra("ID_SKILL", skill)
            .putExtra("LEVEL_EXAM", 1).putExtra("COUNT_QUESTION", 2).putExtra("TIME_TEST", 10 * skill)
        controller = Robolectric.buildActivity(ExamQuestionActivity::class.java, intent).setup()
        return pressStart(controller.get())
    }

    private fun pressStart(activity: ExamQuestionActivity): ExamQuestionActivity {
        val button = activity.findViewById<View>(R.id.btn_start)
        // The test waits until the start button shows and the loading spinner is no longer visible
        // before pressing it.
        waitUntil { button.isShown && activity.findViewById<View>(R.id.progress_loading).visibility != View.VISIBLE }
        button.performClick()
        // An option shown in the view pager marks the first question as ready.
        waitUntil { activity.findViewById<View>(R.id.view_pager).all<TextView>().any { it.isShown && it.id == R.id.tv_option } }
        return activity
    }

    private fun choose(activity: Activity, option: String) {
        waitUntil { activity.window.decorView.all<TextView>().any { it.text.toString() == option && it.isShown } }
        activity.window.decorView.text(option).performClick()
    }

    private fun confirmSubmit() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No tap precedes this in the tests: the confirm dialog comes up on its own after the last
        // answer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
    }

    /** The result screen the exam screen opened, once the server has scored the answers. */
    private fun result(exam: Activity): ResultExamActivity {
        var next: Intent? = null
        waitUntil { shadowOf(exam).nextStartedActivity?.also { next = it } != null }
        assertEquals(ResultExamActivity::class.java.name, next!!.component!!.className)
        val result = Robolectric.buildActivity(ResultExamActivity::class.java, next).setup().get()
        // The score appears only once the server has scored the answers.
        waitUntil { result.findViewById<TextView>(R.id.score_percent_text).text.isNotEmpty() }
        return result
    }

    private fun score(result: Activity) = result.findViewById<TextView>(R.id.score_percent_text).text.toString()
    private fun count(result: Activity) = result.findViewById<TextView>(R.id.result_subtitle_text).text.toString()

    @Test
    fun aReadingAndAListeningPartAreScored() {
        val reading = start(2)
        choose(reading, "Falsch")
        // Both questions show a "Richtig" option, and index 1 picks the second one's. Falsch on
        // the first and Richtig on the second are both right, which scores 100.
        reading.window.decorView.all<TextView>().filter { it.text.toString() == "Richtig" && it.isShown }[1].performClick()
        confirmSubmit()
        assertEquals("100", score(result(reading)))

        val listening = start(1)
        choose(listening, "Auf dem Tisch")
        choose(listening, "Um neun Uhr")
        confirmSubmit()
        val result = result(listening)
        // One right answer out of two gives 50 and "1/2".
        assertEquals("50", score(result))
        assertEquals("1/2", count(result))
    }

    @Test
    fun answersGivenAfterARotationAreScored() {
        start(2)
        // recreate() rebuilds the activity as a rotation would. The new instance has to be started
        // again, and answers given after that still score 100.
        val reading = pressStart(controller.recreate().get())
        choose(reading, "Falsch")
        reading.window.decorView.all<TextView>().filter { it.text.toString() == "Richtig" && it.isShown }[1].performClick()
        confirmSubmit()
        assertEquals("100", score(result(reading)))
    }

    @Test
    fun theReviewShowsTheAnswers() {
        val reading = start(2)
        choose(reading, "Richtig")
        // Here the first question gets Richtig, which differs from the right answer shown in the
        // other tests; the score is not checked.
        reading.window.decorView.all<TextView>().filter { it.text.toString() == "Richtig" && it.isShown }[1].performClick()
        confirmSubmit()
        val result = result(reading)
        result.findViewById<View>(R.id.retry_button).performClick()
        val review = shadowOf(result).nextStartedActivity
        // retry_button opens the same exam screen in answer mode, with the IS_SHOW_ANSWER flag
        // set.
        assertTrue(review.getBooleanExtra("IS_SHOW_ANSWER", false))
        val activity = Robolectric.buildActivity(ExamQuestionActivity::class.java, review).setup().get()
        // In answer mode, each of the two questions shows its result icon, and the time label
        // reads the exit text.
        waitUntil { activity.window.decorView.all<View>().count { it.id == R.id.iv_result && it.isShown } == 2 }
        assertEquals(activity.getString(R.string.exit), activity.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    @Test
    fun whenTheTimeRunsOutTheAnswersSoFarAreSubmitted() {
        val listening = start(1)
        choose(listening, "Auf dem Tisch")
        // Eleven minutes of main-looper time passes the 10-minute limit of skill 1, so the single
        // answer given is submitted and scores 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        val result = result(listening)
        assertEquals("50", score(result))
        assertEquals("1/2", count(result))
    }

    @Test
    fun anExamWithUnansweredQuestionsIsSubmittedFromTheOverview() {
        val reading = start(2)
        choose(reading, "Falsch")
        // One of the two questions is still unanswered. The overview sheet's submit_button sends
        // the answers anyway, and the single right answer scores 50.
        reading.findViewById<View>(R.id.btn_overview).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.submit_button).performClick()
        val result = result(reading)
        assertEquals("50", score(result))
    }

    @Test
    fun theOverviewListsAQuestionWithoutContents() {
        val reading = start(2)
        // A question list is stored under the overview's key. Its only question has an empty
        // contents array, yet the sheet built directly still lists number 1.
        QuestionDB.insert(reading, QuestionDBItem(AppHelper.getShowBsKeyName(), """[{"skill_id":2,"kind":5,"question":[{"contents":[]}]}]"""))
        BsOverViewExam.newInstance(2, 800, null, false, null, null, "goethe").show(reading.supportFragmentManager, null)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        waitUntil { ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().any { it.text.toString() == "1" } }
    }
}
