package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R

/** One score of a pronunciation result: a bar and its percentage, coloured by the score. */
class PronunciationResultsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val percent = TextView(context)

    init {
        addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(percent)
    }

    fun setPercent(text: String) {
        percent.text = text
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
    }

    /** Red below 50, orange below 80, else green, as the results screens colour scores. */
    fun setColorProgress(score: Int) {
        val color = if (score < 50) R.color.red_negatives else if (score < 80) R.color.orange_warning else R.color.green_positive
        bar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
