/*
 * Runs a sign-in screen that offers email and password login or Google sign-in through Credential
 * Manager, then applies the account view model's results. Click listeners set up in the
 * companion's setupListeners call back into the fragment's private validation and sign-in methods.
 * Email login goes straight to AccountViewModel.loginWithEmail. Google login checks Play Services,
 * builds a GetGoogleIdOption carrying a nonce, fetches a credential in lifecycleScope and passes
 * the ID token to loginWithSocial. The view model's LiveData then drives handleUserLoaded or
 * showError, which both dismiss the shared loadingDialog.
 */
package mobi.belmevex.easygerman.fragment.authentication

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import org.greenrobot.eventbus.EventBus
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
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
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.sync.SyncNoteWorker
import mobi.belmevex.easygerman.viewmodel.AccountViewModel
import mobi.belmevex.easygerman.viewmodel.BillingViewModel
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.viewmodel.NewsViewModel
import java.security.SecureRandom

class SignInFragment : BaseFragmentNew<SignInBinding, HSKViewModel>() {
    /**
     * Assigned in initObservers; until then every login call through it is skipped by the safe
     * calls.
     */
    private var authViewModel: AccountViewModel? = null
    /**
     * Assigned in initObservers; here it is only used to refresh purchases once a trial has ended.
     */
    private var adsViewModel: BillingViewModel? = null
    /**
     * Keeps the most recent Google ID option built by requestGoogleCredential.
     */
    private var credentialRequest: GetGoogleIdOption? = null

    /**
     * Passes the current binding to the companion's setupListeners through getBindingSafety.
     */
    private fun applyBindingListeners() {
        getBindingSafety { setupListeners(this@SignInFragment, this) }
    }

