package mobi.belmevex.easygerman.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import mobi.belmevex.easygerman.listener.ValueCallback
import kotlin.math.abs

/**
 * Layout vuốt ngang (swipe-to-reveal) dạng nhẹ, dùng ViewDragHelper của AndroidX.
 *
 * Cấu trúc: đúng 2 view con:
 *  - view 0: vùng phía dưới (actions) – thường là nút Edit/Delete
 *  - view 1: view foreground phía trên, sẽ bị kéo sang trái để lộ actions
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val dragHelper: ViewDragHelper

    private lateinit var foregroundView: View
    private lateinit var actionsView: View

    private var downX = 0f
    private var downY = 0f

    var onOpenedListener: ValueCallback<SwipeRevealLayout>? = null

    /** Bật/tắt khả năng vuốt. */
    var swipeEnabled: Boolean = true

    /** true nếu đang mở (để lộ actions) */
    var isOpened: Boolean = false
        private set

    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Exactly two children are required: index 0 becomes actionsView and index 1 becomes
        // foregroundView.
        if (childCount != 2) throw IllegalStateException("SwipeRevealLayout cần đúng 2 view con (actions + foreground)")
        actionsView = getChildAt(0)
        foregroundView = getChildAt(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // The parent loses the gesture only when horizontal travel passes the touch slop
                // and beats vertical travel, so vertical scrolls still reach it.
                if (dx > dragHelper.touchSlop && dx > dy) parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // While swiping is enabled, every event is consumed so the drag helper sees the whole
        // gesture.
        return swipeEnabled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        // Keep redrawing each frame while the slide animation still has distance to cover.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // super.onLayout puts the foreground back at its laid-out position, so an open row is
        // shifted again to stay open.
        if (isOpened) {
            val offset = -actionsView.width
            foregroundView.offsetLeftAndRight(offset - foregroundView.left)
        }
    }

    /** Swipe chỉ cho phép nhận gesture trên foreground. */
    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            swipeEnabled && child == foregroundView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val minLeft = -actionsView.width
            val maxLeft = 0
            // With actions 200 px wide, left stays between -200 and 0, so the foreground never
            // moves right of its rest position.
            return left.coerceIn(minLeft, maxLeft)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = actionsView.width

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fast fling decides before position does. Otherwise, with actions 200 px wide, left
            // -101 opens and -100 closes.
            val shouldOpen = when {
                xvel < -300 -> true // quẹt nhanh sang trái -> mở
                xvel > 300 -> false // quẹt nhanh sang phải -> đóng
                else -> releasedChild.left < -actionsView.width / 2 // vượt ngưỡng giữa -> mở
            }
            settle(shouldOpen)
        }
    }

    /** Đặt trạng thái đóng/mở, có hoặc không có animation. */
    private fun applyState(open: Boolean, animate: Boolean) {
        if (childCount >= 2) {
            val left = if (open) -actionsView.width else 0
            if (animate) {
                dragHelper.smoothSlideViewTo(foregroundView, left, foregroundView.top)
                postInvalidateOnAnimation()
            } else {
                foregroundView.offsetLeftAndRight(left - foregroundView.left)
            }
            val wasOpen = isOpened
            // isOpened changes at once, even while the slide is still animating.
            isOpened = open
            // Fires only on a closed-to-open change, not when an open row settles open again.
            if (open && !wasOpen) onOpenedListener?.invoke(this)
        }
    }

    /** Đặt trạng thái đóng/mở với animation. */
    private fun settle(open: Boolean) {
        applyState(open, true)
    }

    /** Đóng lại, có hoặc không có animation. */
    fun close(animate: Boolean = true) {
        applyState(false, animate)
    }
}
