/*
 * Dialog that asks for a single email address and, once it is non-empty and accepted by
 * HtmlText.isValidEmail, hands it to the activity-scoped UserViewModel's sendPassword and
 * dismisses. Invalid input keeps the dialog open, shows a toast, focuses the email field and
 * raises the soft keyboard.
 */
package mobi.belmevex.easygerman.util.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.databinding.DialogUnsupportFacebook2Binding
import mobi.belmevex.easygerman.util.app.ApplicationUtils
import mobi.belmevex.easygerman.util.exts.clickWithScale
import mobi.belmevex.easygerman.util.exts.toastMsg
import app.language.HtmlText
import mobi.belmevex.easygerman.viewmodel.UserViewModel

class UnsupportFacebook2DF : BaseDialogFragment<DialogUnsupportFacebook2Binding>() {

    /**
     * Shared with the host activity, so the sendPassword call is made on a view model that
     * outlives this dialog.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    companion object {
        fun newInstance(): UnsupportFacebook2DF {
            return UnsupportFacebook2DF()
        }
    }

    override fun DialogUnsupportFacebook2Binding.initListener() {
        tvSend.clickWithScale {
            if (!checkEmail()) {
                context?.let { ApplicationUtils.showSoftKeyboard(it, null) }
                return@clickWithScale
            }

            // The text is sent untrimmed, exactly as typed.
            userViewModel.sendPassword(edtEmail.text.toString())
            dismiss()
        }
    }

    override fun DialogUnsupportFacebook2Binding.initView(savedInstanceState: Bundle?) {
        labelEmail.text = "${getString(R.string.email)}:"
    }

    /**
     * Stops at the first failing rule. Empty input reports enter_your_email rather than
     * invalid_email, and both cases move focus back to the email field.
     */
    private fun checkEmail(): Boolean {
        with(binding) {
            val email = edtEmail.text.toString()
            if (email.isEmpty()) {
                toastMsg(R.string.enter_your_email)
                edtEmail.requestFocus()
                return false
            }

            if (!HtmlText.isValidEmail(email)) {
                toastMsg(R.string.invalid_email)
                edtEmail.requestFocus()
                return false
            }
        }
        return true
    }
}
