/*
 * Dialog that collects an email, a password and a repeated password, and on a valid submit passes
 * the email and password to the activity-scoped UserViewModel's updateEmail before dismissing
 * itself. initView labels the fields and, when the stored user data in preferences already carries
 * an email, fills in that email and locks the field. A tap on tvSend runs checkEmailAndPassword
 * first. Any failed check keeps the dialog open, shows one toast, focuses the offending field and
 * raises the soft keyboard.
 */
package mobi.belmevex.easygerman.util.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.databinding.DialogUnsupportFacebook1Binding
import mobi.belmevex.easygerman.util.app.ApplicationUtils
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.exts.clickWithScale
import mobi.belmevex.easygerman.util.exts.toastMsg
import app.language.HtmlText
import mobi.belmevex.easygerman.viewmodel.UserViewModel

class UnsupportFacebook1DF : BaseDialogFragment<DialogUnsupportFacebook1Binding>() {

    /**
     * Scoped to the host activity, so the instance that receives updateEmail outlives this
     * dialog's dismissal.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val pref by lazy {
        // Null when the fragment has no context at first access, and lazy then keeps that null for
        // the fragment's lifetime, which skips the prefill.
        context?.let { PreferenceHelper(it, "eup.mobi.germannews") }
    }

    companion object {
        fun newInstance(): UnsupportFacebook1DF {
            return UnsupportFacebook1DF()
        }
    }

    override fun DialogUnsupportFacebook1Binding.initListener() {
        tvSend.clickWithScale {
            if (!checkEmailAndPassword()) {
                context?.let { ApplicationUtils.showSoftKeyboard(it, null) }
                return@clickWithScale
            }
            // The raw, untrimmed text goes to the view model, so any leading or trailing spaces
            // are sent too.
            userViewModel.updateEmail(edtEmail.text.toString(), edtPassword.text.toString())
            dismiss()
        }
    }

    override fun DialogUnsupportFacebook1Binding.initView(savedInstanceState: Bundle?) {
        labelEmail.text = "${getString(R.string.email)}:"
        labelPassword.text = "${getString(R.string.password)}:"

        // Prefill and lock the email field when the stored user already has one
        pref?.let {
            val email = it.userData?.email
            if (!email.isNullOrEmpty()) {
                edtEmail.setText(email)
                // Disabled, but the prefilled text is still read and validated on submit like
                // typed input.
                edtEmail.isEnabled = false
                edtEmail.isClickable = false
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message appears per
     * tap. For example, a valid email with password "abc12" fails the length rule (5 < 6) before
     * the repeat field is compared.
     */
    private fun checkEmailAndPassword(): Boolean {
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

            val password = edtPassword.text.toString()
            if (password.isEmpty()) {
                toastMsg(R.string.enter_your_password)
                edtPassword.requestFocus()
                return false
            }

            if (password.length < 6) {
                toastMsg(R.string.password_must_6_characters)
                edtPassword.requestFocus()
                return false
            }

            // Exact, case-sensitive comparison with the repeat field.
            if (password != edtRePassword.text.toString()) {
                toastMsg(R.string.password_not_match)
                edtRePassword.requestFocus()
                return false
            }
        }
        return true
    }
}
