/*
 * Tests the notebook screen, its folders and its sync against the DBFlow word-review database and
 * the stub server. open builds NotebookActivity, optionally with a word passed as JSON under
 * "wordReviewItem", and waits until its list has an adapter. folder saves a category by name. The
 * tests add a dictionary word to Favorites and to a folder, then check it in the guest's Favorites
 * list. They create, rename and delete a folder through its dialogs, and hide a new folder's count
 * in selection mode. They also cap guests at three rows while a signed-in user can add more, and
 * check that a signed-in user's notes are synced by SyncNoteWorker.
 */
package mobi.belmevex.easygerman.vocabulary

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.notebook.NotebookActivity
import mobi.belmevex.easygerman.activity.wordreview.WordsActivity
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.row
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.settle
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport.words
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.VocabularyRoutes

@RunWith(RobolectricTestRunner::class)
class NotebookActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = StubServer.stop()

    private fun open(word: WordReviewItem? = null): Pair<NotebookActivity, RecyclerView> {
        val intent = Intent(context, NotebookActivity::class.java)
        // With a word, the screen opens to save that word into rows; without one, it shows the
        // notebook.
        if (word != null) intent.putExtra("wordReviewItem", Gson().toJson(word))
        val activity = Robolectric.buildActivity(NotebookActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is set after setup returns, so rows cannot be read until it exists.
        settle { list.adapter != null }
        return activity to list
    }

    private fun folder(name: String) = WordReviewDao.saveCategory(CategoryItem().apply { this.name = name })

    @Test
    fun wordSavedFromTheDictionaryGoesIntoFavoritesAndAFolder() {
        folder("reisen")
        val (_, list) = open(WordReviewItem("Bahnhof", "ˈbaːnhoːf", "station", "", 2, false, 0))

        // Row 0 is Favorites and row 1 is the "reisen" folder; each tap puts the word in that row.
        row(list, 0).performClick()
        settle()
        row(list, 1).performClick()
        settle()

        assertTrue(WordReviewDao.isWordFavorite("Bahnhof"))
        // Favorites are stored as category id 0.
        assertEquals(listOf("Bahnhof"), WordReviewDao.getWordReviewsByCategory(0).map { it.word })
        val reisen = WordReviewDao.findCategory("reisen")
        assertEquals(listOf("Bahnhof"), WordReviewDao.getWordReviewsByCategory(reisen.id).map { it.word })

        // The guest's Favorites row lists it.
        val (notebook, shelf) = open()
        // Tapping the Favorites row starts WordsActivity; the test waits until the start is
        // recorded before building it.
        row(shelf, 0).performClick()
        settle { shadowOf(notebook).peekNextStartedActivity() != null }
        val favorites = Robolectric.buildActivity(WordsActivity::class.java, shadowOf(notebook).nextStartedActivity).setup().get()
        settle { words(favorites).isNotEmpty() }
        assertEquals(listOf("Bahnhof"), words(favorites))
    }

    @Test
    fun folderIsCreatedRenamedAndDeleted() {
        val (activity, list) = open()

        shadowOf(activity).clickMenuItem(R.id.action_add)
        val create = ShadowDialog.getLatestDialog()
        // The name is entered with surrounding spaces; the category is then looked up as "essen".
        create.findViewById<TextView>(R.id.edt_name).text = "  Essen  "
        create.findViewById<Button>(R.id.btn_create).performClick()
        assertNotNull(WordReviewDao.findCategory("essen"))
        // Two rows: Favorites and the new folder.
        assertEquals(2, list.adapter!!.itemCount)

        // Selection mode gives each folder row its edit and delete buttons.
        shadowOf(activity).clickMenuItem(R.id.action_select)
        settle()
        row(list, 1).findViewById<android.view.View>(R.id.edit_button).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<TextView>(R.id.v_edit_text).text = "Küche"
        rename.findViewById<Button>(R.id.btn_ok).performClick()
        // Renaming replaces the old name, so "essen" is gone and "Küche" exists.
        assertNull(WordReviewDao.findCategory("essen"))
        assertNotNull(WordReviewDao.findCategory("Küche"))

        row(list, 1).findViewById<android.view.View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle() // the dialog's buttons answer through a Handler
        assertNull(WordReviewDao.findCategory("Küche"))
        // Only the Favorites row is left.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aFolderAddedInSelectionModeHidesItsCount() {
        val (activity, list) = open()
        // Selection mode is on before the folder is added, so the new row is bound in that mode.
        shadowOf(activity).clickMenuItem(R.id.action_select)
        settle()
        shadowOf(activity).clickMenuItem(R.id.action_add)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.edt_name).text = "Essen"
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_create).performClick()
        settle()
        // The new folder's count view is hidden in selection mode.
        assertEquals(android.view.View.GONE, row(list, 1).findViewById<android.view.View>(R.id.count).visibility)
    }

    @Test
    fun guestsAreCappedAtThreeRowsButSignedInUsersAreNot() {
        folder("eins")
        folder("zwei")
        // Two folders plus Favorites make three rows, so the guest's add shows the limit message
        // instead of the create dialog.
        val (guestScreen, _) = open()
        shadowOf(guestScreen).clickMenuItem(R.id.action_add)
        val limit = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.message_add_limit), limit.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // A signed-in user without premium is not capped by that limit.
        VocabularyTestSupport.signIn(context, premium = false)
        val (userScreen, _) = open()
        shadowOf(userScreen).clickMenuItem(R.id.action_add)
        // The create dialog's button shows the user got the dialog, not the limit message.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_create))
    }

    @Test
    fun notesSyncToTheServer() {
        VocabularyTestSupport.signIn(context, premium = true)
        VocabularyTestSupport.resetWorkManager()
        folder("reisen")
        // The word in "reisen" carries the note "Gleis 3" that the sync must send.
        WordReviewDao.addWordToCategory(WordReviewDao.findCategory("reisen"), WordReviewItem("Zug", "", "train", "Gleis 3", 1, false, 0))
        val (activity, _) = open()

        activity.findViewById<android.view.View>(R.id.btn_sync).performClick()
        val work = WorkManager.getInstance(context)
        // Sync work is tagged with SyncNoteWorker's class name; the test waits until all of it has
        // succeeded.
        settle { work.getWorkInfosByTag(mobi.belmevex.easygerman.util.sync.SyncNoteWorker::class.java.name).get().all { it.state == WorkInfo.State.SUCCEEDED } }

        // The server's record for user 7, the signed-in user, is read back.
        val server = VocabularyRoutes.user(7)
        // The signed-in notebook also keeps its "Favorite" folder on the server.
        assertTrue(server.categories.values.map { it["name"].asString }.contains("reisen"))
        // Exactly one note reached the server, with the word's comment.
        assertEquals("Gleis 3", server.notes.values.single()["comment"].asString)
        // A successful sync clears the folder's dirty flag to 0.
        assertEquals(0, WordReviewDao.findCategory("reisen").dirty)
    }
}
