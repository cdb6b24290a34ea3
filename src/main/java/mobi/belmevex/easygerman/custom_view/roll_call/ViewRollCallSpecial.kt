/*
 * A roll call day cell for a special slot: beer image, day label and a count shown with an "x"
 * prefix. Its XML attributes and status logic follow the same steps as the plain roll call cell.
 * setStatus maps a status string to a tint, a text colour and one of two icons, and each setter
 * returns the binding.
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
import databinding.ViewRollCallSpecialBinding
import mobi.belmevex.easygerman.R

class ViewRollCallSpecial : ConstraintLayout {
    /**
     * Created in the property initializer, so the binding exists before the constructor reads
     * srcBeerSpecial and txtRollCallDaySpecial.
     */
    private val binding: ViewRollCallSpecialBinding = ViewRollCallSpecialBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The defStyleAttr argument lets theme defaults supply the attributes when the XML omits
        // them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ViewRollCallSpecial, defStyleAttr, 0)
        try {
            val srcBeer = a.getResourceId(R.styleable.ViewRollCallSpecial_srcBeerSpecial, 0)
            // A null day string falls back to empty.
            val txtDay = a.getString(R.styleable.ViewRollCallSpecial_txtRollCallDaySpecial) ?: ""
            setBeerAndDay(srcBeer, txtDay)
        } finally {
            a.recycle()
        }
    }

    /**
     * Returns the binding because apply yields its receiver.
     */
    private fun setBeerAndDay(@DrawableRes srcBeer: Int, txtDay: String) = binding.apply {
        beerImage.setImageResource(srcBeer)
        dayText.text = txtDay
    }

    /**
     * Only the exact strings HAS_ATTENDED and NOT_ATTENDED are matched. Any other value gets the
     * deselected tint with the pending icon shown.
     */
    fun setStatus(enum: String): ViewRollCallSpecialBinding {
        when (enum) {
            "HAS_ATTENDED" -> {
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
                // Same tint and black text as the fallback, but neither icon is visible.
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

    fun setDay(txtDay: String): ViewRollCallSpecialBinding {
        binding.dayText.text = txtDay
        return binding
    }

    fun setNumberBeer(numberBeer: Int): ViewRollCallSpecialBinding{
        // The count gets an "x " prefix, so 3 is shown as "x 3".
        binding.beerCountText.text = String.format("%s", "x $numberBeer")
        return binding
    }
}
