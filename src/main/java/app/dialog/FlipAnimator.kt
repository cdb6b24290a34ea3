package app.dialog

import android.widget.ViewAnimator

/**
 * Turns a card over: the shown side rotates away, the next child of [ViewAnimator] rotates in.
 */
object FlipAnimator {
    enum class FlipDirection(val sign: Float) { LEFT_RIGHT(1f), RIGHT_LEFT(-1f) }

    @JvmStatic
    fun flip(flipper: ViewAnimator, direction: FlipDirection, duration: Long) {
        val half = duration / 2
        val out = flipper.currentView ?: return
        out.animate().rotationY(90f * direction.sign).setDuration(half).withEndAction {
            out.rotationY = 0f
            flipper.showNext()
            val shown = flipper.currentView ?: return@withEndAction
            shown.rotationY = -90f * direction.sign
            shown.animate().rotationY(0f).setDuration(half).start()
        }.start()
    }
}
