/*
 * These tests drive article n1's quiz inside NewsActivity for a signed-in user. openQuiz builds
 * the activity, waits for loading to end, taps the quiz button and waits for the first question,
 * and result waits for the ResultQuizFragment view. One test answers every question by picking the
 * option that puts the gap back into one of the article's sentences, then submits and expects
 * 100%. The other submits without answering, closes the result, and checks that the button turns
 * into a retry that restarts the quiz.
 */
package mobi.belmevex.easygerman.news

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.NewsActivity
import mobi.belmevex.easygerman.fragment.quiz.NewsQuizFragment
import mobi.belmevex.easygerman.fragment.quiz.ResultQuizFragment
import mobi.belmevex.easygerman.news.NewsTestSupport.context
import mobi.belmevex.easygerman.news.NewsTestSupport.holders
import mobi.belmevex.easygerman.news.NewsTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The article's quiz: every question answered, submitted, and the score shown. */
@RunWith(RobolectricTestRunner::class)
class NewsQuizTest {
    /**
     * The answer matching below only works while these equal n1's sentences, ignoring case.
     */
    private val sentences = listOf(
        "Die Stadt baut einen neuen Park.",
        "Viele Familien freuen sich, weil die Kinder dort spielen können.",
        "Der Park hat einen großen Spielplatz und einen kleinen See.",
        "Im Sommer soll der Park fertig sein.")

    @Before
    fun setUp() {
        NewsTestSupport.start()
        NewsTestSupport.signIn()
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun allAnswersRightScoresFullMarks() {
        val (news, quiz) = openQuiz()
        val question = quiz.findViewById<TextView>(R.id.question_text)
        val progress = quiz.findViewById<TextView>(R.id.progress_text)
        // Progress reads as "current/total", so a text of "1/5" splits to ["1", "5"] and gives 5
        // questions.
        val count = progress.text.split("/")[1].toInt()

        repeat(count) { i ->
            waitFor { progress.text == "${i + 1}/$count" }
            val answers = holders(quiz.findViewById<RecyclerView>(R.id.recycler))
            // The right option is the word that fills the gap back into the article's sentence.
            val right = answers.indexOfFirst { h ->
                val word = NewsTestSupport.texts(h.itemView).first()
                // substringAfter keeps the whole text when there is no ". ", so both "B. Park" and
                // "Park" put "Park" into "Die Stadt baut einen neuen ____.", which then equals the
                // first sentence.
                val filled = question.text.toString().replace("____", word.substringAfter(". "))
                sentences.any { it.equals(filled, ignoreCase = true) }
            }
            // indexOfFirst gives -1 when no option fits, and indexing with it throws, failing the
            // test here.
            answers[right].itemView.performClick()
            NewsTestSupport.idle()
            // Next is pressed after the last question too, and only then is the quiz submitted.
            quiz.findViewById<View>(R.id.next_button).performClick()
            NewsTestSupport.idle()
        }
        quiz.findViewById<View>(R.id.submit_button).performClick()
        NewsTestSupport.idle()

        val percent = result(news).findViewById<TextView>(R.id.percent_text)
        waitFor { percent.text.isNotEmpty() }
        assertEquals("100%", percent.text.toString())
    }

    @Test
    fun retryAfterClosingTheResultStartsTheQuizAgain() {
        val (news, quiz) = openQuiz()
        val submit = quiz.findViewById<TextView>(R.id.submit_button)
        // Submitting with nothing answered still brings up the result screen, which result waits
        // for.
        submit.performClick()
        result(news).findViewById<View>(R.id.close_button).performClick()
        NewsTestSupport.idle()

        assertEquals(context.getString(R.string.retry), submit.text.toString())
        submit.performClick()
        NewsTestSupport.idle()
        // After the retry no result fragment may remain over the article.
        assertEquals(emptyList<ResultQuizFragment>(), news.supportFragmentManager.fragments.filterIsInstance<ResultQuizFragment>())
        assertEquals(context.getString(R.string.submit), submit.text.toString())
    }

    /** Opens article n1 and its quiz, and waits for the first question. */
    private fun openQuiz(): Pair<NewsActivity, View> {
        val news = Robolectric.buildActivity(NewsActivity::class.java,
            Intent(context, NewsActivity::class.java).putExtra("NewsIdItem", "n1")).setup().get()
        // The hidden progress bar is taken as the sign that the article has loaded and the quiz
        // button can be used.
        waitFor { news.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        news.findViewById<View>(R.id.btn_quiz).performClick()
        // The fragment can be listed before its view exists, so the wait also requires a view
        // before requireView is called.
        waitFor { news.supportFragmentManager.fragments.any { it is NewsQuizFragment && it.view != null } }
        val quiz = news.supportFragmentManager.fragments.filterIsInstance<NewsQuizFragment>().single().requireView()
        waitFor { quiz.findViewById<TextView>(R.id.question_text).text.isNotEmpty() }
        return news to quiz
    }

    /** Waits for the result screen over [news] and gives its view. */
    private fun result(news: NewsActivity): View {
        waitFor { news.supportFragmentManager.fragments.any { it is ResultQuizFragment && it.view != null } }
        return news.supportFragmentManager.fragments.filterIsInstance<ResultQuizFragment>().single().requireView()
    }
}
