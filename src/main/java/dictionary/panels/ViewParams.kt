/*
 * Groups the values needed to set up a dictionary view. Only wordEn, the view model and the
 * text-select and report callbacks may be null. The speak callback takes two strings and is
 * required.
 */
package dictionary.panels

import mobi.belmevex.easygerman.listener.TextSelectCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

data class ViewParams(
    val language: String,
    val searchViewModel: DictionaryViewModel?,
    val fragmentManager: FragmentManager,
    val lifeCycle: Lifecycle,
    val word: Word,
    val wordEn: Word?,
    val searchText: String,
    val textSelectCallback: TextSelectCallback?,
    val showReportCallback: ((String) -> Unit)?,
    val clickSpeakTextCallback: (String, String) -> Unit
)
