/*
 * Lets the user change their display name and sends it through AccountViewModel.updateProfile. The
 * input's validator accepts 1 to 49 characters and turns the save button on or off to match. After
 * the press animation, a save tap reads the token, language code and level from preferences and
 * builds a RequestUpdateProfile. It then shows progress and disables the button until
 * profileUpdateResult answers. A non-null answer clears the field and writes the returned name
 * into the stored user.
 */
package mobi.belmevex.easygerman.fragment.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.ScrollLottieBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.userprofile.RequestUpdateProfile
import mobi.belmevex.easygerman.model.userprofile.ResponseUpdateProfile
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import mobi.belmevex.easygerman.viewmodel.AccountViewModel

class ChangeUserNameFragment : BaseFragmentNew<ScrollLottieBinding, AccountViewModel>() {

    companion object {
        private val TAG = ChangeUserNameFragment::class.java.name
        fun getTag(): String = TAG
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScrollLottieBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<*> = AccountViewModel::class.java

    override fun initView() {
        super.initView()
        setupNameField()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Submission waits for the press animation to end.
     */
    private fun onSaveClick(view: View) {
        ViewAnimator.animatePress(
            view = view,
            onAnimationEnd = {
                saveUserName()
            },
            0.96f
        )
    }

    private fun saveUserName() {
        submitUserName()
    }

    private fun onBackClick(view: View) {
        ViewAnimator.animatePress(view, onAnimationEnd = {
            popBackStack()
        }, 0.96f)
    }

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    private fun onClearClick(binding: ScrollLottieBinding, view: View) {
        context?.let { KeyboardUtils.hideKeyboard(it, binding.inputText) }
        binding.inputText.clearText()
    }

    private fun setupNameField() = getBindingSafety {
        setupNameWatcher(it)
    }

    private fun setupNameWatcher(binding: ScrollLottieBinding) {
        binding.inputText.setValidator(isRequired = true) { text ->
            validateNameText(text)
        }
    }

    /**
     * Accepts 1 to 49 characters, because a 50-character name hits the >= 50 branch. Every branch
     * also sets the button state, so the button follows the latest validation result.
     */
    private fun validateNameText(text: String): Pair<Boolean, String?> {
        when {
            text.isEmpty() -> {
                setSaveEnabled(false)
                return Pair(false, getString(R.string.error_empty_field))
            }

            text.length >= 50 -> {
                setSaveEnabled(false)
                return Pair(false, getString(R.string.error_name_invalid))
            }

            else -> {
                setSaveEnabled(true)
                return Pair(true, "")
            }
        }
    }

    private fun setSaveEnabled(isAccept: Boolean) = getBindingSafety {
        updateSaveButton(isAccept, it)
    }

    /**
     * Setting isEnabled to false also stops taps on titleText from reaching onSaveClick.
     */
    private fun updateSaveButton(enabled: Boolean, binding: ScrollLottieBinding) {
        if (enabled) {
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

    private fun showProgress(isShow: Boolean) {
        getBindingSafety { animationView.visibility = if (isShow) View.VISIBLE else View.GONE }
    }

    private fun submitUserName() = getBindingSafety {
        performUserNameUpdate(it)
    }

    /**
     * A null preferenceHelper does nothing, and a missing user shows a generic error. The token
     * defaults to an empty string and the language code to "en".
     */
    private fun performUserNameUpdate(binding: ScrollLottieBinding) {
        preferenceHelper?.let { prefs ->
            val user = prefs.getUser()
            if (user != null) {
                val token = user.getRememberToken() ?: ""
                val languageCode = prefs.getCurrentLanguageCode() ?: "en"
                val learningLanguageId = prefs.getLevelGoethe()
                getViewModelSafety {
                    sendUpdateRequest(
                        binding,
                        languageCode,
                        learningLanguageId,
                        token,
                        it
                    )
                }
            } else {
                showMessage(requireContext(), getString(R.string.error_normal))
            }
        }
    }

    private fun sendUpdateRequest(
        binding: ScrollLottieBinding,
        languageCode: String,
        learningLanguageId: Int,
        token: String,
        vm: AccountViewModel
    ) {
        // Disabled while the request is pending so repeated taps do not send more updates.
        // onUpdateResult turns it back on.
        showProgress(true)
        setSaveEnabled(false)
        vm.updateProfile(
            token, RequestUpdateProfile(
                binding.inputText.getTextInput(),
                languageCode,
                learningLanguageId.toString()
            )
        )
    }

    private fun setupClickListeners() {
        val binding = this.binding

        binding.titleText.setOnClickListener {
            onSaveClick(it)
        }

        binding.imageView.setOnClickListener {
            onBackClick(it)
        }

        // A tap on the container hides the keyboard and clears the name.
        binding.container.setOnClickListener {
            onClearClick(binding, it)
        }
    }

    private fun observeViewModel() {
        getViewModelSafety {
            observeUpdateResult(it)
        }
    }

    private fun observeUpdateResult(vm: AccountViewModel) {
        with(vm) {
            val obs = Observer<ResponseUpdateProfile?> { result ->
                onUpdateResult(vm, result)
            }
            profileUpdateResult.observe(viewLifecycleOwner, obs)
        }
    }

    /**
     * Runs for every emission of profileUpdateResult, and a null result counts as failure. The
     * button disabled in sendUpdateRequest is re-enabled whatever the outcome.
     */
    private fun onUpdateResult(vm: AccountViewModel, result: ResponseUpdateProfile?) {
        showProgress(false)
        setSaveEnabled(true)
        if (result != null) {
            getBindingSafety { inputText.clearText() }
            // Copies the server's userName into the stored user so later local reads show the new
            // name.
            preferenceHelper?.run { saveUser(getUser().apply { name = result.userName.toString() }) }
            showMessage(requireContext(), vm.getString(R.string.msg_username_updated))
        } else {
            showMessage(requireContext(), vm.getString(R.string.error_normal))
        }
    }

}
