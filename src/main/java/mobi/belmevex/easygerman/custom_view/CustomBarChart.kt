/*
 * Draws a vertical bar chart of durations in seconds: dashed axes, a time scale with dots on the
 * left, and one gradient bar per entry with its count on top and a caption beneath. setData stores
 * the selected index and three lists read by the same index, then invalidates. onDraw draws the
 * axes, the scale and then the bars, so the bars paint over the grid. drawTimeLabels and drawBars
 * compute the same rounded maximum, so scale marks and bar heights share one range. Both passes
 * change labelPaint, which is why the scale pass resets its color and typeface first.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.app.AppPreferences

class CustomBarChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var values: List<Int> = listOf()
    private var times: List<Float> = listOf()
    private var labels: List<String> = listOf()
    private var selectedIndex = 0
    private val appPreferences = AppPreferences(context, "eup.mobi.germannews")

    /**
     * Pixel sizes use the system display density and are truncated: at density 2.75, 7 dp gives
     * 19.25, stored as 19 px.
     */
    private val labelOffset: Float = 8.dpToPx().toFloat()
    private val cornerRadius: Float = 7.dpToPx().toFloat()
    private val dotRadius: Float = 3.dpToPx().toFloat()
    private val textOffset: Int = 4.dpToPx()
    private val dashOn: Float = 4.dpToPx().toFloat()
    private val dashOff: Float = 4.dpToPx().toFloat()
    private val strokeWidth: Float = 1.dpToPx().toFloat()
    private val padding: Float = 10.dpToPx().toFloat()
    private val axisBottomGap: Float = 11.dpToPx().toFloat()
    private val rightPadding: Float = 12.dpToPx().toFloat()
    private val leftPadding: Float = 13.dpToPx().toFloat()
    private val labelGap: Float = 15.dpToPx().toFloat()
    private val topPadding: Float = 25.dpToPx().toFloat()
    /**
     * 14 sp, converted with the system metrics. It serves both as the text size and as a spacing
     * unit in the layout math.
     */
    private val textSize: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics
    )
    private val barColor = ContextCompat.getColor(context, R.color.yellow)
    private val highlightBarColor = ContextCompat.getColor(context, R.color.light_yellow)
    private val emptyBarColor = ContextCompat.getColor(context, R.color.text_default)
    private val gridColor = ContextCompat.getColor(context, R.color.grey)
    private val labelColor = ContextCompat.getColor(context, R.color.grey_5)
    private val valueColor = ContextCompat.getColor(context, R.color.text_default)
    private val zeroValueColor = ContextCompat.getColor(context, R.color.grey_5)
    private val dotColor = ContextCompat.getColor(context, R.color.grey_200)
    private val highlightLabelColor = ContextCompat.getColor(context, R.color.yellow_dark)


    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = gridColor
        strokeWidth = this@CustomBarChart.strokeWidth
        pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = labelColor
        textSize = this@CustomBarChart.textSize
        textAlign = Paint.Align.CENTER
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = valueColor
        textSize = this@CustomBarChart.textSize
        textAlign = Paint.Align.CENTER
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = dotColor
    }

    private fun drawBars(canvas: Canvas) {
        // Rounds the largest time up to the next multiple of (size - 1), always above the maximum.
        // Example: max 100 with 5 entries gives (100/4 + 1) * 4 = 104. This needs at least two
        // entries; with one, the divisor is taken as 1.
        val lines = (times.size - 1).coerceAtLeast(1)
        val maxValue = ((times.maxOrNull()?.toInt() ?: 1) / lines + 1) * lines
        // Bottom edge of every bar, placed axisBottomGap above the horizontal axis that drawAxes
        // draws.
        val rectTop = height - textSize - padding * 2 - axisBottomGap
        // Left x of the plot area, the same x as the vertical axis.
        val bottomRect = leftPadding + textSize + labelGap
        // Each entry gets an equal slot, and its bar fills the right 77% of it. Example: a 700 px
        // plot with 7 entries gives 100 px slots and 77 px bars that start 23 px into each slot.
        val rectWidth = (width - rightPadding - bottomRect) / times.size
        val rectReal = rectWidth * 0.77f
        val heightChart = height - padding * 2 - textSize - labelGap

        // Bar height is the duration's share of the rounded maximum; for example, 52 against a
        // maximum of 104 fills half of heightChart.
        times.forEachIndexed { index, value ->
            val heightBar = (times[index] / maxValue) * heightChart
            val gradient: LinearGradient

            // The gradient runs from transparent at the view's bottom to the bar color at the bar
            // top, clamped beyond those ends. The selected entry uses the highlight color and a
            // semi-bold caption.
            if (index == selectedIndex) {
                labelPaint.also {
                    it.color = highlightLabelColor
                    it.typeface = ResourcesCompat.getFont(context, R.font.poppins_semi_bold)
                }
                gradient = LinearGradient(
                    0f, height.toFloat(), 0f, height - heightBar, 0, highlightBarColor, Shader.TileMode.CLAMP
                )
            } else {
                labelPaint.also {
                    it.color = labelColor
                    it.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                }
                gradient = LinearGradient(
                    0f, height.toFloat(), 0f, height - heightBar, 0, barColor, Shader.TileMode.CLAMP
                )
            }
            barPaint.shader = gradient
            // The top sits heightBar above the horizontal axis line.
            var rectBarTop = height - padding * 2 - textSize - heightBar
            val rectBarLeft =
                bottomRect + index * rectWidth + rectWidth * 0.23f
            val rectBarRight =
                rectBarLeft + rectReal

            // Short bars are raised to a minimum height so their value label fits
            val textY: Float = when {
                // Cases are tested in order. An empty bar is lifted by 1.5 text heights and,
                // unless selected, drawn flat in emptyBarColor. A bar up to 1.5 text heights is
                // lifted the same amount, with its count inside the top. A duration of at most 1
                // keeps its height. A bar at least as tall as the view starts at labelGap. Any
                // other bar shows its count just below its top.
                heightBar <= textSize && times[index] <= 0 -> {
                    valuePaint.color = zeroValueColor
                    rectBarTop -= textSize + textSize / 2
                    if (index != selectedIndex) {
                        barPaint.shader = null
                        barPaint.color = emptyBarColor
                    }
                    height - heightBar - textSize - textOffset - bottomRect
                }
                heightBar <= textSize + textSize / 2 -> {
                    barPaint.shader = gradient
                    valuePaint.color = valueColor
                    rectBarTop -= textSize + textSize / 2
                    rectBarTop + textOffset + valuePaint.textSize
                }
                times[index] <= 1 -> {
                    barPaint.shader = gradient
                    valuePaint.color = zeroValueColor
                    height.toFloat() - textSize  - textOffset - bottomRect
                }
                heightBar >= height -> {
                    barPaint.shader = gradient
                    valuePaint.color = valueColor
                    rectBarTop = labelGap
                    rectBarTop + textOffset + valuePaint.textSize
                }
                else -> {
                    barPaint.shader = gradient
                    valuePaint.color = valueColor
                    rectBarTop + textOffset + valuePaint.textSize
                }
            }
            val rectf = RectF(
                rectBarLeft, rectBarTop, rectBarRight, rectTop
            )
            canvas.drawRoundRect(rectf, cornerRadius, cornerRadius, barPaint)
            // Counts appear only on bars taller than one text height with a positive duration.
            // values and labels are read at every index of times, so each must be at least as long
            // as times, or an IndexOutOfBoundsException is thrown.
            if (heightBar > textSize && times[index] > 0){

                canvas.drawText(
                    values[index].toString(),
                    rectBarLeft + rectReal / 2,
                    textY,
                    valuePaint
                )
            }
            // The caption baseline sits padding above the view's bottom, centered under its bar.
            canvas.drawText(
                labels[index],
                rectBarLeft + rectReal / 2,
                height.toFloat() - padding,
                labelPaint
            )
        }
    }

    private fun drawAxes(canvas: Canvas) {
        // The horizontal axis runs along the top of the caption band, from the plot's left x to
        // rightPadding short of the right edge; the vertical axis meets it, starting from
        // topPadding.
        val rectAxisTop = height - textSize - padding * 2
        val bottomAxicRect = leftPadding + textSize + labelGap
        val bottomAxisRect = width - rightPadding
        canvas.drawLine(
            bottomAxicRect,
            rectAxisTop,
            bottomAxisRect,
            rectAxisTop,
            gridPaint
        )
        canvas.drawLine(
            leftPadding + textSize + labelGap,
            topPadding,
            leftPadding + textSize + labelGap,
            height - textSize - padding * 2,
            gridPaint
        )
    }

    private fun drawTimeLabels(canvas: Canvas) {
        val numberOfLines = (times.size - 1).coerceAtLeast(1)
        // drawBars leaves labelPaint with the last bar's color and font, so both are reset before
        // the scale is drawn.
        labelPaint.color = labelColor
        labelPaint.typeface = null
        val maxValue = ((times.maxOrNull()?.toInt() ?: 1) / numberOfLines + 1) * numberOfLines
        // With 5 entries and a largest duration of 100 there are 4 intervals, a maximum of 104 and
        // a step of 26, giving marks 0, 26, 52, 78 and 104 from the bottom up. With one entry the
        // only mark is the rounded maximum, such as 101 for 100, drawn at the axis.
        val step = maxValue / numberOfLines
        val lineValue = List(times.size) { index ->
            maxValue - (index * step)
        }.reversed()

        val startY = height - (padding * 2 + textSize)
        // Marks are spread evenly from the axis line at startY up to labelGap below the top.
        val stepY = (startY - labelGap) / numberOfLines
        val stepX = textSize / 2 + leftPadding
        val dotX = leftPadding + textSize + labelGap

        // Marks are first formatted coarsely, and any coarse text that occurs more than once is
        // rebuilt with the next smaller unit. Example: 3600 and 4500 both read as one hour, so
        // 4500 becomes one hour 15 minutes, while 3600 keeps its form because its minutes are 0.
        val detailTimeMap = lineValue.map { formatTime(it, false) }
        val duplicateText = detailTimeMap.groupBy { it }
            .filter { it.value.size > 1 }
            .keys

        lineValue.forEachIndexed { index, line ->
            val y = startY - index * stepY

            val displayText = formatTime(line, detailTimeMap[index] in duplicateText)

            canvas.drawText(
                displayText,
                stepX,
                y + textSize / 2 - labelOffset / 2,
                labelPaint
            )

            canvas.drawCircle(dotX, y, dotRadius, dotPaint)
        }
    }

    private fun formatTime(seconds: Int, isDuplicate: Boolean): String {
        // Example: 93784 s splits into 1 day, 2 hours, 3 minutes and 4 seconds and formats as 1d
        // followed by 2 with the hour unit. The day branch ignores isDuplicate and drops minutes
        // and seconds. The d and s suffixes are literal, while hours and minutes use string
        // resources.
        val days = seconds / (3600 * 24)
        val hours = (seconds % (3600 * 24)) / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {
            days > 0 -> "${days}d" + (if (hours > 0) "${hours}${ContextCompat.getString(context, R.string.hour_unit)}" else "")
            hours > 0 -> {
                if (isDuplicate && minutes > 0) {
                    "${hours}${ContextCompat.getString(context, R.string.hour_unit)}${minutes}${ContextCompat.getString(context, R.string.minute_unit)}"
                } else {
                    "${hours}${ContextCompat.getString(context, R.string.hour_unit)}"
                }
            }
            minutes > 0 -> {
                if (isDuplicate && remainingSeconds > 0) {
                    "${minutes}${ContextCompat.getString(context, R.string.minute_unit)}${remainingSeconds}s"
                } else {
                    "${minutes}${ContextCompat.getString(context, R.string.minute_unit)}"
                }
            }
            else -> "${remainingSeconds}s"
        }
    }

    private fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * valueMain is the index drawn highlighted. listData supplies the counts, listTime the
     * durations that set the bar heights, and labelsX the captions, all read by the same index.
     */
    fun setData(valueMain: Int, listData: List<Int>, listTime: List<Float>, labelsX: List<String>) {
        this.selectedIndex = valueMain
        this.values = listData
        this.times = listTime
        this.labels = labelsX
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no durations nothing is drawn, not even the axes.
        if (times.isEmpty()) return

        drawAxes(canvas)
        drawTimeLabels(canvas)
        drawBars(canvas)
    }

}
