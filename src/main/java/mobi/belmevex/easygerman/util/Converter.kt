/*
 * Turns density-independent pixels into whole device pixels for the context's screen density.
 */
package mobi.belmevex.easygerman.util

import android.content.Context
import android.util.TypedValue

class Converter {
    companion object {
        /**
         * toInt truncates, so 1.9 px becomes 1.
         */
        fun dp2px(dp: Float, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
