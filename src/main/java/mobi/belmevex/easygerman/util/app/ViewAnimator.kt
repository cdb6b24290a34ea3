/*
 * Builds view animations: alpha and scale animators that are returned unstarted, and a press
 * effect started immediately through ViewCompat. The press shrinks the view toward a target scale
 * and back, using a sine-shaped interpolator. RunOnEndListener disables the view when the
 * animation starts, re-enables it when it ends, then runs the caller's callback.
 */
package mobi.belmevex.easygerman.util.app

import mobi.belmevex.easygerman.listener.ActionCallback
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

abstract class ViewAnimator {
    companion object ViewAnimatorCompanion {
        /**
         * Press duration in milliseconds. With the sine interpolator the view is smallest halfway
         * through, at 90 ms.
         */
        private val defaultDuration: Long = 180
        private val defaultScale: Float = 0.95f

        fun animateAlpha(view: View, finalValue: Float, duration: Long = 200): ObjectAnimator {
            // The property name is matched to the view's setAlpha setter. With one value, the
            // animation starts from the current alpha, and the caller must call start().
            return ObjectAnimator.ofFloat(view, "Alpha", finalValue).apply {
                this.duration = duration
            }
        }

        fun animateScale(view: View, finalValue: Float): AnimatorSet {
            val animatorX = ObjectAnimator.ofFloat(view, "ScaleX", finalValue)
            val animatorY = ObjectAnimator.ofFloat(view, "ScaleY", finalValue)
            animatorX.duration = 200
            animatorY.duration = 200

            val animatorSet = AnimatorSet()
            // Both axes run in parallel for 200 ms once the caller starts the set.
            animatorSet.play(animatorX).with(animatorY)

            return animatorSet
        }

        @JvmStatic
        @JvmOverloads
        fun animatePress(view: View?, onAnimationEnd: ActionCallback, scale: Float = 0f) {
            view!!.let {
                ViewCompat.animate(it)
                    .setDuration(defaultDuration)
                    .scaleX(if (scale != 0f) scale else defaultScale)
                    .scaleY(if (scale != 0f) scale else defaultScale)
                    .setInterpolator(SinePulseInterpolator())
                    .setListener(RunOnEndListener(onAnimationEnd))
                    .withLayer()
                    .start()
            }
        }

        // Keeps the view disabled while the animation runs, then fires the callback
        class RunOnEndListener(private val animationListener: ActionCallback) : ViewPropertyAnimatorListener {
            /**
             * The view is re-enabled before the callback runs, so the callback sees a usable view.
             */
            override fun onAnimationEnd(v: View) {
                v.isClickable = true
                v.isEnabled = true

                animationListener.execute()
            }

            override fun onAnimationStart(v: View) {
                v.isClickable = false
                v.isEnabled = false
            }

            override fun onAnimationCancel(v: View) {

            }
        }

        private class SinePulseInterpolator : Interpolator {
            private val amplitude: Float = 0.5f

            /**
             * With amplitude 0.5 this is sin(π·input). It gives 0 at the start, 1 at input 0.5 and
             * 0 again at input 1, so the view ends back at its original scale. At input 0.25 it
             * has moved about 0.71 of the way toward the target.
             */
            override fun getInterpolation(input: Float): Float =
                Math.sin(2.0 * amplitude * Math.PI * input).toFloat()
        }
    }
}
