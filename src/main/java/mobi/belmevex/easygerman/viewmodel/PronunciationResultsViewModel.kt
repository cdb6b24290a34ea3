package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.ViewModel

/** The pronunciation results screen's view model; the screen reads its scores from the tracker. */
class PronunciationResultsViewModel : ViewModel()
