/*
 * A horizontal profile row with a title and a description, filled from XML attributes when the
 * view is built and replaceable afterwards through the two setters.
 */
package mobi.belmevex.easygerman.custom_view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.ItemProfileHorizontalBinding
import mobi.belmevex.easygerman.R

class ItemProfileHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ItemProfileHorizontalBinding =
        ItemProfileHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after the binding initializer because Kotlin runs initializers and init blocks in
     * declaration order. An absent attribute gives a null string, which leaves the text empty.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemProfileHorizontalView)
        try {
            val title =
                typedArray.getString(R.styleable.ItemProfileHorizontalView_android_title)
            val desc = typedArray.getString(R.styleable.ItemProfileHorizontalView_android_desc)
            binding.title.text = title
            binding.desc.text = desc
        } catch (e: Exception) {
            // Unreadable attributes leave the texts unset
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Overwrites whatever the attribute set.
     */
    fun setTextDesc(text: String) {
        binding.desc.text = text
    }

    fun setTextTitle(text: String) {
        binding.title.text = text
    }
}
