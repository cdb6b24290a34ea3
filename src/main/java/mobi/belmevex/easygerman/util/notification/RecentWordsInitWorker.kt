/*
 * Seeds the stored list of recent words once, using a default word pack from the server.
 * scheduleInitWorker enqueues a one-time unique job that needs a network connection. doWork then
 * calls the word API synchronously, turns up to 20 words into RecentWord entries with the meaning
 * in the current app language, and saves them as JSON in AppPreferences. Both methods check that
 * stored value first, so nothing more is fetched once words are saved. An exception makes
 * WorkManager retry the job; a failed response or an empty pack ends it as a success with nothing
 * saved.
 */
package mobi.belmevex.easygerman.util.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.goethe.Logger2
import mobi.belmevex.easygerman.api.word.WordApi
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.word.RecentWord
import mobi.belmevex.easygerman.model.word.slug.WordSlug
import mobi.belmevex.easygerman.util.app.AppPreferences

class RecentWordsInitWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")
    /**
     * doWork runs on a background thread, so the call below is executed synchronously here.
     */
    private val wordApi = BaseRepository(WordApi::class.java).service

    override fun doWork(): Result {
        val existing = prefs.getRecentPackWords()
        if (!existing.isNullOrEmpty()) {
            Logger2.log(TAG, "recentPackWords already exists, skipping")
            return Result.success()
        }

        try {
            val user = prefs.getUser()

            // A missing user sends an empty token rather than skipping the request. A null call
            // gives a null response, which ends as a success.
            val response = wordApi.getWordPack(
                user?.rememberToken ?: "",
                WordSlug(DEFAULT_SLUG, 1, DEFAULT_COUNT)
            )?.execute()

            // A failed response is not retried. The job succeeds with nothing saved, so a later
            // scheduleInitWorker call can enqueue it again.
            if (response != null && response.isSuccessful) {
                val wordPacks = response.body()
                val words = wordPacks?.word
                if (!words.isNullOrEmpty()) {
                    // A missing code and any language without its own case both use the Vietnamese
                    // translation; zh-CN and zh-TW share tranTw.
                    val language = prefs.getCurrentLanguageCode() ?: "vi"
                    // Nulls are dropped before take. For example, 25 items with 3 nulls leave 22
                    // words, which take cuts to 20.
                    val recentWords = words.filterNotNull().take(DEFAULT_COUNT).map { word ->
                        val meaning = when (language) {
                            "en" -> word.content?.translate?.tranEn
                            "vi" -> word.content?.translate?.tranVi
                            "zh-CN", "zh-TW" -> word.content?.translate?.tranTw
                            "id" -> word.content?.translate?.tranId
                            "hi" -> word.content?.translate?.tranHi
                            else -> word.content?.translate?.tranVi
                        }
                        // meaning and pronounce may be null and are passed on unchanged.
                        RecentWord(
                            word.word,
                            meaning,
                            word.content?.pronounce,
                        )
                    }
                    // Both null-or-empty checks read this value, so saving even one word stops
                    // later fetches.
                    prefs.saveRecentPackWords(Gson().toJson(recentWords))
                    Logger2.log(TAG, "Saved ${recentWords.size} default words (slug=$DEFAULT_SLUG)")
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or the mapping asks WorkManager to retry with
            // backoff.
            Logger2.log(TAG, "Error fetching default words: ${e.message}")
            return Result.retry()
        }

        return Result.success()
    }

    companion object {
        private const val TAG = "RecentWordsInitWorker"
        private const val DEFAULT_SLUG = "shopping"
        /**
         * Sets both the number of words requested and the most that are kept.
         */
        private const val DEFAULT_COUNT = 20

        @JvmStatic
        fun scheduleInitWorker(context: Context) {
            // Same preference file as the worker, so both read the same stored words.
            val prefs = AppPreferences(context, "eup.mobi.germannews")
            if (!prefs.getRecentPackWords().isNullOrEmpty()) return

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<RecentWordsInitWorker>()
                .setConstraints(constraints)
                .build()

            // KEEP leaves a pending or running job in place, so repeated calls do not queue
            // duplicates.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "recent_words_init",
                ExistingWorkPolicy.KEEP,
                workRequest,
            )
            Logger2.log(TAG, "Scheduled init worker for default words (slug=$DEFAULT_SLUG)")
        }
    }
}
