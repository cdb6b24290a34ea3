/*
 * Groups the fragment manager, the lifecycle and the required language, search text and main word.
 * These are used for setup together with an optional second word, view model and text-select
 * callback.
 */
package dictionary.panels

import mobi.belmevex.easygerman.listener.TextSelectCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

data class InitParams(
    val fragmentManager: FragmentManager,
    val lifecycle: Lifecycle,
    val language: String,
    val searchText: String,
    val word: Word,
    val wordEn: Word?,
    val searchViewModel: DictionaryViewModel?,
    val textSelectCallback: TextSelectCallback?
)
