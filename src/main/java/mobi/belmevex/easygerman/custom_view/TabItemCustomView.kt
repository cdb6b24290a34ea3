/*
 * Centres a label and styles it by selection, starting unselected.
 */
package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.R

/** A tab of a tab bar: its label turns bold and green while selected. */
class TabItemCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTabSelected(false)
    }

    fun setTabSelected(tabSelected: Boolean) {
        // isSelected also sets the view's selected state, which selector drawables or colours on
        // it respond to.
        isSelected = tabSelected
        // Typeface.create derives from the current typeface, keeping its family and switching only
        // the weight.
        setTypeface(Typeface.create(typeface, if (tabSelected) Typeface.BOLD else Typeface.NORMAL))
        setTextColor(ContextCompat.getColor(context, if (tabSelected) R.color.green_success else R.color.blue_primary))
    }
}
