/*
 * Runs SyncNoteWorker through a real WorkManager against the stub server, with DBFlow backing the
 * word-review database. setUp initialises DBFlow, starts the server with user 7 signed in as
 * "token-anna", and stores a "home" category holding one word with a note. sync builds the
 * worker's request for a user id, enqueues it, and polls its state until it finishes. The single
 * test saves a user whose token the server does not know, and expects the work to fail. It also
 * expects nothing to reach the server and the local category to stay marked dirty. tearDown stops
 * the server and then resets WorkManager.
 */
package mobi.belmevex.easygerman.util.sync

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.VocabularyRoutes
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SyncNoteWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // DBFlow has to be initialised with the "wordsreview" database before any WordReviewDao
        // call below.
        FlowManager.init(FlowConfig.Builder(context)
            .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao::class.java).databaseName("wordsreview").build())
            .addDatabaseHolder(GeneratedDatabaseHolder::class.java).build())
        StubServer.start()
        // The server only knows this token, for user 7; the test later signs in with a different
        // one.
        StubServer.signIn("token-anna", 7, "Anna")
        val home = CategoryItem().apply { name = "home" }
        WordReviewDao.saveCategory(home)
        // Adding a word with a note leaves the category dirty, and that flag is what the failed
        // sync must keep.
        WordReviewDao.addWordToCategory(WordReviewDao.findCategory("home"), WordReviewItem("Haus", "haʊs", "house", "my note", 1, false, 0))
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // WorkManager is dropped after the test, not before: dropping this application's own one would leave two instances on one database.
        VocabularyTestSupport.resetWorkManager()
    }

    private fun sync(userId: String): WorkInfo.State {
        // startScheduleSync only builds the request; it is enqueued on the next lines.
        val request = SyncNoteWorker.startScheduleSync(context, userId, null, false)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        return waitFor(workManager, request.id)
    }

    private fun waitFor(workManager: WorkManager, id: UUID): WorkInfo.State {
        // The loop gives up after 400 × 50 ms, about 20 s, and then returns whatever state the
        // work has reached.
        repeat(400) {
            val state = workManager.getWorkInfoById(id).get().state
            if (state.isFinished) return state
            Thread.sleep(50)
            // Idling the main looper lets callbacks the worker posted run between checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return workManager.getWorkInfoById(id).get().state
    }

    @Test
    fun refusedTokenFailsAndKeepsTheChangesUnsynced() {
        // User 8 carries a token the stub has never seen, so the server is expected to refuse the
        // sync.
        AppPreferences(context, "eup.mobi.germannews").saveUser(User.create("""{"id":8,"name":"Ben","remember_token":"token-unknown"}"""))
        assertEquals(WorkInfo.State.FAILED, sync("8"))

        // The server's record for user 7 received no categories from the refused sync.
        assertTrue(VocabularyRoutes.user(7).categories.isEmpty())
        // dirty is still 1, so the change stays queued for a later sync.
        assertEquals(1, WordReviewDao.findCategory("home").dirty)
    }
}
