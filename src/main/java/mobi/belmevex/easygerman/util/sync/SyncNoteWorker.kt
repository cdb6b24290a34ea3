package mobi.belmevex.easygerman.util.sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.material.snackbar.Snackbar
import mobi.belmevex.easygerman.api.sync.SyncService
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordReviewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import repository.WordRepository

/**
 * Uploads the notebook's unsynced categories, then its unsynced words, for the signed-in user whose
 * sync id (AppPreferences.getSyncUserId) [startScheduleSync] was given, with that user's token, and
 * marks them synced with the server's ids and time. The snackbar handed over is shown while the
 * work runs.
 */
class SyncNoteWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        private const val KEY_USER_ID = "userId"
        private var snackbar: Snackbar? = null

        /** The request to enqueue; a later call replaces the snackbar of an earlier one. */
        fun startScheduleSync(context: Context, userId: String, snackbar: Snackbar?, isPeriodic: Boolean): OneTimeWorkRequest {
            Companion.snackbar = snackbar
            return OneTimeWorkRequestBuilder<SyncNoteWorker>().setInputData(workDataOf(KEY_USER_ID to userId)).build()
        }
    }

    override fun doWork(): Result {
        // Taken out of the static field, so a closed screen is not kept once its sync has run.
        val bar = snackbar
        snackbar = null
        val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")
        // A user who signed out (or another who signed in) since the sync was queued gets none.
        if (inputData.getString(KEY_USER_ID) != prefs.getSyncUserId(0)) return Result.failure()
        val token = prefs.getUser().rememberToken ?: return Result.failure()
        Handler(Looper.getMainLooper()).post { bar?.show() }
        return try {
            val service = WordRepository().service
            uploadCategories(service, token)
            uploadWords(service, token)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        } finally {
            Handler(Looper.getMainLooper()).post { bar?.dismiss() }
        }
    }

    private fun uploadCategories(service: SyncService, token: String) {
        val dirty = WordReviewDao.getCategoriesByDeleted(false).filterIsInstance<CategoryItem>()
        val created = ArrayList(dirty.filter { it.idFromServer <= 0 })
        if (created.isNotEmpty()) {
            val reply = service.userSyncCategoryPost(token, hashMapOf("name" to ArrayList(created.map { it.name })))
                .execute().body() ?: throw IllegalStateException("categories not saved")
            WordReviewDao.assignCategoryServerIds(reply.data, (reply.syncTime ?: 0L).toInt(), created)
        }
        val renamed = ArrayList(dirty.filter { it.idFromServer > 0 })
        if (renamed.isNotEmpty()) {
            val body = hashMapOf<String, Any>("data" to renamed.map { CategoryUpdates.CategoryUpdateItem(it.idFromServer, it.name) })
            val reply = service.userSyncCategoryEdit(hashMapOf("Authorization" to token), body).execute()
            if (!reply.isSuccessful) throw IllegalStateException("categories not renamed")
            WordReviewDao.updateCategorySyncTime((System.currentTimeMillis() / 1000).toInt(), renamed)
        }
    }

    private fun uploadWords(service: SyncService, token: String) {
        val dirty = WordReviewDao.getDirtyWords().filterIsInstance<WordReviewItem>()
        val (created, edited) = dirty.partition { (it.idServer?.toIntOrNull() ?: 0) <= 0 }
        if (created.isNotEmpty()) {
            val reply = service.userSyncNotePost(token, hashMapOf("data" to ArrayList<Any>(created.map { toServer(it) })))
                .execute().body() ?: throw IllegalStateException("words not saved")
            WordReviewDao.assignWordServerIds(reply.data, (reply.syncTime ?: 0L).toInt(), created)
        }
        if (edited.isNotEmpty()) {
            val body = hashMapOf("data" to ArrayList<Any>(edited.map { toServer(it).apply { id = it.idServer.toInt() } }))
            if (!service.userSyncNoteEdit(hashMapOf("Authorization" to token), body).execute().isSuccessful) {
                throw IllegalStateException("words not updated")
            }
            WordReviewDao.updateWordSyncTime((System.currentTimeMillis() / 1000).toInt(), ArrayList(edited))
        }
    }

    private fun toServer(word: WordReviewItem) = EntryServer(word).apply {
        category_id = word.server_key_category
        category_local = word.category_local
        comment = word.note
        remember = word.remember
        favorite = if (word.isFavorite) 1 else 0
    }
}
