package mobi.belmevex.easygerman.util.word

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import mobi.belmevex.easygerman.adapter.WordReviewAdapter
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.WordReview

/**
 * Looks up, off the main thread, the notebook meaning of a listed word that came without one, and
 * hands it back on [responseHandler]'s thread.
 */
class WordMeanLoaderThread(context: Context, private val responseHandler: Handler) : HandlerThread("WordMeanLoader") {
    private var handler: Handler? = null
    private var onMeanLoaded: ((WordReviewAdapter.WordViewHolder?, WordReview?) -> Unit)? = null

    fun setOnMeanLoaded(listener: (WordReviewAdapter.WordViewHolder?, WordReview?) -> Unit) {
        onMeanLoaded = listener
    }

    override fun onLooperPrepared() {
        handler = Handler(looper)
    }

    /** [onMissing] runs instead when the notebook has no meaning for the word. */
    fun queueMean(holder: WordReviewAdapter.WordViewHolder, review: WordReview, onMissing: () -> Unit) {
        val queued = handler?.post {
            val mean = WordReviewDao.getMeanOfWord(review.word ?: "")
            responseHandler.post {
                if (mean.isNullOrEmpty()) onMissing() else {
                    review.mean = mean
                    onMeanLoaded?.invoke(holder, review)
                }
            }
        }
        if (queued != true) onMissing()
    }

    fun clearQueue() {
        handler?.removeCallbacksAndMessages(null)
    }
}
