/*
 * Confirms a successful item exchange by showing the product image and a message with the product
 * name in bold yellow. newInstance puts the image path and the name into the arguments, and both
 * are read back lazily when initView fills the content. The Done and close buttons behave the same
 * way: each calls the optional close listener first and then dismisses.
 */
package mobi.belmevex.easygerman.fragment.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import databinding.ViewAnimator
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

class ExchangeItemSuccessDF : BaseDialogFragment<ViewAnimator>() {

    companion object {
        private const val KEY_LINK_IMAGE = "KEY_LINK_IMAGE"
        private const val KEY_NAME_PRODUCT = "KEY_NAME_PRODUCT"

        fun newInstance(linkImage: String?, productName: String?): ExchangeItemSuccessDF {
            return ExchangeItemSuccessDF().apply {
                arguments = Bundle().apply {
                    putString(KEY_LINK_IMAGE, linkImage)
                    putString(KEY_NAME_PRODUCT, productName)
                }
            }
        }
    }

    /**
     * Null when the arguments or the key are missing.
     */
    private val linkImage by lazy { arguments?.getString(KEY_LINK_IMAGE) }
    private val productName by lazy { arguments?.getString(KEY_NAME_PRODUCT) }

    private var onCloseListener: (() -> Unit)? = null

    /**
     * The listener lives only on this instance and is not kept in the arguments, so a recreated
     * dialog has none.
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    override fun ViewAnimator.initView(savedInstanceState: Bundle?) {
        populateContent()
        bindClickListeners()
    }

    private fun populateContent() {
        Glide.with(requireContext())
            .load("https://assets.example/storage/$linkImage")
            .placeholder(R.drawable.user_placeholder)
            .into(binding.ivImage)

        binding.tvMessage.text = buildMessage()
    }

    private fun ViewAnimator.bindClickListeners() {
        btnDone.setThrottledClickListener { onDoneClicked() }
        ivCancel.setThrottledClickListener { onCloseClicked() }
    }

    private fun onDoneClicked() {
        // The caller's callback runs before the dialog is dismissed.
        onCloseListener?.invoke()
        dismiss()
    }

    private fun onCloseClicked() {
        onCloseListener?.invoke()
        dismiss()
    }

    private fun buildMessage(): CharSequence {
        if (!isAdded) return ""

        val messageTemplate = getString(R.string.message_exchange_success)
        // A null name is treated as empty. indexOf("") then gives 0, and the spans cover zero
        // characters, so nothing is styled.
        val formattedMessage = String.format(messageTemplate, productName ?: "")
        val spannable = SpannableString(formattedMessage)

        // For a template like "Got %s!" and the name "Cup", the span runs from 4 to 7.
        val nameStart = formattedMessage.indexOf(productName ?: "")
        val nameEnd = nameStart + (productName ?: "").length

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow_100)),
            nameStart, nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            nameStart, nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
