/*
 * Builds and runs view animations. The helpers that return an ObjectAnimator, AnimatorSet or
 * ValueAnimator animate a view property from its current value to the given target and leave
 * starting the animation to the caller. slideUp, slideDown and scaleAnimation start at once,
 * disable the view while they run, and call the VoidCallback after re-enabling it. The companion
 * constants and CycleInterpolator are used only by scaleAnimation.
 */
package mobi.belmevex.easygerman.util.app

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import mobi.belmevex.easygerman.listener.VoidCallback

class AnimationHelperKT {
    companion object {
        private const val DURATION = 180L
        private const val SCALE = 0.95f

        /**
         * The target is an absolute angle in degrees, so rotating to 180 twice moves the view only
         * the first time.
         */
        fun rotateView(view: View, value: Float): ObjectAnimator {
            val slideAnimator = ObjectAnimator
                .ofFloat(view, "Rotation", value)
                .setDuration(200)

            return slideAnimator
        }


        fun scaleView(view: View, value: Float): AnimatorSet {
            val scaleXAnimator = ObjectAnimator
                    .ofFloat(view, "ScaleX", value)
                    .setDuration(200)
            val scaleYAnimator = ObjectAnimator
                    .ofFloat(view, "ScaleY", value)
                    .setDuration(200)
            val set = AnimatorSet()
            // Both axes run together, so the view scales uniformly over the same 200 ms.
            set.play(scaleXAnimator).with(scaleYAnimator)

            return set
        }

        /**
         * Targets are translation offsets from the layout position, so passing 0f, 0f returns the
         * view to where layout placed it.
         */
        fun moveView(view: View, valueX: Float, valueY: Float, duration: Long = 200): AnimatorSet {
            val animatorX = ObjectAnimator.ofFloat(view, "translationX", valueX).apply {
                setDuration(duration)
            }
            val animatorY = ObjectAnimator.ofFloat(view, "translationY", valueY).apply {
                setDuration(duration)
            }
            return AnimatorSet().apply {
                play(animatorX).with(animatorY)
            }
        }


        fun increaseHeightAnimation(view: View, value: Int): ValueAnimator {
            // The animation starts at the current measured height, so a view not yet laid out
            // (height 0) grows from 0. A value below the current height shrinks the view.
            val anim = ValueAnimator.ofInt(view.height, value)
            anim.addUpdateListener { valueAnimator ->
                val `val` = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = `val`
                // Reassigning layoutParams triggers a new layout on each frame; changing the
                // height field alone would not resize the view.
                view.layoutParams = layoutParams
            }
            anim.duration = 200

            return anim
        }

        fun alphaAnimation(view: View, value: Float, duration: Long = 200): ObjectAnimator {
            val alphaAnimator = ObjectAnimator
                    .ofFloat(view, "Alpha", value)
                    .setDuration(duration)

            return alphaAnimator
        }

        fun slideUp(view: View, callback: VoidCallback) {
            view.visibility = View.VISIBLE

            // The view is first drawn one height below its place and slides up to it. With height
            // 0 there is no visible movement.
            val animation = TranslateAnimation(0f, 0f, view.height.toFloat(), 0.toFloat())
            animation.duration = 300

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Disabling the view while it moves blocks taps on it.
                    view.isEnabled = false
                    view.isClickable = false
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.isEnabled = true
                    view.isClickable = true
                    callback.execute()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            view.startAnimation(animation)
        }


        fun slideDown(view: View, callback: VoidCallback) {
            val animation = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
            animation.duration = 300
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    view.isClickable = false
                    view.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.isClickable = true
                    view.isEnabled = true
                    // Setting GONE at the end hides the view, which would otherwise jump back to
                    // its layout position once the view animation ends.
                    view.visibility = View.GONE
                    callback.execute()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            view.startAnimation(animation)
        }


        @JvmStatic
        fun scaleAnimation(view: View?, animationListener: VoidCallback, scale: Float) {
            // view!! throws if null is passed. A scale of 0 selects the default SCALE. The
            // interpolator makes the view reach the target halfway through and then return, so the
            // end callback fires after 180 ms with the view back at its starting scale.
            ViewCompat.animate(view!!).setDuration(DURATION)
                .scaleX(if (scale == 0f) SCALE else scale)
                .scaleY(if (scale == 0f) SCALE else scale)
                .setInterpolator(CycleInterpolator())
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {
                        view.isClickable = false
                        view.isEnabled = false
                    }

                    override fun onAnimationEnd(view: View) {
                        view.isClickable = true
                        view.isEnabled = true
                        animationListener.execute()
                    }

                    override fun onAnimationCancel(view: View) {
                    }
                })
                .withLayer()
                .start()
        }

        // Sine curve over half a cycle: goes out to the target and back.
        private class CycleInterpolator : Interpolator {
            private val mCycles = 0.5f

            /**
             * Computes sin(π·input): input 0 gives 0, 0.5 gives 1 and 1 gives 0, so the animated
             * value peaks at the target midway through.
             */
            override fun getInterpolation(input: Float): Float {
                return Math.sin(mCycles * 2.0 * Math.PI * input).toFloat()
            }
        }
    }
}
