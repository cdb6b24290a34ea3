/*
 * Robolectric tests of the reading-notebook screens: creating a notebook from the add dialog,
 * opening a notebook's saved article, keeping the default notebook when delete is tapped, and
 * sending a guest to sign in. Each signed-in test calls VocabularyTestSupport.signIn before
 * building the activity. That call starts StubServer and stores a user carrying TOKEN. settle
 * idles the main looper until a condition holds, and row lays out the RecyclerView so that a row's
 * views exist. tearDown clears NotebookViewModel's cache and stops the server, so notebooks from
 * one test do not reach the next.
 */
package mobi.belmevex.easygerman.vocabulary

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.reading_notebook.ReadingNotebookActivity
import mobi.belmevex.easygerman.activity.reading_notebook.ReadingNotebookNewsActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.viewmodel.NotebookViewModel
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.row
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.NotebookResult
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ReadingNotebookActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // clearCache is called on NotebookViewModel itself, so the cache outlives any one activity
        // and has to be emptied after each test.
        NotebookViewModel.clearCache()
        StubServer.stop()
    }

    @Test
    fun notebookIsCreatedAndListed() {
        VocabularyTestSupport.signIn(context, premium = false)
        val activity = Robolectric.buildActivity(ReadingNotebookActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A freshly signed-in user already has one notebook, the default one titled title_my_news.
        // Waiting for that row makes sure the first load is done before the add button is used.
        settle { list.adapter!!.itemCount == 1 }

        activity.findViewById<TextView>(R.id.add_button).performClick()
        // getLatestDialog returns the dialog the add button just showed, and the new notebook's
        // name is typed into its search_input field.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.search_input)!!.setText("Reisen")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The count goes from 1 to 2, and the new notebook is listed after the default one.
        settle { list.adapter!!.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(context.getString(R.string.title_my_news), row(list, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Reisen", row(list, 1).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun notebookOpensItsSavedNews() {
        VocabularyTestSupport.signIn(context, premium = false)
        val activity = Robolectric.buildActivity(ReadingNotebookActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.adapter!!.itemCount == 1 }
        // The article with id 1 is put into the default notebook (Success value 0) directly
        // through the view model. The wait on addArticleResult makes sure that call has answered
        // before the row is opened.
        val notebook = (activity.viewModel.notebooksResult.value as NotebookResult.Success).value[0]
        activity.viewModel.addArticles(VocabularyTestSupport.TOKEN, notebook.id, listOf(1), false)
        settle { activity.viewModel.addArticleResult.value != null }
        row(list, 0).performClick()

        // The row click only records the intent it starts. Building ReadingNotebookNewsActivity
        // from that intent carries the notebook's extras over.
        val news = Robolectric.buildActivity(ReadingNotebookNewsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The news screen puts a bare ListView straight into android.R.id.content, so it is
        // reached as the content root's first child instead of by id.
        val items = news.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        settle { items.adapter != null }
        assertEquals(context.getString(R.string.title_my_news), news.title)
        assertEquals("Die Stadt baut einen neuen Park", items.adapter.getItem(0))
        shadowOf(items).performItemClick(0)
        // Tapping the listed article starts the reader with the article's news id, n1, in the
        // NewsIdItem extra.
        assertEquals("n1", shadowOf(news).nextStartedActivity.getStringExtra("NewsIdItem"))
    }

    @Test
    fun defaultNotebookIsNotDeleted() {
        VocabularyTestSupport.signIn(context, premium = false)
        val activity = Robolectric.buildActivity(ReadingNotebookActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.adapter!!.itemCount == 1 }

        row(list, 0).findViewById<android.view.View>(R.id.btn_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.delete_button).performClick()
        // Tapping delete on the default notebook answers only with a toast, so the test waits for
        // that toast to appear.
        settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.reading_notebook_default_not_deletable), ShadowToast.getTextOfLatestToast())
        // After retry_button is tapped and the screen settles, the list still holds its single
        // row, the default notebook.
        activity.findViewById<android.view.View>(R.id.retry_button).performClick()
        settle()
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun guestIsSentToSignIn() {
        // This test never calls signIn, so setup starts SignInActivity and the notebook screen
        // finishes itself.
        val activity = Robolectric.buildActivity(ReadingNotebookActivity::class.java).setup().get()

        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
