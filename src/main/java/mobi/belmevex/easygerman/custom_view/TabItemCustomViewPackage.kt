/*
 * Inflates a label, an icon and a content layout inside a horizontal scroll view to form one tab
 * item. The item is styled either as selected (bold, green text and icon, translucent green
 * background tint) or as unselected (normal weight, blue text and icon, transparent tint). The
 * first state comes from XML, and setTabSelected switches it later with the same styling. Touches
 * on the scroll view fire this view's click on press while still letting the scroll view scroll.
 */
package mobi.belmevex.easygerman.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.binding.HorizontalScrollBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.exts.tintImage

@SuppressLint("ClickableViewAccessibility")
class TabItemCustomViewPackage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = HorizontalScrollBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This local attrs shadows the constructor parameter, and the TypedArray is recycled in
        // finally even if styling throws.
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.TabItemCustomViewPackage, defStyleAttr, 0)
        try {
            val label = attrs.getString(R.styleable.TabItemCustomViewPackage_packageTabLabel)
            val selected = attrs.getBoolean(R.styleable.TabItemCustomViewPackage_packageTabSelected, false)
            binding.labelText.text = label
            if (selected) {
                // Passes the label's current typeface with a style, so the font family from the
                // layout is kept.
                binding.labelText.setTypeface(binding.labelText.typeface , Typeface.BOLD)
                binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.green_success))
                binding.imageView.tintImage(ContextCompat.getColor(context, R.color.green_success))
                // The background tint goes on contentLayout, not on this view, so the highlight
                // covers only the inner content.
                ViewCompat.setBackgroundTintList(binding.contentLayout, ContextCompat.getColorStateList(context, R.color.greenTransparent))
            } else {
                binding.labelText.setTypeface(binding.labelText.typeface , Typeface.NORMAL)
                binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.blue_primary))
                binding.imageView.tintImage(ContextCompat.getColor(context, R.color.blue_primary))
                ViewCompat.setBackgroundTintList(binding.contentLayout, ColorStateList.valueOf(Color.TRANSPARENT))
            }
            // The listener sits on the scroll view because the scroll view receives the touches
            // inside this item.
            binding.scrollView.setOnTouchListener { _, event -> handleTouch(event) }
        } finally {
            attrs.recycle()
        }
    }

    /**
     * Returning false leaves the event to the scroll view, so it can still scroll. Because the
     * click fires on ACTION_DOWN, it happens on press and also when the user starts a drag.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return false
    }

    /**
     * Repeats the styling from init branch for branch, so any change to the look must be made in
     * both places.
     */
    fun setTabSelected(tabSelected: Boolean) {
        if (tabSelected) {
            binding.labelText.setTypeface(binding.labelText.typeface , Typeface.BOLD)
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.green_success))
            binding.imageView.tintImage(ContextCompat.getColor(context, R.color.green_success))
            ViewCompat.setBackgroundTintList(binding.contentLayout, ContextCompat.getColorStateList(context, R.color.greenTransparent))
        } else {
            binding.labelText.setTypeface(binding.labelText.typeface , Typeface.NORMAL)
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.blue_primary))
            binding.imageView.tintImage(ContextCompat.getColor(context, R.color.blue_primary))
            ViewCompat.setBackgroundTintList(binding.contentLayout, ColorStateList.valueOf(Color.TRANSPARENT))
        }
    }
}
