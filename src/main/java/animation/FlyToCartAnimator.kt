/*
 * Configured through chained setters, then run with start. start draws the start view into a
 * bitmap and adds it to the decor view's overlay at the start view's window bounds. It then
 * animates those bounds to the target view's bounds, so the picture moves and resizes at once. The
 * listener, when set, is attached to that animator. release removes the listeners, cancels the
 * animation and takes the picture off the overlay; until then the picture stays on the overlay
 * after the animation ends.
 */
package animation

import android.animation.Animator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup

/** Flies a picture of the start view over the screen onto the target view, telling the listener; release() takes it away. */
class FlyToCartAnimator {
    private var activity: Activity? = null
    private var startView: View? = null
    private var targetView: View? = null
    private var duration = 0L
    private var listener: Animator.AnimatorListener? = null
    private var animator: ValueAnimator? = null
    private var copy: BitmapDrawable? = null

    fun setActivity(activity: Activity) = apply { this.activity = activity }

    fun setStartView(view: View) = apply { startView = view }

    fun setTargetView(view: View) = apply { targetView = view }

    fun setDuration(duration: Long) = apply { this.duration = duration }

    fun setListener(listener: Animator.AnimatorListener) = apply { this.listener = listener }

    fun start() {
        // Without an activity, a start view or a target view, start does nothing.
        val root = activity?.window?.decorView as? ViewGroup ?: return
        val from = startView ?: return
        val to = targetView ?: return
        // Width and height are held to at least 1 px because createBitmap rejects a zero size, as
        // on a view not yet laid out.
        val bitmap = Bitmap.createBitmap(from.width.coerceAtLeast(1), from.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        from.draw(Canvas(bitmap))
        val picture = BitmapDrawable(from.resources, bitmap).apply { bounds = boundsOf(from) }
        copy = picture
        root.overlay.add(picture)
        // RectEvaluator moves each edge linearly: from (0,0,100,100) to (200,400,220,420), halfway
        // gives (100,200,160,260).
        animator = ValueAnimator.ofObject(RectEvaluator(), boundsOf(from), boundsOf(to)).apply {
            duration = this@FlyToCartAnimator.duration
            addUpdateListener { picture.bounds = it.animatedValue as Rect }
            listener?.let { addListener(it) }
            start()
        }
    }

    fun release() {
        // Listeners are removed before cancel, so the caller's listener hears no cancel or end
        // from this.
        animator?.removeAllListeners()
        animator?.cancel()
        copy?.let { (activity?.window?.decorView as? ViewGroup)?.overlay?.remove(it) }
        copy = null
    }

    private fun boundsOf(view: View): Rect {
        // Window coordinates line up with the decor view's overlay, which covers the whole window.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