    /**
     * Turns 20 SecureRandom bytes into Base64 with no line breaks: 20 bytes make seven 4-character
     * groups, giving a 28-character string ending in one '=' pad.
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

    /**
     * Handles each user emitted by loginUser. It saves the user, may start a one-off note sync,
     * copies level, trial or premium and diamond state into preferences, then opens
     * SetupCompleteFragment and sets the activity result to OK. If the preference helper or
     * context is gone, it returns right after dismissing the dialog, so nothing is saved and no
     * navigation happens.
     */
    private fun handleUserLoaded(user: User) {
        loadingDialog?.dismiss()

        if (preferenceHelper == null || context == null) return

        preferenceHelper?.let { it.saveUser(user) }

        // A null result falls back to an empty id, and an empty id skips the whole sync block.
        val syncUserId = preferenceHelper?.getSyncUserId(0) ?: ""

        if (NetworkHelper.isNetWork(requireContext()) && syncUserId.isNotEmpty()) {
            val hasBackupData = preferenceHelper?.isSyncEnabled() == true

            // The sync runs only when the device is online, a sync user id exists and sync is
            // enabled in preferences.
            if (hasBackupData) {
                val root = binding.root

                val snackbar = Snackbar.make(root, getString(R.string.backup_in_progress), Snackbar.LENGTH_INDEFINITE)
                // The snackbar is built here but handed to startScheduleSync together with the
                // sync user id.
                val oneTimeRequest = SyncNoteWorker.startScheduleSync(requireContext(), syncUserId, snackbar, false)

                // The request is enqueued on WorkManager, and its work-info LiveData is observed
                // with an empty observer tied to the view lifecycle.
                WorkManager.getInstance(requireContext()).apply { enqueue(oneTimeRequest) }.getWorkInfoByIdLiveData(oneTimeRequest.id)
                    .observe(viewLifecycleOwner) { }
            }
        }

        val userLevelGOETHE = user.levelGOETHE
        // A null level is stored as 1.
        preferenceHelper?.let { it.setLevelGoethe(userLevelGOETHE?.toInt() ?: 1) }

        // An ended trial refreshes purchases, clears the purchase-checked flag and resets the
        // trial start time to 0. In that branch no REMOVE_ADS event is posted, even for a premium
        // user.
        if (preferenceHelper?.isTrialEnded() == true) {
            adsViewModel?.refreshPurchases()
            preferenceHelper?.let { it.setPurchaseChecked(false) }
            preferenceHelper?.let { it.setTrialStartTime(0L) }
        } else {
            // Any one of the three premium flags is enough to post REMOVE_ADS on the default
            // EventBus.
            if (user.isPremiumDay || user.isPremium || user.isPremiumAi) {
                EventBus.getDefault().post(AdsHelper(AdsHelper.State.REMOVE_ADS))
            }
        }

        // A null diamond count is stored as 0.
        preferenceHelper?.let { it.setNumberDiamonds(user.numberDiamonds ?: 0) }

        // Goes to the same destination as the Continue button.
        getNavigator()?.navigateTo(SetupCompleteFragment(), null, false, R.id.fragment_container, false)

        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * Shows a non-empty message as it is. An empty message picks invalid_email_or_password when
     * online and no_internet_connection when offline, so a Google token parse failure while
     * offline shows the no-internet toast. When detached it returns without dismissing the dialog.
     */
    private fun showError(message: String) {
        if (context == null) return

        loadingDialog?.dismiss()

        val resMessage = message.isNotEmpty()

        if (resMessage) {
            showToast(message)
        } else {
            if (NetworkHelper.isNetWork(requireContext())) {
                showToast(getString(R.string.invalid_email_or_password))
            } else {
                showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    private fun handleCredentialResponse(result: GetCredentialResponse) {
        handleCredentialResult(result)
    }

    /**
     * Limits the picker to accounts already authorized for this app, lets a single match be chosen
     * automatically, and sets the server client id from default_web_client_id together with the
     * given nonce.
     */
    private fun requestGoogleCredential(nonce: String) {
        val webClientId = getString(R.string.default_web_client_id)
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(webClientId)
            .setAutoSelectEnabled(true)
            .setNonce(nonce)
            .build()

        credentialRequest = googleIdOption

        val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
        val credentialManager = CredentialManager.create(requireContext())

        // The launch is scoped to the fragment's lifecycle. Only GetCredentialException is caught here, and it maps
        // to the generic error.
        lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(requireContext(), request)
                handleCredentialResponse(result)
            } catch (e: GetCredentialException) {
                showError("")
            }
        }
    }

    /**
     * Accepts only a CustomCredential whose type is the Google ID token type; any other credential
     * shows the generic error. The ID token and the current language code, passed as productId, go
     * to loginWithSocial, and the outcome comes back through the loginUser, loginError or
     * errorMessage observers.
     */
    private fun handleCredentialResult(response: GetCredentialResponse) {
        val credential = response.credential

        if (credential !is CustomCredential || credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            showError("")
            return
        }

        try {
            val googleIdTokenCredential =
                GoogleIdTokenCredential.createFrom(credential.data)
            val googleToken = googleIdTokenCredential.idToken
            val productId = preferenceHelper?.getCurrentLanguageCode()

            authViewModel?.loginWithSocial(null, NewsViewModel.googleProvider, googleToken, productId)
        } catch (e: GoogleIdTokenParsingException) {
            showError("")
        }
    }

    /**
     * Shows the loading dialog. It is closed later by handleUserLoaded, showError, onResume or
     * onDestroyView.
     */
    private fun signInWithEmail(email: String, password: String) {
        loadingDialog?.show()
        authViewModel?.loginWithEmail(email, password)
    }

    /**
     * Returns the invalid_email text for the trimmed input, or null when it passes or the fragment
     * is detached. A null result clears the helper text in the email watcher.
     */
    private fun validateEmailField(): String? {
        if (context == null) return null

        val text = binding.emailInput.text

        if (!HtmlText.isValidEmail(text.toString().trim()))
            return requireContext().getResources().getString(R.string.invalid_email)

        return null
    }

    /**
     * Only empty input sets a helper message here. A non-empty invalid address returns false and
     * leaves the helper text that the email watcher last set.
     */
    private fun isEmailValid(textEmail: String): Boolean {
        if (textEmail.isEmpty()) {
            binding.emailLayout.setHelperText(requireContext().getResources().getString(R.string.empty_email))
            return false
        }

        return HtmlText.isValidEmail(textEmail)
    }

    /**
     * Sets helper text on failure. For example, "abc" gets password_too_short and returns false,
     * while "abcdef" passes because 6 characters is the minimum. The submit path trims first, so "
     * abcde " counts as 5 characters.
     */
    private fun validatePassword(textPassword: String): Boolean {
        if (textPassword.isEmpty()) {
            binding.passwordLayout.setHelperText(requireContext().getResources().getString(R.string.empty_password))

            return false
        }

        if (textPassword.length < 6) {
            binding.passwordLayout.setHelperText(requireContext().getResources().getString(R.string.password_too_short))
            return false
        }

        return true
    }

    /**
     * If Play Services is not SUCCESS, no credential request is made and no error is shown.
     */
    private fun checkGoogleServices() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(requireContext())
        if (result == ConnectionResult.SUCCESS) {
            val nonce = generateNonce()
            requestGoogleCredential(nonce)
        }
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    /**
     * The observers use the fragment, not viewLifecycleOwner, as lifecycle owner. The value
     * carried by loginError is ignored, and any emission shows the generic error.
     */
    override fun initObservers() {
        authViewModel =
            AccountViewModel.create(this)
        adsViewModel = BillingViewModel.getOrCreate(this)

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

    /**
     * Observers are set up before listeners, so the view models exist by the time any button can
     * be pressed.
     */
    override fun initView() {
        super.initView()
        initObservers()

        applyBindingListeners()
    }

    /**
     * Also calls clearDisposable on the auth view model when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        loadingDialog?.dismiss()

        authViewModel?.clearDisposable()
    }

    /**
     * Closes any loading dialog still showing each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        loadingDialog?.dismiss()
    }

    companion object {

        /**
         * Each button runs its action through ViewAnimator.animatePress with a 0.96f scale. As
         * companion members, these helpers take the fragment explicitly and can still reach its
         * private methods.
         */
        private fun setupListeners(fragment: SignInFragment, binding: SignInBinding) {
            with(binding) {
                continueButton.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, { onContinueClick(fragment) }, 0.96f)
                }
                // The help dialog needs a context, so presses while detached are ignored.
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

                // Both onTextChanged and afterTextChanged recompute the error, so each edit sets
                // the email helper text twice, to invalid_email or to null.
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
                        binding.emailLayout.setHelperText(getEmailError(fragment))
                    }

                    override fun afterTextChanged(s: Editable?) {
                        binding.emailLayout.setHelperText(getEmailError(fragment))
                    }
                })

