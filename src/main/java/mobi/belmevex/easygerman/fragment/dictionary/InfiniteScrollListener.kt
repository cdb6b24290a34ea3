/*
 * Scroll listener for the vocabulary list. When the endless-scroll base class asks for more items,
 * it hides the soft keyboard and clears the loading flag on the dictionary view model's DAO.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener

class InfiniteScrollListener internal constructor(
    layoutManager: LinearLayoutManager,
    private val fragment: ChildVocabularyFragment
) : EndlessRecyclerViewScrollListener(layoutManager) {

    /**
     * Both flags are fixed at false and never change.
     */
    override val isLoading: Boolean = false

    override val isLastPage: Boolean = false

    override fun loadMore() {
        // The cast throws if the fragment's context is null or is not an Activity.
        KeyboardUtils.hideKeyboardFromFocus(fragment.context as Activity)
        // The safe calls make this a no-op when the view model or its DAO is null.
        ChildVocabularyFragment.getDictionaryViewModel(fragment)?.vocabularyDao?.setLoading(false)
    }
}
