/*
 * Loads an image source with Glide as a Bitmap and places it either into an ImageView or as a
 * View's background, using one private CustomTarget subclass for each kind of view. Each load
 * function builds a request with optional placeholder and error resource ids, then hands the same
 * ids to its target. The target falls back to those ids itself when Glide supplies no drawable.
 * The targets decide what the view shows while loading, on success, on failure and when the
 * request is cleared.
 */
package mobi.belmevex.easygerman.util.event

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object EventImageLoader {

    /**
     * Keeps the resource ids alongside the view so it can fall back to them on clear or failure.
     * CustomTarget's no-argument constructor requests the bitmap at its original size.
     */
    private class ImageViewTarget(
        private val imageView: ImageView,
        private val placeholderRes: Int?,
        private val context: Context,
        private val errorRes: Int?
    ) : CustomTarget<Bitmap>() {

        /**
         * Ignores the drawable passed in and uses placeholderRes. With no placeholderRes the view
         * is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholderRes?.let { ContextCompat.getDrawable(context, it) })
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            // Glide passes the placeholder set on the request here; without one, the view keeps
            // whatever it showed before.
            placeholder?.let { imageView.setImageDrawable(it) }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setBitmap(resource, transition)
        }

        fun setBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The transition is ignored, so the bitmap appears at once without animation.
            imageView.setImageBitmap(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Glide's own error drawable takes precedence and errorRes is the fallback; with
            // neither, the view keeps its current image.
            if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable)
            } else {
                errorRes?.let {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
                }
            }
        }
    }

    fun loadImage(
        context: Context,
        imageView: ImageView,
        imageSource: Any?,
        placeholderRes: Int? = null,
        errorRes: Int? = null
    ) {
        // Glide.with(context) ties the request to that context's lifecycle.
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(imageSource)

        try {
            placeholderRes?.let {
                requestBuilder.placeholder(it)
            }
            errorRes?.let {
                requestBuilder.error(it)
            }
        } catch (e: Resources.NotFoundException) {
            // Missing placeholder or error resources are ignored.
        }

        // A new target is made for each call, carrying the same resource ids given to the builder.
        requestBuilder.into(
            ImageViewTarget(
                imageView,
                placeholderRes,
                context,
                errorRes
            )
        )
    }

    private class ViewBackgroundTarget(
        private val view: View,
        private val context: Context,
        private val placeholderRes: Int?,
        private val errorRes: Int?
    ) : CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) {
            // Uses placeholderRes instead of the drawable Glide passes in, so clearing without a
            // placeholderRes removes the background.
            view.background = placeholderRes?.let { ContextCompat.getDrawable(context, it) }
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            placeholder?.let { view.background = it }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setBitmapBackground(resource, transition)
        }

        fun setBitmapBackground(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Wrapping the bitmap with context.resources gives the drawable the display density,
            // so it scales like other resource drawables.
            val bitmapDrawable = BitmapDrawable(context.resources, resource)
            view.background = bitmapDrawable
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                // Same precedence as ImageViewTarget.onLoadFailed: Glide's error drawable first,
                // then errorRes, otherwise the background is left as it is.
                view.background = errorDrawable
            } else {
                errorRes?.let {
                    view.background = ContextCompat.getDrawable(context, it)
                }
            }
        }
    }

    fun loadBackground(
        context: Context,
        view: View,
        imageSource: Any?,
        placeholderRes: Int? = null,
        errorRes: Int? = null
    ) {
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(imageSource)

        placeholderRes?.let {
            requestBuilder.placeholder(it)
        }
        errorRes?.let {
            requestBuilder.error(it)
        }

        requestBuilder.into(
            ViewBackgroundTarget(
                view,
                context,
                placeholderRes,
                errorRes
            )
        )
    }
}
