/*
 * Posts a comment on the word feedback screen as a signed-in user, then checks that a new screen
 * for the same word lists it with its text and author name. The stored user and the stub server's
 * session share one token and id, so the post is accepted and credited to that name. open() passes
 * the word through the "word_search" extra, and comments() reads the adapter's current list.
 */
package mobi.belmevex.easygerman.activity.feedback

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.FeedbackAdapter
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.context
import mobi.belmevex.easygerman.fragment.dictionary.DictionaryTestSupport.waitFor
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedbackDictionaryActivityTest {
    @Before
    fun setUp() = DictionaryTestSupport.start()

    @After
    fun tearDown() = StubServer.stop()

    private fun open() = Robolectric.buildActivity(FeedbackDictionaryActivity::class.java, Intent(context, FeedbackDictionaryActivity::class.java).putExtra("word_search", "Haus")).setup().get()

    private fun comments(activity: FeedbackDictionaryActivity) = (activity.findViewById<RecyclerView>(R.id.message_list).adapter as FeedbackAdapter).currentList

    @Test
    fun aPostedCommentIsListedForTheWord() {
        // The stored user carries the same id and token that the stub server is told about on the
        // next line.
        AppPreferences(context, "eup.mobi.germannews").saveUser(User.create("{\"id\":7,\"remember_token\":\"t7\"}"))
        StubServer.signIn("t7", 7, "Anna")
        val activity = open()

        activity.findViewById<android.widget.EditText>(R.id.input).setText("Ein schönes Wort")
        activity.findViewById<android.view.View>(R.id.send_button).performClick()
        // Waits until the post shows in the first screen's list before a second screen is opened.
        waitFor { comments(activity).size == 1 }

        // A second screen is opened so the comment is checked in a fresh load, not in the list
        // that posted it.
        val again = open()
        waitFor { comments(again).size == 1 }
        assertEquals("Ein schönes Wort", comments(again)[0].feedback)
        assertEquals("Anna", comments(again)[0].user.name)
    }
}
