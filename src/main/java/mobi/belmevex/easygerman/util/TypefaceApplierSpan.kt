/*
 * Text span that swaps in a given Typeface while keeping any bold or italic the paint already had
 * but the new face lacks, faking it with fake-bold and a skew. Drawing and measuring go through
 * the same helper, so measured widths match the drawn text.
 */
package mobi.belmevex.easygerman.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceApplierSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {
    private val typeface = newType

    override fun updateDrawState(ds: TextPaint) = apply(ds, typeface)
    override fun updateMeasureState(paint: TextPaint) = apply(paint, typeface)

    companion object {
        private fun apply(paint: Paint, typeface: Typeface) {
            val oldTextStyle = paint.typeface?.style ?: 0
            // Styles the old face had and the new one lacks: old BOLD_ITALIC (3) with a new ITALIC
            // face (2) gives 3 and not 2 = 1, so only bold is faked.
            val fakeStyle = oldTextStyle and typeface.style.inv()
            if ((fakeStyle and Typeface.BOLD) != 0) {
                // ✅ Dùng fake bold thay vì thật
                paint.isFakeBoldText = true
            }

            if ((fakeStyle and Typeface.ITALIC) != 0) {
                // ✅ Dùng fake italic nếu cần
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
