/*
 * Feeds touches to a gesture detector and turns a mostly horizontal fling into a left or right
 * callback.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container that reports a horizontal swipe over it: left or right, while its children still
 * get their taps.
 */
class SwipeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var onSwipeLeft: () -> Unit = {}
    private var onSwipeRight: () -> Unit = {}

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the rest of the gesture coming to this view, so a fling
        // can be detected.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1 ?: return false).x
            // A fling counts only if it moved further sideways than vertically and at least 100
            // pixels; for example, dx -150 with dy 40 calls the left action.
            if (abs(dx) < abs(e2.y - e1.y) || abs(dx) < 100) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })

    fun setOnSwipeLeft(action: () -> Unit) {
        onSwipeLeft = action
    }

    fun setOnSwipeRight(action: () -> Unit) {
        onSwipeRight = action
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Events are watched on their way to the children but never intercepted, so the children
        // keep their taps.
        detector.onTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
