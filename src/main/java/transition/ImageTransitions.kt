package transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The image fade the podcast screens use when a picture arrives. */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
