/*
 * Watches layout changes of a root view, compares its full height with the visible window frame,
 * and calls one of two optional VoidCallbacks. The listeners are read on each layout pass, so they
 * can be set before or after toggleKeyboardState.
 */
package mobi.belmevex.easygerman.listener

import android.graphics.Rect
import android.view.View

class KeyboardStateChangeListener(private val rootView: View) {
    private var onKeyboardHideListener: VoidCallback? = null
    private var onKeyboardShowListener: VoidCallback? = null

    fun setKeyboardHideListener(onKeyboardHideListener: VoidCallback) {
        this.onKeyboardHideListener = onKeyboardHideListener
    }

    fun setKeyboardShowListener(onKeyboardShowListener: VoidCallback) {
        this.onKeyboardShowListener = onKeyboardShowListener
    }

    /**
     * Every call adds one more global layout listener, and each one runs on every layout pass.
     */
    fun toggleKeyboardState() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            // For example, 2000 - 1300 = 700 is above 500, so show runs; 2000 - 1900 = 100 runs
            // hide, on every pass and not only on change.
            val heightDiff = rootView.rootView.height - (r.bottom - r.top)
            if (heightDiff > 500) {
                onKeyboardShowListener?.execute()
            } else {
                onKeyboardHideListener?.execute()
            }
        }
    }
}
