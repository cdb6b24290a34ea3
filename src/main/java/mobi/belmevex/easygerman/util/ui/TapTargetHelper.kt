package mobi.belmevex.easygerman.util.ui

import android.app.Activity
import android.view.View
import mobi.belmevex.easygerman.R
import ui.ReadingGuide

/** Tours of a screen's controls: a note points at each in turn (see [ReadingGuide]). */
class TapTargetHelper {

    /** The word review screen: its tools (sort, export) in the bar, then the list / flashcard tabs. */
    fun createTipWordReview(activity: Activity, toolbar: View, tabBar: View) {
        ReadingGuide().showStep(activity, listOf(toolbar to R.string.vocabulary_tip_review_tools, tabBar to R.string.vocabulary_tip_review_tabs), 0)
    }
}
