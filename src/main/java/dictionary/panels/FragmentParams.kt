/*
 * Groups what is needed to build one dictionary page: a non-null context, a position and the
 * isShow flag. The pager adapter, search text, word, view model and text-select callback may each
 * be null.
 */
package dictionary.panels

import mobi.belmevex.easygerman.listener.TextSelectCallback
import android.content.Context
import app.examples.ui.PagerAdapter2
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

data class FragmentParams(
    val pagerAdapter: PagerAdapter2?,
    val context: Context,
    val searchText: String?,
    val word: Word?,
    val position: Int,
    val searchViewModel: DictionaryViewModel?,
    val isShow: Boolean,
    val textSelectCallback: TextSelectCallback?
)
