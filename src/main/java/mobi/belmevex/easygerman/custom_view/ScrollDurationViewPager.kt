/*
 * Replaces ViewPager's private scroller, through reflection, with one that scales each startScroll
 * duration by a stored factor.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose page-change scrolls take [setScrollDurationFactor] times their usual time. */
class ScrollDurationViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var factor = 1.0

    init {
        // Depends on the private field mScroller. The factor is read at each scroll, so a change
        // applies to the next page move; for example, 2.0 turns a 300 ms scroll into 600 ms.
        ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
            .set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
                    super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
            })
    }

    fun setScrollDurationFactor(factor: Double) {
        this.factor = factor
    }
}
