package mobi.belmevex.easygerman.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged

/** One field of the reward delivery form: its text, and the error shown under it while invalid. */
class PaymentsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CustomEditText(context, attrs) {
    var text: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    var inputType: Int
        get() = input.inputType
        set(value) { input.inputType = value }

    fun setValid(valid: Boolean, message: String? = null) = showError(valid, true, message)

    fun onTextChanged(listener: (String) -> Unit) = input.doAfterTextChanged { listener(it.toString()) }
}
