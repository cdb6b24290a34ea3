/*
 * Converts the dp sizes to pixels once, using the system display density. Each draw paints the
 * same inset rounded rectangle twice with one shared Paint: first a filled pass with the fill
 * gradient, then a stroked pass with the border gradient, switching style and shader in between.
 * Alpha and colour filter set on that Paint therefore affect both passes.
 */
package app.goethe

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** A rounded card background: a horizontal gradient fill inside a gradient border (widths in dp). */
class GradientBackgroundDrawable(
    private val strokeColors: IntArray,
    private val fillColors: IntArray,
    strokeWidthDp: Float,
    radiusDp: Float
) : Drawable() {
    private val density = Resources.getSystem().displayMetrics.density
    private val strokeWidth = strokeWidthDp * density
    private val radius = radiusDp * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // The inset is half the stroke width because a stroke is centred on its path; this keeps
        // the border inside the bounds. For example, a 2dp stroke at density 2 is 4px wide, and
        // the rectangle moves in 2px on each side.
        val rect = RectF(bounds).apply { inset(strokeWidth / 2, strokeWidth / 2) }
        // The fill is drawn first so that the border lies on top of its edge.
        paint.style = Paint.Style.FILL
        paint.shader = gradient(rect, fillColors)
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.shader = gradient(rect, strokeColors)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    /**
     * The gradient runs left to right across the rectangle's width and is rebuilt on every draw so
     * it follows the current bounds. With null positions the colours are evenly spaced, and
     * LinearGradient rejects arrays with fewer than two colours.
     */
    private fun gradient(rect: RectF, colors: IntArray): Shader =
        LinearGradient(rect.left, 0f, rect.right, 0f, colors, null, Shader.TileMode.CLAMP)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
