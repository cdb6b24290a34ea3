/*
 * ReplacementSpan that draws its text range as white text on a rounded rectangle of the main
 * colour. getSize reserves the text width plus padding on both sides, and draw fills that width.
 */
package spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R
import kotlin.math.roundToInt

/** A number of the recap card drawn as a badge: white text on a rounded block of the app's colour. */
class BadgeSpan(context: Context) : ReplacementSpan() {
    /**
     * Six density-independent pixels in pixels: at density 2 this is 12.
     */
    private val padding = 6 * context.resources.displayMetrics.density
    private val color = ContextCompat.getColor(context, R.color.main)

    /**
     * The text width plus both paddings: 30 px of text at density 2 gives 30 + 24 = 54.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val old = paint.color
        paint.color = color
        // The block spans the whole line from top to bottom, and its corner radius equals the
        // padding.
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat()), padding, padding, paint)
        paint.color = Color.WHITE
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        // Restores the paint's colour so the text after the span keeps its own colour.
        paint.color = old
    }
}
