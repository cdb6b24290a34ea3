package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** One field of the reward delivery form: its text, and the error shown under it while invalid. */
class PaymentsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val input = EditText(context)
    private val error = TextView(context).apply { setTextColor(Color.RED); visibility = GONE }

    init {
        orientation = VERTICAL
        addView(input)
        addView(error)
    }

    var text: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    var inputType: Int
        get() = input.inputType
        set(value) { input.inputType = value }

    fun setValid(valid: Boolean, message: String? = null) {
        error.text = message
        error.visibility = if (valid) GONE else VISIBLE
    }

    fun onTextChanged(listener: (String) -> Unit) = input.doAfterTextChanged { listener(it.toString()) }
}