                // validatePassword sets the empty or too-short message itself, and the watcher
                // only clears the text once the check passes. Unlike the submit path, the text
                // here is not trimmed.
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
            fragment.getNavigator()?.navigateTo(CreateAccountFragment(), null, false, R.id.fragment_container, false)
        }

        /**
         * The && short-circuits, so when the email fails the password is not checked and its
         * helper text is left unchanged.
         */
        private fun onEmailSignInClick(fragment: SignInFragment) {
            if (fragment.context == null) return

            fragment.getBindingSafety {
                val email = emailInput.text.toString().trim()
                val password = passwordInput.text.toString().trim()

                if (fragment.isEmailValid(email) && fragment.validatePassword(password)) {
                    fragment.signInWithEmail(email, password)
                }
            }
        }

        /**
         * Presses are ignored unless the fragment is added and resumed, and the loading dialog
         * appears before Play Services is checked.
         */
        private fun onGoogleSignInClick(fragment: SignInFragment) {
            if (!fragment.isAdded || !fragment.isResumed) return
            fragment.loadingDialog?.show()
            fragment.checkGoogleServices()
        }

        /**
         * Moves on to SetupCompleteFragment without any sign-in.
         */
        private fun onContinueClick(fragment: SignInFragment) {
            fragment.getNavigator()?.navigateTo(SetupCompleteFragment(), null, false, R.id.fragment_container, false)
        }

        private fun onHelpClick(fragment: SignInFragment) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogTheme)
            builder.setMessage(fragment.getString(R.string.msg_login_guide))
                .setCancelable(true)
                .setPositiveButton(fragment.getString(R.string.lbl_ok)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create().show()
        }

        private fun getEmailError(fragment: SignInFragment): String? {
            return fragment.validateEmailField()
        }

        private fun isPasswordValid(fragment: SignInFragment, s: String): Boolean {
            return fragment.validatePassword(s)
        }

        /**
         * Uses the fully qualified class name.
         */
        val TAG: String = SignInFragment::class.java.name
    }
}
