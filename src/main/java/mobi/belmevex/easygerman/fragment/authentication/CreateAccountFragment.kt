/*
 * The sign-up page first checks the email, the password and its confirmation on the device, then
 * asks AccountViewModel to register the user with the current language code. A signupUser emission
 * moves on to SetupCompleteFragment in the fragment container, and each errorMessage emission is
 * shown in the error text.
 */
package mobi.belmevex.easygerman.fragment.authentication

import android.view.LayoutInflater
import android.view.ViewGroup
import app.language.HtmlText
import app.language.PasswordValidator
import app.ui.binding.CreateAccountBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.viewmodel.AccountViewModel

/** The onboarding's sign-up page: a new email account, then the last onboarding page. */
class CreateAccountFragment : BaseFragmentNew<CreateAccountBinding, AccountViewModel>() {
    override fun getViewModelClass(): Class<*> = AccountViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CreateAccountBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.createButton.setOnClickListener { signUp() }
        viewModel.signupUser.observe(viewLifecycleOwner) {
            getNavigator()?.navigateTo(SetupCompleteFragment(), null, false, R.id.fragment_container)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { binding.errorText.text = it }
    }

    private fun signUp() {
        val email = binding.emailInput.text.toString().trim()
        val password = binding.passwordInput.text.toString()
        // The checks run in order, and the first one that fails sets the error. When all pass, the
        // else branch calls registerUser and returns before the assignment, so the error text
        // keeps its old value until the view model reports. The email is trimmed, but the password
        // is compared exactly as typed.
        binding.errorText.text = when {
            !HtmlText.isValidEmail(email) -> getString(R.string.invalid_email)
            !PasswordValidator.isValid(password) -> getString(R.string.password_too_short)
            password != binding.confirmInput.text.toString() -> getString(R.string.password_not_match)
            else -> return viewModel.registerUser(email, preferenceHelper.getCurrentLanguageCode(), password)
        }
    }
}
