/*
 * Dialog with a title, one text field and Done and Cancel buttons that passes the trimmed input to
 * a listener the caller supplies. Callers set it up through the setters before showing it, because
 * onViewCreated copies the stored title, hint, input type and initial text into the views only
 * once. A text watcher keeps Done coloured and clickable only while the input is acceptable. Done
 * closes the dialog only when the listener returns true, so the caller can reject input and keep
 * the dialog open. The keyboard is hidden on Cancel, on Done and on dismiss.
 */
package mobi.belmevex.easygerman.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import databinding.SimpleEditTextBinding
import mobi.belmevex.easygerman.util.app.KeyboardUtils

@Suppress("DEPRECATION")
class SimpleEditTextDF : DialogFragment() {
    private var dialogTitle: Spanned? = null
    private var hint: String = ""
    private var text: String = ""
    /**
     * Null leaves the input type defined by the layout unchanged.
     */
    private var edtInputType: Int? = null
    /**
     * When false, empty or whitespace-only input keeps Done disabled and is refused on click.
     */
    private var allowEmpty = false
    private var initialText: CharSequence = ""
    private var onDoneClickListener: ((String) -> Boolean)? = null
    private val binding: SimpleEditTextBinding by lazy { SimpleEditTextBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets full width and content height, and onResume applies the same layout again.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.editText)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no context, setup stops before any view is filled or any listener is
        // attached.
        val doneTextColor = ContextCompat.getColor(context ?: return, 2131099917)
        val disabledTextColor = ContextCompat.getColor(context ?: return, 2131100115)
        binding.titleView.text = dialogTitle
        binding.editText.hint = hint
        edtInputType?.let { binding.editText.inputType = it }
        if (initialText.isNotEmpty()) {
            binding.editText.setText(initialText)
            try {
                // Places the cursor after the initial text, and an out-of-range index is caught
                // and ignored.
                binding.editText.setSelection(initialText.toString().length)
            } catch (ignored: IndexOutOfBoundsException) {
            }
            binding.doneButton.setTextColor(doneTextColor)
        } else {
            binding.doneButton.setTextColor(disabledTextColor)
        }
        binding.doneButton.isClickable = false
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace counts as empty: "   " trims to length 0, so Done is greyed and
                // unclickable unless allowEmpty is true.
                if (!isAllowEmpty() && binding.editText.text.toString().trim().length == 0) {
                    binding.doneButton.setTextColor(disabledTextColor)
                    binding.doneButton.isClickable = false
                } else {
                    binding.doneButton.setTextColor(doneTextColor)
                    binding.doneButton.isClickable = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.cancelButton.setOnClickListener { view: View? ->
            KeyboardUtils.hideKeyboard(requireActivity(), binding.editText)
            dismiss()
        }
        binding.doneButton.setOnClickListener { view: View? ->
            val input = binding.editText.text.toString().trim()
            // The click checks the trimmed input again and returns early, leaving the dialog and
            // keyboard as they are.
            if (!allowEmpty) {
                if (input.length <= 0) return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(requireActivity(), binding.editText)
            // The dialog closes only when the listener accepts the input
            if (onDoneClickListener?.invoke(input) == true) {
                binding.editText.setText("")
                dismiss()
            }
        }
    }

    fun setInitialText(text: CharSequence) {
        this.initialText = text
    }

    fun setDialogTitle(dialogTitle: Spanned?) {
        this.dialogTitle = dialogTitle
    }

    fun setOnDoneClickListener(onDoneClickListener: (String) -> Boolean) {
        this.onDoneClickListener = onDoneClickListener
    }

    fun isAllowEmpty(): Boolean {
        return allowEmpty
    }

    fun setHint(edtHint: String) {
        hint = edtHint
    }

    companion object {
        /**
         * Returns a bare instance. Settings live only in fields set by the setters, not in
         * arguments, so a dialog recreated by the system shows defaults and has no Done listener.
         */
        fun newInstance(): SimpleEditTextDF {
            return SimpleEditTextDF()
        }
    }
}
