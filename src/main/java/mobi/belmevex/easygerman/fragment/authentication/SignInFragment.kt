package mobi.belmevex.easygerman.fragment.authentication

import P.D_2
import P.E_2
import P.F_2
import P.e_2
import Q.i_2
import org.greenrobot.eventbus.EventBus
import V6.a_2
import V6.b_2
import V6.d_2
import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.language.HtmlText
import app.ui.binding.SignInBinding
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.NetworkUtils
import mobi.belmevex.easygerman.util.sync.SyncNoteWorker
import mobi.belmevex.easygerman.viewmodel.AccountViewModel
import mobi.belmevex.easygerman.viewmodel.BillingViewModel
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.viewmodel.NewsViewModel
import java.security.SecureRandom

/**
 * Sign-in screen offering email and Google sign-in. A loaded user is saved to preferences, then
 * the screen moves to SetupCompleteFragment.
 */
class SignInFragment : BaseFragmentNew<SignInBinding, HSKViewModel>() {
    private var authViewModel: AccountViewModel? = null
    private var adsViewModel: BillingViewModel? = null
    private var credentialRequest: a_2? = null

    private fun applyBindingListeners() {
        getBindingSafety { setupListeners(this@SignInFragment, this) }
    }

    /**
     * 20 random bytes encode to 28 Base64 characters (7 groups of 4, one '=' pad). NO_WRAP keeps
     * the nonce on a single line with no trailing newline.
     */
    private fun generateNonce(): String {
        val secureRandom = SecureRandom()
        val bytes = ByteArray(20)
        secureRandom.nextBytes(bytes)
        return Base64.encodeToString(
            bytes,
            Base64.NO_WRAP
        )
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun handleUserLoaded(user: User) {
        getLoadingDialog()?.dismiss()

        // This runs after the loading dialog is dismissed but before anything is stored. A
        // detached fragment or missing preferences leaves the user unsaved and stays on this
        // screen.
        if (preferenceHelper == null || context == null) return

        preferenceHelper?.let { it.setUser(user) }

        val workID = preferenceHelper?.getUserToken(0) ?: ""

        // Note sync starts only with network, a non-empty token and existing backup data. A
        // missing token becomes "" and skips the sync.
        if (NetworkUtils.isNetworkAvailable(requireContext()) && workID.isNotEmpty()) {
            val hasBackupData = preferenceHelper?.hasBackupData() == true

            if (hasBackupData) {
                val binding = getBindingSafety() ?: return
                val root = binding.root ?: return

                val snackbar = Snackbar.make(root, getString(R.string.backup_in_progress), Snackbar.LENGTH_INDEFINITE)
                val oneTimeRequest = SyncNoteWorker.startScheduleSync(requireContext(), workID, snackbar, false)

                // The observation is tied to the view lifecycle, so it ends when this view is
                // destroyed.
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(oneTimeRequest)
                    .observe(viewLifecycleOwner) { }
            }
        }

        val userLevelGOETHE = user.levelGOETHE
        // A null level is stored as 1.
        preferenceHelper?.let { it.setLevelGoethe(userLevelGOETHE?.toInt() ?: 1) }

        // A pending restore takes precedence. Purchases are refreshed and both the flag and its
        // time are cleared, and the user's premium flags are not checked on this path.
        if (preferenceHelper?.isRestorePending() == true) {
            adsViewModel?.refreshPurchases()
            preferenceHelper?.let { it.setRestorePending(false) }
            preferenceHelper?.let { it.setRestorePendingTime(0L) }
        } else {
            if (user.isPremiumDay || user.isPremium || user.isPremiumAi) {
                EventBus.getDefault().post(AdsHelper(AdsHelper.State.REMOVE_ADS))
            }
        }

        // A null diamond count is stored as 0.
        preferenceHelper?.let { it.setNumberDiamonds(user.numberDiamonds ?: 0) }

        getNavigator()?.navigateTo(SetupCompleteFragment.newInstance(), null, false, R.id.container, false)

        // The host activity's result is set only after navigation, and only on the success path.
        activity?.setResult(Activity.RESULT_OK)
    }

    private fun showError(message: String) {
        if (context == null) return

        getLoadingDialog()?.dismiss()

        // An empty message selects a generic error: invalid email or password when the network is
        // up, otherwise no internet. Every caller that passes "" relies on this.
        val resMessage = message.isNotEmpty()

        if (resMessage) {
            showToast(message)
        } else {
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                showToast(getString(R.string.invalid_email_or_password))
            } else {
                showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    private fun handleCredentialResponse(result: F_2) {
        handleCredentialResult(result)
    }

    private fun requestGoogleCredential(nonce: String) {
        val webClientId = getString(R.string.default_web_client_id)
        val googleIdOption = a_2.a_3()
            .c(true)
            .e(webClientId)
            .b(true)
            .d(nonce)
            .a()

        credentialRequest = googleIdOption

        val request = E_2.a_2().a(googleIdOption).b()
        val credentialManager = e_2.a.a(requireContext())

        // The launch is scoped to the fragment's lifecycle. Only i_2 is caught here, and it maps
        // to the generic error.
        lifecycleScope.launch {
            try {
                val result = credentialManager.c(requireContext(), request)
                handleCredentialResponse(result)
            } catch (e: i_2) {
                showError("")
            }
        }
    }

    private fun handleCredentialResult(response: F_2) {
        val credential = response.a()

        // Only a credential of the expected class whose type string is the Google ID token type is
        // accepted. Anything else ends in the generic error path.
        if (credential !is D_2 || credential.b() != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            showError("")
            return
        }

        try {
            val googleIdTokenCredential =
                b_2.k.a(credential.a())
            val googleToken = googleIdTokenCredential.c()
            val productId = preferenceHelper?.getProductId()

            // The product id may be null when preferences are missing.
            authViewModel?.registerUser(null, NewsViewModel.googleProvider, googleToken, productId)
        } catch (e: d_2) {
            showError("")
        }
    }

    private fun signInWithEmail(email: String, password: String) {
        getLoadingDialog()?.show()
        authViewModel?.loginWithEmail(email, password)
    }

    private fun validateEmailField(): String? {
        if (context == null) return null

        val text = getBindingSafety()?.emailInput?.text

        if (!HtmlText.isValidEmail(text.toString().trim()))
            return requireContext().getResources().getString(R.string.invalid_email)

        return null
    }

    /**
     * An empty address sets its own helper text. A non-empty invalid address returns false without
     * one, because the email watcher shows that message.
     */
    private fun isEmailValid(textEmail: String): Boolean {
        if (textEmail.isEmpty()) {
            getBindingSafety()?.emailLayout?.setHelperText(requireContext().getResources().getString(R.string.empty_email))
            return false
        }

        return HtmlText.isValidEmail(textEmail)
    }

    private fun validatePassword(textPassword: String): Boolean {
        if (textPassword.isEmpty()) {
            getBindingSafety()?.passwordLayout?.setHelperText(requireContext().getResources().getString(R.string.empty_password))

            return false
        }

        // Passwords need at least 6 characters, so "abc12" (5) is rejected with the too-short
        // message.
        if (textPassword.length < 6) {
            getBindingSafety()?.passwordLayout?.setHelperText(requireContext().getResources().getString(R.string.password_too_short))
            return false
        }

        return true
    }

    private fun checkGoogleServices() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(requireContext())
        // The credential request proceeds only when Play services report SUCCESS.
        if (result == ConnectionResult.SUCCESS) {
            val nonce = generateNonce()
            requestGoogleCredential(nonce)
        }
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    override fun initObservers() {
        authViewModel =
            AccountViewModel.getInstance(this)
        adsViewModel = BillingViewModel.getInstance(this)

        // These observers use the fragment, not the view, as lifecycle owner.
        authViewModel?.loginError?.observe(this) { isError ->
            showError("")
        }
        authViewModel?.errorMessage?.observe(this) { errorMessage ->
            showError(errorMessage!!)
        }
        authViewModel?.loginUser?.observe(this) { user ->
            handleUserLoaded(user!!)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignInBinding {
        return SignInBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        initObservers()

        applyBindingListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getLoadingDialog()?.dismiss()

        // The account view model is released with the view, paired with observeViewModels running
        // from onViewReady.
        authViewModel?.release()
    }

    override fun onResume() {
        super.onResume()
        getLoadingDialog()?.dismiss()
    }

    companion object {

        private fun setupListeners(fragment: SignInFragment, binding: SignInBinding) {
            with(binding) {
                continueButton.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, { onContinueClick(fragment) }, 0.96f)
                }
                helpButton.setOnClickListener { view ->
                    if (fragment.context != null) {
                        ViewAnimator.animatePress(view, { onHelpClick(fragment) }, 0.96f)
                    }
                }
                createAccountButton.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, { onCreateAccountClick(fragment) }, 0.96f)
                }
                emailSignInButton.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, { onEmailSignInClick(fragment) }, 0.96f)
                }
                googleSignInButton.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, { onGoogleSignInClick(fragment) }, 0.96f)
                }

                emailInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // A null result from validateEmailField clears the helper text. Both
                        // callbacks refresh it, so it tracks every edit.
                        binding.emailLayout.setHelperText(getEmailError(fragment))
                    }

                    override fun afterTextChanged(s: Editable?) {
                        binding.emailLayout.setHelperText(getEmailError(fragment))
                    }
                })

                passwordInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // This only clears the helper text. Error texts are set inside
                        // validatePassword itself.
                        if (isPasswordValid(fragment, s.toString()))
                            binding.passwordLayout?.setHelperText(null)
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (isPasswordValid(fragment, s.toString()))
                            binding.passwordLayout?.setHelperText(null)
                    }
                })
            }
        }

        private fun onCreateAccountClick(fragment: SignInFragment) {
            fragment.getNavigator()?.navigateTo(CreateAccountFragment.newInstance(), null, false, R.id.container, false)
        }

        private fun onEmailSignInClick(fragment: SignInFragment) {
            if (fragment.context == null) return

            fragment.getBindingSafety {
                val email = emailInput.text.toString().trim()
                // Both fields are trimmed before validation, so surrounding spaces count neither
                // toward the 6-character minimum nor toward the address check.
                val password = passwordInput.text.toString().trim()

                if (fragment.isEmailValid(email) && fragment.validatePassword(password)) {
                    fragment.signInWithEmail(email, password)
                }
            }
        }

        private fun onGoogleSignInClick(fragment: SignInFragment) {
            // Clicks are ignored unless the fragment is added and resumed, so the later
            // requireContext and lifecycleScope calls have a live fragment.
            if (!fragment.isAdded || !fragment.isResumed) return
            fragment.getLoadingDialog()?.show()
            fragment.checkGoogleServices()
        }

        private fun onContinueClick(fragment: SignInFragment) {
            fragment.getNavigator()?.navigateTo(SetupCompleteFragment.newInstance(), null, false, R.id.container, false)
        }

        private fun onHelpClick(fragment: SignInFragment) {
            val builder = androidx.appcompat.app.a_2.a_3(fragment.requireContext(), R.style.AlertDialogTheme)
            builder.g(fragment.getString(R.string.msg_login_guide))
                .b(true)
                .l(fragment.getString(R.string.lbl_ok)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create().show()
        }

        private fun getEmailError(fragment: SignInFragment): String? {
            return fragment.validateEmailField()
        }

        private fun isPasswordValid(fragment: SignInFragment, s: String): Boolean {
            val isVali = fragment.validatePassword(s)
            return isVali
        }

        val TAG: String = SignInFragment::class.java.name
    }
}
