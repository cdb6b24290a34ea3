/*
 * Builds a ConstraintLayout that inflates an icon, a label text and a badge text into itself. It
 * fills them once from XML attributes at construction, and the setters let callers change each
 * part later. Colors from attributes arrive as resolved color ints, while the setters take color
 * resource IDs and resolve them through ContextCompat. The badge stays hidden unless
 * ibvBadgeVisible is true.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ConstraintTextsBinding
import mobi.belmevex.easygerman.R

class IconBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in textual order, so the binding is declared above
     * init to be ready when bind runs. Because attachToParent is true, the children are added to
     * this layout.
     */
    private val binding = ConstraintTextsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The TypedArray must be recycled after use, and the finally block recycles it even if
        // bind throws.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconBadgeView, defStyleAttr, 0)
        try {
            bind(
                attributes.getResourceId(R.styleable.IconBadgeView_ibvIcon, 0),
                attributes.getColor(R.styleable.IconBadgeView_ibvIconTint, 0),
                attributes.getString(R.styleable.IconBadgeView_ibvLabel),
                attributes.getString(R.styleable.IconBadgeView_ibvBadge),
                attributes.getColor(R.styleable.IconBadgeView_ibvLabelColor, 0),
                attributes.getColor(R.styleable.IconBadgeView_ibvBadgeColor, 0),
                attributes.getBoolean(R.styleable.IconBadgeView_ibvBadgeVisible, false)
            )
        } finally {
            attributes.recycle()
        }
    }

    /**
     * A value of 0 or null means "not set", and the inflated layout's default stays. As a result,
     * a color attribute of exactly 0x00000000 (transparent) is ignored.
     */
    private fun bind(@DrawableRes iconRes: Int, @ColorInt iconResTint: Int,
             label: String?, badge: String?, @ColorInt textLabelColor: Int,
             @ColorInt textBadgeColor: Int, visibleBadge: Boolean): ConstraintTextsBinding {
        binding.subtitleText.isSelected = true
        if (iconRes != 0) {
            binding.iconImage.setImageResource(iconRes)
        }
        if (iconResTint != 0) {
            binding.iconImage.imageTintList = ColorStateList.valueOf(iconResTint)
        }
        if (label != null) {
            binding.subtitleText.text = label
        }
        if (badge != null) {
            binding.titleText.text = badge
        }
        if (textLabelColor != 0) {
            binding.subtitleText.setTextColor(textLabelColor)
        }
        if (textBadgeColor != 0) {
            binding.titleText.setTextColor(textBadgeColor)
        }
        // Unlike the other parts, visibility is always written: a missing ibvBadgeVisible gives
        // false, which hides the badge as GONE, so it takes no layout space.
        binding.titleText.visibility = if (visibleBadge) View.VISIBLE else View.GONE
        return binding
    }

    fun setImageSrc(@DrawableRes src: Int) {
        binding.iconImage.setImageResource(src)
    }

    /**
     * Takes a color resource ID, not a color int, unlike the ibvIconTint attribute.
     */
    fun setImgTintColor(@ColorRes color: Int) {
        binding.iconImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun setTextBadge(text: String) {
        binding.titleText.text = text
    }

    fun setTextLabel(text: String) {
        binding.subtitleText.text = text
    }

    /**
     * Resolves a color resource ID, like setImgTintColor, so passing an already resolved color int
     * here would be misread as a resource ID.
     */
    fun setTextLabelColor(@ColorRes color: Int) {
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setVisibleBadge(visible: Boolean) {
        binding.titleText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
