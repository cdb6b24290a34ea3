package dictionary.panels

import mobi.belmevex.easygerman.listener.TextSelectCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.listener.ValueCallback

/**
 * word and clickSpeakTextCallback are required; wordEn, the view model and the other callbacks may
 * be null.
 */
data class ViewParams(
    val language: String,
    val searchViewModel: DictionaryViewModel?,
    val fragmentManager: FragmentManager,
    val lifeCycle: Lifecycle,
    val word: Word,
    val wordEn: Word?,
    val searchText: String,
    val textSelectCallback: TextSelectCallback?,
    val showReportCallback: ValueCallback?,
    val clickSpeakTextCallback: AnswerCallback
)
