/*
 * Replaces the paint's typeface when text is measured and drawn, and fakes bold or italic wherever
 * the previous typeface had a style that the new one lacks.
 */
package mobi.belmevex.easygerman.custom_view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val newType: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        applyTypeface(tp, newType)
    }

    override fun updateMeasureState(p: TextPaint) {
        applyTypeface(p, newType)
    }

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // Keeps the old style bits that the new typeface lacks. For example, an old BOLD|ITALIC
        // (3) and a new ITALIC (2) give 3 and not 2, which is BOLD, so only fake bold is set.
        val fakeStyle = oldStyle and typeface.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }
}
