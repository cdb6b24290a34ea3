package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import mobi.belmevex.easygerman.R

/**
 * A round feature button of the word list (flashcards, the games): its icon, and a lock over it
 * while the feature is locked.
 */
class ItemQuizFeatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val icon = AppCompatImageView(context)
    private val lock = AppCompatImageView(context).apply {
        setImageResource(R.drawable.img_note_color_locked_premium)
        visibility = GONE
    }

    init {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lock, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END or android.view.Gravity.TOP))
    }

    fun setSrcFeature(resId: Int) = icon.setImageResource(resId)

    fun setTintFeature(color: Int) = icon.setColorFilter(color)

    fun setLocked(locked: Boolean) {
        lock.visibility = if (locked) VISIBLE else GONE
    }
}
