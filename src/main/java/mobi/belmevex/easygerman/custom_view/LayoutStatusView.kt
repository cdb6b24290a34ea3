/*
 * Builds a centred vertical column of a spinner over a message and switches both by a status code.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import mobi.belmevex.easygerman.R

/**
 * The placeholder a list shows instead of its rows: 1 loading, 2 no connection, 3 nothing to show,
 * 4 a server error.
 */
class LayoutStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val progress = ProgressBar(context)
    private val message = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(message)
    }

    fun setLayoutStatus(status: Int) {
        // Only status 1 shows the spinner, so a reused view hides it when moved to any other
        // state.
        progress.visibility = if (status == 1) View.VISIBLE else View.GONE
        // Any code other than 1, 2 and 4, such as 3 or 0, falls to the no-content text; for
        // example, 5 shows that message with no spinner.
        message.setText(
            when (status) {
                1 -> R.string.please_wait_a_second
                2 -> R.string.connection_error
                4 -> R.string.server_error
                else -> R.string.no_content
            }
        )
    }
}
