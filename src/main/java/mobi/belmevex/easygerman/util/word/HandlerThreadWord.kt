package mobi.belmevex.easygerman.util.word

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import mobi.belmevex.easygerman.database.WordReviewDB

/**
 * Looks up, off the main thread, what the notebook holds for a listed word and hands it back on
 * [responseHandler]'s thread for [target] (a row or a card): the word, "word_mean_phonetic_kind"
 * (empty when the notebook has no meaning), its note, favourite mark and remember state.
 */
class HandlerThreadWord<T>(context: Context?, private val responseHandler: Handler) : HandlerThread("HandlerThreadWord") {

    fun interface HandlerWordListener<T> {
        fun onWordLoaded(target: T?, word: String, phoneticMean: String, note: String?, isFavorite: Boolean, remember: Int)
    }

    private val handler by lazy { Handler(looper) }
    private var listener: HandlerWordListener<T>? = null

    fun setHandlerWordListener(listener: HandlerWordListener<T>) {
        this.listener = listener
    }

    fun queueGetMean(target: T, word: String) {
        handler.post {
            val item = WordReviewDB.loadWord(word)
            val mean = item?.mean?.takeIf { it.isNotBlank() && it != "。。。" }
            val phoneticMean = if (mean == null) "" else listOf(word, mean, item.phonetic.orEmpty(), item.kind.orEmpty()).joinToString("_")
            responseHandler.post { listener?.onWordLoaded(target, word, phoneticMean, item?.note, item?.isFavorite == true, item?.remember ?: 0) }
        }
    }

    fun clearQueue() {
        handler.removeCallbacksAndMessages(null)
    }
}
