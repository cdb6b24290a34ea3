/*
 * Shows an avatar image with a group of badge image views whose visibility and crown drawable
 * follow the account tier. The constructor reads the avatar and isPremium attributes, then calls
 * updateAvatarState. The three update methods switch overlapping sets of badges: imageFour is
 * visible only in the non-premium state, and imageOne takes a different crown drawable per tier.
 * updatePremiumAi(true) and updateAvatarState(true) each first reset the other tier with false,
 * and that inner call never recurses back.
 */
package mobi.belmevex.easygerman.custom_view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.ShapeImagesBinding
import mobi.belmevex.easygerman.R

class ItemAvatarView : ConstraintLayout {

    /**
     * Property initializers run after the super call and before the constructor body, so the
     * binding exists when the attributes are applied.
     */
    private val binding: ShapeImagesBinding =
        ShapeImagesBinding.inflate(LayoutInflater.from(context), this, true)

    private var premiumAiAccount: Boolean = false
    private var premiumStandardAccount: Boolean = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemAvatarView)
        try {
            val avatarResId = typedArray.getResourceId(R.styleable.ItemAvatarView_avatar, 0)
            val premium = typedArray.getBoolean(R.styleable.ItemAvatarView_isPremium, false)
            // Zero means no avatar attribute was given, so the image from the layout stays.
            if (avatarResId != 0) {
                binding.ivAvatar.setImageResource(avatarResId)
            }
            updateAvatarState(premium)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    val imageViewAvatar: ShapeableImageView
        get() = binding.ivAvatar

    /**
     * With true, updateAvatarState(false) first hides imageTwo, imageThree and imageOne and shows
     * imageFour. This method then shows imageThree, imageOne and imageFive and hides imageFour, so
     * imageTwo stays hidden. With false, imageThree, imageOne and imageFive are hidden and
     * imageFour is shown.
     */
    fun updatePremiumAi(isPremiumAi: Boolean) {
        // The AI badge replaces the standard premium badge
        if(isPremiumAi){
            updateAvatarState(false)
        }
        listOf(binding.imageThree, binding.imageOne, binding.imageFive)
            .forEach { it.visibility = if (isPremiumAi) VISIBLE else GONE }
        (if (isPremiumAi) GONE else VISIBLE).also { binding.imageFour.visibility = it }
        if(isPremiumAi){
            binding.imageOne.setImageResource(R.drawable.ic_crown_ai)
        }
    }

    /**
     * Does not reset the other tiers first. With true it shows imageTwo as well as imageThree,
     * imageOne and imageFive. With false it hides all four and shows imageFour.
     */
    fun updatePremiumStandard(isPremium: Boolean) {
        listOf(
            binding.imageThree,
            binding.imageOne,
            binding.imageFive,
            binding.imageTwo
        ).forEach { it.visibility = if (isPremium) VISIBLE else GONE }
        (if (isPremium) GONE else VISIBLE).also { binding.imageFour.visibility = it }
        if(isPremium){
            binding.imageOne.setImageResource(R.drawable.ic_crown_standard)
        }
    }

    /**
     * With true, updatePremiumAi(false) first hides imageFive, then imageTwo, imageThree and
     * imageOne are shown with the plain crown.
     */
    fun updateAvatarState(isPremium: Boolean) {
        // The premium badge replaces the AI badge
        if(isPremium){
            updatePremiumAi(false)
        }
        listOf(
            binding.imageTwo,
            binding.imageThree,
            binding.imageOne
        ).forEach { it.visibility = if (isPremium) VISIBLE else GONE }
        (if (isPremium) GONE else VISIBLE).also { binding.imageFour.visibility = it }
        if(isPremium){
            binding.imageOne.setImageResource(R.drawable.ic_crown)
        }
    }

    fun setAvatar(imgAvatar: Int) {
        binding.ivAvatar.setImageResource(imgAvatar)
    }

    /**
     * Only stores the flag; the badges do not change until an update method is called.
     */
    fun setPremiumAiAccount(isPremium: Boolean) {
        this.premiumAiAccount = isPremium
    }

    fun setPremiumStandardAccount(isPremium: Boolean) {
        this.premiumStandardAccount = isPremium
    }

}
