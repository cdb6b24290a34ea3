/*
 * A row with a label, a left image and an optional right image, all set from XML attributes in the
 * constructor. The only click path is on the right image: setClickListener routes each tap through
 * dispatchClick, which plays ViewAnimator's press animation and hands it a lambda that calls the
 * caller's callback.
 */
package mobi.belmevex.easygerman.custom_view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import mobi.belmevex.easygerman.listener.UnitCallback
import app.ui.binding.LinearImageBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.app.ViewAnimator

class ItemBoxView : LinearLayoutCompat {
    private val binding: LinearImageBinding =
        LinearImageBinding.inflate(LayoutInflater.from(context), this, true)


    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        // Read before the body's view updates, so the XML values apply first and the setters can
        // override them later.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemBoxView)
        try {
            val textLabel = typedArray.getString(R.styleable.ItemBoxView_android_textLabel)
            val imageResId =
                typedArray.getResourceId(R.styleable.ItemBoxView_android_imageResId, 0)
            val showRightImage =
                typedArray.getBoolean(R.styleable.ItemBoxView_android_showRightImage, false)
            binding.labelText.text = textLabel
            // The resource id is applied even when the attribute is missing and the default of 0
            // is returned.
            binding.leftImage.setImageResource(imageResId)
            binding.rightImage.visibility = if (showRightImage) VISIBLE else GONE
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The view passed in is the tapped right image, so the press animation plays on that image.
     */
    private fun dispatchClick(listener: UnitCallback, view: View) {
        // The listener runs through ViewAnimator.animatePress with 0.96f, not straight from the click.
        ViewAnimator.animatePress(view, { invokeListener(listener) }, 0.96f)
    }

    private fun invokeListener(listener: UnitCallback) {
        listener.invoke()
    }

    /**
     * Only the right image gets the listener, and a later call replaces the earlier one. When
     * showRightImage is false, that image is gone.
     */
    fun setClickListener(listener: UnitCallback) {
        binding.rightImage.setOnClickListener { v -> dispatchClick(listener, v) }
    }

    fun setTextContent(text: String) {
        binding.labelText.text = text
    }


}
