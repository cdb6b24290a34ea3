package mobi.belmevex.easygerman.util.app

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ApplicationUtils {
    /** Shows the soft keyboard for [view], or for the focused field when [view] is null. */
    @JvmStatic
    fun showSoftKeyboard(context: Context, view: View?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        else manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
