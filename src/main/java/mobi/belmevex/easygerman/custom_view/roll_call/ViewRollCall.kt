/*
 * A day cell for a roll call, showing a beer image, a day label and a count. The constructor
 * applies the XML image and day, and setStatus then tints the cell and picks which icon to show
 * from a status string. Each public setter returns the binding so callers can reach the inner
 * views.
 */
package mobi.belmevex.easygerman.custom_view.roll_call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import databinding.ViewRollCallBinding
import mobi.belmevex.easygerman.R

class ViewRollCall : ConstraintLayout {
    /**
     * Inflated during property initialization, before the constructor body reads the attributes.
     */
    private val binding = ViewRollCallBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing defStyleAttr lets a theme style provide defaults for srcBeer and txtRollCallDay.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewRollCall, defStyleAttr, 0)

        try {
            val srcBeer = attributes.getResourceId(R.styleable.ViewRollCall_srcBeer, 0)
            // A missing day attribute becomes an empty string, so setBeerAndDay always gets a
            // non-null text.
            val txtDay = attributes.getString(R.styleable.ViewRollCall_txtRollCallDay).orEmpty()
            setBeerAndDay(srcBeer, txtDay)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The apply expression makes the function return the binding.
     */
    private fun setBeerAndDay(@DrawableRes srcBeer: Int, txtDay: String) = binding.apply {
        beerImage.setImageResource(srcBeer)
        dayText.text = txtDay
    }

    /**
     * Matches exact strings. Any other value, including an unknown or misspelled one, falls to the
     * else branch and shows the pending icon. NOT_ATTENDED uses the same tint and text colour as
     * else, but hides both icons.
     */
    fun setStatus(enum: String): ViewRollCallBinding {
        when (enum) {
            "HAS_ATTENDED" -> {
                // An attended cell gets the selected tint with white text, and only attendedIcon
                // is visible.
                ViewCompat.setBackgroundTintList(
                    binding.container,
                    ContextCompat.getColorStateList(
                        context,
                        R.color.tab_selected_item
                    )
                )
                binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.attendedIcon.visibility = View.VISIBLE
                binding.pendingIcon.visibility = View.GONE
            }

            "NOT_ATTENDED" -> {
                ViewCompat.setBackgroundTintList(
                    binding.container,
                    ContextCompat.getColorStateList(
                        context,
                        R.color.tab_deselect_item
                    )
                )
                binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.black))

                binding.attendedIcon.visibility = View.GONE
                binding.pendingIcon.visibility = View.GONE
            }

            else -> {
                ViewCompat.setBackgroundTintList(
                    binding.container,
                    ContextCompat.getColorStateList(
                        context,
                        R.color.tab_deselect_item
                    )
                )
                binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.black))

                binding.attendedIcon.visibility = View.GONE
                binding.pendingIcon.visibility = View.VISIBLE
            }
        }

        return binding
    }

    fun setDay(day: String): ViewRollCallBinding {
        binding.dayText.text = day
        return binding
    }

    fun setNumberBeer(numberBeer: Int): ViewRollCallBinding {
        // The number is shown as plain digits, so 3 becomes "3".
        binding.beerCountText.text = "$numberBeer"
        return binding
    }

}
