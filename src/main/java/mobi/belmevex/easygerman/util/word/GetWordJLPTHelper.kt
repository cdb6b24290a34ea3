/*
 * Loads notebook words on a background thread, sorts them into seven lists, one per level 1 to 6
 * and one for words without such a level, and hands them to WordLevelsCallback on the main thread.
 * Subclasses replace only the load step; GetWordFavoriteHelper ignores the parameters and loads
 * favourites.
 */
package mobi.belmevex.easygerman.util.word

import android.os.AsyncTask
import mobi.belmevex.easygerman.database.WordReviewDB
import mobi.belmevex.easygerman.listener.VoidCallback
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.WordReviewItem

/** Receives notebook words sorted by level: 1 to 6, then those without a level. */
fun interface WordLevelsCallback {
    fun onLoaded(
        n1: MutableList<WordReview>, n2: MutableList<WordReview>, n3: MutableList<WordReview>, n4: MutableList<WordReview>,
        n5: MutableList<WordReview>, n6: MutableList<WordReview>, unknown: MutableList<WordReview>
    )
}

/** Loads the notebook's words of one level and learning mode (execute(level, mode)), sorted by level. */
open class GetWordJLPTHelper(private val onPreExecute: VoidCallback?, private val callback: WordLevelsCallback) :
    AsyncTask<Int, Unit, List<MutableList<WordReview>>>() {

    /**
     * Null parameters become level 1 and mode 0.
     */
    protected open fun load(vararg params: Int?): List<WordReviewItem> = WordReviewDB.loadWordJLPT(params[0] ?: 1, params[1] ?: 0)

    /**
     * Runs on the main thread before the background work starts.
     */
    override fun onPreExecute() {
        onPreExecute?.execute()
    }

    override fun doInBackground(vararg params: Int?): List<MutableList<WordReview>> {
        val levels = List(7) { ArrayList<WordReview>() }
        // Level 3 goes to index 2; 0, 7 or a negative level goes to index 6.
        for (item in load(*params)) levels[if (item.level in 1..6) item.level - 1 else 6].add(WordReview(item))
        return levels
    }

    override fun onPostExecute(levels: List<MutableList<WordReview>>) {
        callback.onLoaded(levels[0], levels[1], levels[2], levels[3], levels[4], levels[5], levels[6])
    }
}

/** Loads the favourite words, sorted by level. */
class GetWordFavoriteHelper(onPreExecute: VoidCallback?, callback: WordLevelsCallback) : GetWordJLPTHelper(onPreExecute, callback) {
    override fun load(vararg params: Int?): List<WordReviewItem> = WordReviewDB.getFavorite()
}
