package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** A text field with its own error line; a validator checks each change and shows its message. */
open class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    protected val input = EditText(context)
    protected val error = TextView(context).apply { setTextColor(Color.RED); visibility = GONE }

    init {
        orientation = VERTICAL
        addView(input)
        addView(error)
    }

    fun getTextInput(): String = input.text.toString()

    fun clearText() = input.setText("")

    /** [validate] answers (valid, message) for the text; a field not [isRequired] may stay empty. */
    fun setValidator(isRequired: Boolean, validate: (String) -> Pair<Boolean, String?>) {
        input.doAfterTextChanged {
            val text = it.toString()
            val (valid, message) = validate(text)
            if (valid || (!isRequired && text.isEmpty())) markValid(true) else showError(false, true, message)
        }
    }

    fun markValid(valid: Boolean) {
        if (valid) error.visibility = GONE
    }

    fun showError(valid: Boolean, show: Boolean, message: String?) {
        error.text = message
        error.visibility = if (show && !valid) VISIBLE else GONE
    }
}
