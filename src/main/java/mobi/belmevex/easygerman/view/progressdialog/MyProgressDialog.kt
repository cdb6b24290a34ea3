package mobi.belmevex.easygerman.view.progressdialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small progress dialog for downloads and exports: a spinner with a line of text, a running
 * count, then a short success or failure mark before it closes itself.
 */
class MyProgressDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    private val spinner = ProgressBar(context)
    private val message = TextView(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(48, 48, 48, 48)
        message.gravity = Gravity.CENTER
        layout.addView(spinner)
        layout.addView(message)
        setContentView(layout)
    }

    fun showLoading() {
        spinner.visibility = android.view.View.VISIBLE
        message.text = ""
    }

    fun showDownloading() {
        showLoading()
    }

    /** Shows how far the work has come (a count or a percentage). */
    fun updateProgress(progress: Int) {
        spinner.visibility = android.view.View.VISIBLE
        message.text = progress.toString()
    }

    fun showSuccess() = finish("✓")

    fun showFailure() = finish("✗")

    private fun finish(mark: String) {
        spinner.visibility = android.view.View.GONE
        message.text = mark
        Handler(Looper.getMainLooper()).postDelayed({ if (isShowing) dismiss() }, 800)
    }
}
