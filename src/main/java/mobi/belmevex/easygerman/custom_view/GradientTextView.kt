/*
 * Paints a text view's glyphs with a linear gradient. The setters only store the colours and angle
 * and ask for a new layout. onLayout then builds the shader from the current width, so it follows
 * size changes. setSolidColor empties the colours, so onLayout leaves the paint alone.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.cos
import kotlin.math.sin

/** A text view whose text is painted with a linear gradient (or one colour) at an angle in degrees. */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var colors = intArrayOf()
    private var angle = 0f

    fun setGradient(start: Int, middle: Int, end: Int, angle: Float) = apply(intArrayOf(start, middle, end), angle)

    fun setGradientPair(start: Int, end: Int, angle: Float) = apply(intArrayOf(start, end), angle)

    fun setSolidColor(color: Int) {
        colors = intArrayOf()
        paint.shader = null
        setTextColor(color)
    }

    private fun apply(colors: IntArray, angle: Float) {
        this.colors = colors
        this.angle = angle
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (colors.isEmpty()) return
        val rad = Math.toRadians(angle.toDouble())
        val w = width.toFloat()
        // The gradient starts at the top-left corner and runs one view width along the angle. For
        // example, 0 degrees spans left to right and 90 degrees runs downwards. Past the end, the
        // last colour is held.
        paint.shader = LinearGradient(0f, 0f, (w * cos(rad)).toFloat(), (w * sin(rad)).toFloat(), colors, null, Shader.TileMode.CLAMP)
    }
}
