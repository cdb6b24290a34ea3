/*
 * Draws amplitudes as vertically centered rounded bars on an offscreen bitmap, which is screen
 * width by 133 dp, and copies that bitmap to the view in onDraw. Callers either push a list
 * through setListAmplitudes or fill maxSpikeCount default bars, and each change redraws the whole
 * bitmap. drainAmplitudes returns a copy and clears the picture but keeps the list.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R

class WaveformView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var amplitudes = mutableListOf<Int>()
    private val paint = Paint()

    private val barWidth = 3.dpToPx() // Chiều rộng spike
    private val barGap = 8.dpToPx() // Khoảng cách spike
    private val viewHeight = 133.dpToPx() // Chiều cao view
    private val cornerRadius = 6f
    private val defaultAmplitude = 10

    private val viewWidth = resources.displayMetrics.widthPixels
    /**
     * For example, with a 1080 px screen at density 3, the bar is 9 px and the gap is 24 px, so
     * 1080 / 33 gives 32 bars.
     */
    private val maxSpikeCount = viewWidth / (barWidth + barGap) // Số lượng spike tối đa
    private val barRect = RectF()

    private val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
    private val canvas = Canvas(bitmap)

    init {
        paint.color = ContextCompat.getColor(context, R.color.red1) // Màu spike
    }

    private fun Int.dpToPx(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }


    private fun drawSpikes() {
        bitmap.eraseColor(Color.TRANSPARENT)
        amplitudes.indices.forEach { index ->
            val left = index * (barWidth + barGap)
            // Amplitudes are in pixels. At density 3 the height is 399, and an amplitude of 10
            // gives top 199 - 5 = 194 and bottom 204. Values taller than the bitmap are clipped.
            val top = (viewHeight / 2) - (amplitudes[index] / 2)
            val right = left + barWidth
            val bottom = top + amplitudes[index]
            barRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint)
        }
        invalidate() // Chỉ gọi invalidate sau khi vẽ xong
    }

    fun getMaxSpikes() : Int = maxSpikeCount

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    fun setListAmplitudes(list: MutableList<Int>) {
        // The list is kept by reference, so later caller changes, and clear() in
        // fillDefaultAmplitudes, act on the caller's list.
        this.amplitudes = list
        drawSpikes()
    }

    fun drainAmplitudes() : ArrayList<Int> {
        // The copy is taken before the erase, and amplitudes itself stays filled.
        val history = ArrayList(amplitudes)
        bitmap.eraseColor(Color.TRANSPARENT)
        invalidate()
        return history
    }

    fun fillDefaultAmplitudes() {
        amplitudes.clear()
        repeat(maxSpikeCount) {
            amplitudes.add(defaultAmplitude)
        }
        drawSpikes()
    }
}
