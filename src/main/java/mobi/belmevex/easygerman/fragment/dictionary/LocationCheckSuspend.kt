/*
 * Reloads location only when the device is online and location mode is 1. Otherwise it hides the
 * scroll panel's linear container.
 */
package mobi.belmevex.easygerman.fragment.dictionary

import android.view.View
import mobi.belmevex.easygerman.util.app.NetworkUtils

suspend fun LocationCheckSuspend(fragment: ChildVocabularyFragment) {
    // A null preference helper fails the mode check, so the container is hidden.
    if (NetworkUtils.isOnline(fragment.context) && fragment.preferenceHelper?.locationMode == 1) {
        ChildVocabularyFragment.reloadLocation(fragment)
    } else {
        fragment.getScrollBinding()?.linearContainer?.visibility = View.GONE
    }
}
