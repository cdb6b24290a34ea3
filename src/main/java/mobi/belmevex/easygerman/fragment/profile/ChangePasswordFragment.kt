/*
 * Lets the user set a new password by typing it twice and sending it through
 * AccountViewModel.resetPassword. Each field has a validator that returns a verdict and error text
 * and also updates one of two validity flags. After each such update the save button is restyled,
 * and it is enabled only when both flags are true and the two texts are equal. A save tap reads
 * the remember token from the stored user, shows a progress view and calls the view model. The
 * result comes back through passwordChangeResult, which hides the progress and shows a success or
 * error message.
 */
package mobi.belmevex.easygerman.fragment.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.ScrollFormBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.viewmodel.AccountViewModel

class ChangePasswordFragment : BaseFragmentNew<ScrollFormBinding, AccountViewModel>() {

    /**
     * Set only by the validators and revalidateConfirmPassword. updateSaveButtonState reads both
     * flags and also rechecks that the texts match.
     */
    private var isNewPasswordValid = false
    private var isConfirmPasswordValid = false

    companion object {
        private val TAG = ChangePasswordFragment::class.java.name
        fun getTag(): String = TAG
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScrollFormBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<*> = AccountViewModel::class.java

    override fun initView() {
        super.initView()
        getBindingSafety { initializeView(it) }
        observeViewModel()
    }

    private fun initializeView(binding: ScrollFormBinding) {
        setupNewPasswordField()
        setupConfirmPasswordField()
        setupClickListeners(binding)
    }

    /**
     * Compares the texts returned by getTextInput with ==. updateSaveButtonState calls it again,
     * so a stale confirmation flag cannot enable the button by itself.
     */
    private fun isPasswordMatching(binding: ScrollFormBinding): Boolean {
        return binding.firstInput.getTextInput() == binding.secondInput.getTextInput()
    }

    private fun setupNewPasswordField() {
        getBindingSafety {
            setupNewPasswordWatcher(it)
        }
    }

    private fun setupNewPasswordWatcher(binding: ScrollFormBinding) {
        // The validator lambda returns (isValid, message), where the message is the error text to
        // show and is empty on success.
        binding.firstInput.setValidator(isRequired = true) { text ->
            validateNewPassword(binding, text)
        }
    }

    /**
     * Each branch sets isNewPasswordValid and then refreshes the button. This is the only method
     * that writes that flag.
     */
    private fun validateNewPassword(
        binding: ScrollFormBinding,
        text: String
    ): Pair<Boolean, String> {
        return when {
            text.isEmpty() -> {
                isNewPasswordValid = false
                refreshSaveButton()
                Pair(false, getString(R.string.error_empty_field))
            }

            // Accepted lengths are 7 to 199. Six characters such as "abcdef" fail the <= 6 test,
            // and 200 characters fail the >= 200 test.
            text.length <= 6 || text.length >= 200 -> {
                isNewPasswordValid = false
                refreshSaveButton()
                Pair(false, getString(R.string.error_password_invalid))
            }

            else -> {
                // Runs before the flag is set, so the refreshSaveButton call below sees the
                // re-evaluated confirmation state. Without it, editing the first field after the
                // second would keep the old confirmation verdict.
                revalidateConfirmPassword(binding)

                isNewPasswordValid = true
                refreshSaveButton()
                Pair(true, "")
            }
        }
    }

    private fun setupConfirmPasswordField() {
        getBindingSafety {
            setupConfirmPasswordWatcher(it)
        }
    }

    private fun setupConfirmPasswordWatcher(binding: ScrollFormBinding) {
        binding.secondInput.setValidator(isRequired = true) { text ->
            validateConfirmPassword(binding, text)
        }
    }

    /**
     * Uses the same length rules as the new password, and the match test comes last. For example,
     * a three-character confirmation reports the length error, not the mismatch.
     */
    private fun validateConfirmPassword(
        binding: ScrollFormBinding,
        text: String
    ): Pair<Boolean, String> {
        return when {
            text.isEmpty() -> {
                isConfirmPasswordValid = false
                refreshSaveButton()
                Pair(false, getString(R.string.error_empty_field))
            }

            text.length <= 6 || text.length >= 200 -> {
                isConfirmPasswordValid = false
                refreshSaveButton()
                Pair(false, getString(R.string.error_password_invalid))
            }

            !isPasswordMatching(binding) -> {
                isConfirmPasswordValid = false
                refreshSaveButton()
                Pair(false, getString(R.string.error_password_confirm_invalid))
            }

            else -> {
                isConfirmPasswordValid = true
                refreshSaveButton()
                Pair(true, "")
            }
        }
    }

    // Re-checks the confirmation field after the new password has changed.
    private fun revalidateConfirmPassword(binding: ScrollFormBinding) {
        val text = binding.secondInput.getTextInput()

        // Cleared first, so every path that misses the early return leaves the confirmation
        // invalid.
        isConfirmPasswordValid = false

        if (text.isNotEmpty()) {
            if (text.length > 6 && text.length < 200 && isPasswordMatching(binding)) {
                isConfirmPasswordValid = true
                binding.secondInput.markValid(true)
                return
            }
        }

        // Reached for an empty, out-of-range or non-matching confirmation, and each of these shows
        // the mismatch message.
        binding.secondInput.showError(false, true, getString(R.string.error_password_confirm_invalid))
    }

    private fun showProgress(isShow: Boolean) {
        getBindingSafety { animationView.visibility = if (isShow) View.VISIBLE else View.GONE }
    }

    /**
     * The save starts only after the press animation finishes.
     */
    private fun onSaveClick(binding: ScrollFormBinding, view: View) {
        ViewAnimator.animatePress(
            view = view,
            onAnimationEnd = {
                saveNewPassword(binding)
            },
            0.96f
        )
    }

    private fun saveNewPassword(binding: ScrollFormBinding) {
        performPasswordChange(binding)
    }

    private fun performPasswordChange(binding: ScrollFormBinding) {
        // With a null preferenceHelper nothing happens and no progress appears. With no stored
        // user, a generic error is shown. A missing remember token is sent as an empty string.
        preferenceHelper?.let { prefs ->
            val user = prefs.getUser()
            if (user != null) {
                val token = user.getRememberToken() ?: ""
                getViewModelSafety {
                    sendPasswordChange(token, binding, it)
                }
            } else {
                showMessage(requireContext(), getString(R.string.error_normal))
            }
        }
    }

    /**
     * Sends the confirmation field's text, which the save button's enable rule requires to equal
     * the first field. The progress view stays visible until passwordChangeResult emits.
     */
    private fun sendPasswordChange(token: String, binding: ScrollFormBinding, vm: AccountViewModel) {
        showProgress(true)
        vm.resetPassword(
            token = token,
            newPassword = binding.secondInput.getTextInput()
        )
    }

    private fun refreshSaveButton() {
        // The validators may fire while the fragment is detached. updateSaveButtonState calls
        // requireContext, which would throw without this guard.
        if (!isAdded || context == null) return
        getBindingSafety {
            updateSaveButtonState(it)
        }
    }

    private fun updateSaveButtonState(binding: ScrollFormBinding) {
        if (isNewPasswordValid && isConfirmPasswordValid && isPasswordMatching(binding)) {
            binding.titleText.isEnabled = true
            binding.titleText.setBackgroundResource(R.drawable.bg_btn_red)
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
        } else {
            binding.titleText.isEnabled = false
            binding.titleText.setBackgroundResource(R.drawable.bg_btn_gray)
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_898989
                )
            )
        }
    }

    private fun setupClickListeners(binding: ScrollFormBinding) {
        binding.imageView.setOnClickListener {
            onBackClick(it)
        }

        binding.titleText.setOnClickListener {
            onSaveClick(binding, it)
        }

        // A tap on the scroll view hides the keyboard and empties both fields.
        binding.contentScrollView.setOnClickListener {
            onResetClick(binding, it)
        }
    }

    private fun onBackClick(view: View) {
        ViewAnimator.animatePress(view, onAnimationEnd = {
            popBackStack()
        }, 0.96f)
    }

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    private fun onResetClick(binding: ScrollFormBinding, view: View) {
        context?.let {
            KeyboardUtils.hideKeyboard(
                it,
                binding.firstInput
            )
        }
        binding.firstInput.clearText()
        binding.secondInput.clearText()
    }

    private fun observeViewModel() {
        getViewModelSafety {
            observePasswordResult(it)
        }
    }

    private fun observePasswordResult(vm: AccountViewModel) {
        with(vm) {
            val obs = Observer<Boolean> { success ->
                onPasswordResult(vm, success)
            }

            // Bound to viewLifecycleOwner, so the observer stops when the fragment's view is
            // destroyed, not when the fragment itself is.
            passwordChangeResult.observe(viewLifecycleOwner, obs)
        }
    }

    /**
     * Hides the progress on either outcome and leaves the typed fields as they are.
     */
    private fun onPasswordResult(vm: AccountViewModel, success: Boolean) {
        showProgress(false)
        if (success) {
            showMessage(requireContext(), vm.getString(R.string.change_password_success))
        } else {
            showMessage(requireContext(), vm.getString(R.string.error_normal))
        }
    }
}
