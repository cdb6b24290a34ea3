package drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

/**
 * Backgrounds drawn in code: rounded, solid, bordered or outlined rectangles. Radii and stroke
 * widths are in dp.
 */
object DrawableUtils {

    private fun px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** [dp] in whole pixels of this screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = px(context, dp.toFloat()).toInt()

    /** A rectangle of the colour resource [colorRes] with corners of [radius] dp. */
    @JvmStatic
    fun roundedDrawable(context: Context, colorRes: Int, radius: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, colorRes))
            cornerRadius = px(context, radius)
        }

    /** A rectangle of the colour [hex] ("#RRGGBB") with corners of [radius] dp. */
    @JvmStatic
    fun roundedDrawable(context: Context, hex: String, radius: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(Color.parseColor(hex))
            cornerRadius = px(context, radius)
        }

    /** A plain rectangle of the colour [hex]. */
    @JvmStatic
    fun solidDrawable(hex: String): GradientDrawable = GradientDrawable().apply { setColor(Color.parseColor(hex)) }

    /** A rounded rectangle of [fillRes] with a [strokeWidth] dp border of [strokeRes]. */
    @JvmStatic
    fun borderedRoundedDrawable(context: Context, strokeRes: Int, fillRes: Int, strokeWidth: Float, radius: Float): GradientDrawable =
        roundedDrawable(context, fillRes, radius).apply {
            setStroke(px(context, strokeWidth).toInt(), ContextCompat.getColor(context, strokeRes))
        }

    /** A rounded rectangle of [fillHex] with a [strokeWidth] dp border of [strokeHex]. */
    @JvmStatic
    fun createOutlinedDrawable(context: Context, fillHex: String, strokeHex: String, strokeWidth: Int, radius: Float): GradientDrawable =
        roundedDrawable(context, fillHex, radius).apply {
            setStroke(px(context, strokeWidth.toFloat()).toInt(), Color.parseColor(strokeHex))
        }
}
