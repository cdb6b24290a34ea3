/*
 * Runs the sign-in screen, which holds a login form and a sign-up form in one layout and shows one
 * at a time, plus a Google sign-in path through the Credential Manager. Button taps go through
 * onClick, which plays a press animation and then validates the fields locally before calling
 * AccountViewModel. Results come back through LiveData observers set up in bindViewModel: a
 * logged-in or signed-up user goes to onSignedIn, and errors become snackbars, field errors or
 * alert dialogs. The mutable fields type and signupVisible together decide what the back button
 * does. onSignedIn writes the user into preferences, may schedule a note sync, sets RESULT_OK and
 * finishes.
 */
package mobi.belmevex.easygerman.activity.userprofile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import app.goethe.Logger2
import app.language.HtmlText
import app.language.PasswordValidator
import app.popup.PopupCounter
import app.text.SimpleTextWatcher
import mobi.belmevex.easygerman.util.app.KeyboardUtils
import app.ui.binding.ActivitySignInBinding
import app.ui.binding.SearchBarBinding
import app.ui.insets.WindowInsetsHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.snackbar.Snackbar
import java.security.SecureRandom
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.model.user.HandleError
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.util.exts.hide
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.util.sync.SyncNoteWorker
import mobi.belmevex.easygerman.viewmodel.AccountViewModel
import mobi.belmevex.easygerman.viewmodel.BillingViewModel
import mobi.belmevex.easygerman.viewmodel.NewsViewModel
import org.greenrobot.eventbus.EventBus

class SignInActivity : BaseActivityKT<ActivitySignInBinding>(), View.OnClickListener {

    /**
     * Which form is shown: 0 for login, 1 for sign-up. It is read from the "TYPE" extra and then
     * overwritten each time showLoginMode or showSignupMode runs.
     */
    private var type = 0
    /**
     * Assigned only in requestGoogleSignIn, so it must not be read before a Google sign-in attempt
     * has started.
     */
    private lateinit var googleSignInRequest: GetGoogleIdOption
    /**
     * Registered as a field initializer, which makes it registered before the activity is started,
     * as the result API requires. It is used only to launch the system add-account screen after a
     * NoCredentialException.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onGoogleSignInResult(it)
    }
    /**
     * Nullable and created in bindViewModel, so calls made through it before the observers are set
     * up do nothing.
     */
    private var authViewModel: AccountViewModel? = null
    private var billingViewModel: BillingViewModel? = null
    /**
     * Set to true only when the user switches from login to sign-up with btn_switch_to_signup. If
     * the screen was opened straight into sign-up through the extra, it stays false, so back
     * closes the activity instead of showing login.
     */
    private var signupVisible = false

    override fun createBinding(): ActivitySignInBinding {
        return ActivitySignInBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system window insets, so the content is not drawn under the
        // bars.
        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }
    }
    override fun ActivitySignInBinding.initView(savedInstanceState: Bundle?) {
        // The receiver is the binding, and it is passed on explicitly to the private setup
        // helpers.
        setupView(this, savedInstanceState)

    }

    override fun ActivitySignInBinding.initObservers() {
        bindViewModel(this)
    }


    override fun onDestroy() {
        // Cleared before super.onDestroy so that no pending view model work can call back into a
        // destroyed activity.
        authViewModel?.clearDisposable()
        super.onDestroy()
    }


    private fun setupView(binding: ActivitySignInBinding, savedInstanceState: Bundle?) {

        // Screen requested by the caller: 0 opens the login form, anything else the sign-up form
        type = intent.getIntExtra("TYPE", 0)

        // Each field is configured once, including its text watcher. Switching modes later only
        // changes visibility and text and does not add listeners again.
        setupFields(binding)

        // Single back dispatcher
        onBackPressedDispatcher.addCallback(this) {
            // Example: opened with TYPE 0, the user taps switch to sign-up, which sets type 1 and
            // signupVisible true, and back shows login again. Opened with TYPE 1, signupVisible is
            // false and back finishes.
            if (type == 1 && signupVisible) {
                signupVisible = false
                showLoginMode()
            } else {
                finish()
            }
        }

        if (type == 0) {
            showLoginMode()
        } else {
            showSignupMode()
        }
    }

    private fun setupFields(binding: ActivitySignInBinding) {

        // --- Email ---
        setupField(
            binding.inputLoginEmail,
            iconRes = R.drawable.ic_email_24,
            labelRes = R.string.label_email,
            hintRes = R.string.input_email,
            isPassword = false
        )

        // --- Password ---
        setupField(
            binding.inputLoginPassword,
            iconRes = R.drawable.ic_log_in,
            labelRes = R.string.label_password,
            hintRes = R.string.warning_password_empty,
            isPassword = true,
            imeDone = true
        )

        // == SIGNUP FIELDS ==

        // Email
        setupField(
            binding.inputSignupEmail,
            iconRes = R.drawable.ic_email_24,
            labelRes = R.string.label_email,
            hintRes = R.string.input_email,
            isPassword = false
        )

        // Password
        setupField(
            binding.inputSignupPassword,
            iconRes = R.drawable.ic_log_in,
            labelRes = R.string.label_password,
            hintRes = R.string.warning_password_empty,
            isPassword = true,
            imeDone = false
        )

        // Confirm Password
        setupField(
            binding.inputSignupConfirmPassword,
            iconRes = R.drawable.ic_log_in,
            labelRes = R.string.label_password_confirm,
            hintRes = R.string.input_password_confirm,
            isPassword = true,
            imeDone = true
        )
    }



    // ================================
    // LOGIN MODE
    // ================================
    private fun showLoginMode() {

        // Stored here because the back callback reads type to decide between returning to login
        // and finishing.
        type = 0
        binding.layoutLogin.visibility = View.VISIBLE
        binding.layoutSignup.visibility = View.GONE
        // Errors left over from an earlier login attempt are removed every time the login form is
        // shown.
        clearLoginErrors()

        binding.apply {
            // The three buttons share the activity as their listener and are told apart by view id
            // in onViewClick. Close and cancel use their own lambdas.
            btnLogin.setOnClickListener(this@SignInActivity)
            btnSwitchToSignup.setOnClickListener(this@SignInActivity)
            btnGoogle.setOnClickListener(this@SignInActivity)
            btnClose.setOnClickListener{ closeActivity() }
            btnCancel.setOnClickListener { onCancelClicked(it) }
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun onCancelClicked(view: View) {
        // The dialog opens only after the press animation finishes. 0.96f is the scale passed to
        // the animation, as it is in onClick.
        ViewAnimator.animatePress(view,{
            showExitDialog()
        }, 0.96f)
    }

    private fun showExitDialog() {
        // The dialog has a single button, which only dismisses it. Cancelling the dialog leaves
        // the activity open.
        AlertDialog.Builder(this,
            R.style.CustomAlertDialogTheme
        )
            .setMessage(getString(R.string.text_message_exit_app_without_buy))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.text_close)) { dialog, _ ->
                dismissDialog(dialog)
            }
            .create()
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun clearLoginErrors() {
        clearFieldError(binding.inputLoginEmail)
        clearFieldError(binding.inputLoginPassword)
    }

    // ================================
    // SIGNUP MODE
    // ================================
    private fun showSignupMode() {

        // Stored so the back callback can tell that the sign-up form is visible.
        type= 1
        binding.layoutSignup.visibility = View.VISIBLE
        binding.layoutLogin.visibility = View.GONE

        clearSignupErrors()

        binding.apply {
            btnSignup.setOnClickListener(this@SignInActivity)

            // Build clickable terms text
            tvTerms.movementMethod = LinkMovementMethod.getInstance()
            tvTerms.text = buildTermsText()

            // Back: return to login when opened from it, otherwise close
            btnSignupBack.setOnClickListener {
                onSignupBackClicked()
            }

            tvGoSignIn.setThrottledClickListener {
                onGoSignInClicked()
            }

            termsCheckbox.setOnCheckedChangeListener { button, checked ->
                onSignupCheckChanged(button, checked)
            }
            // The three sign-up inputs and the checkbox are reset each time the form is shown, so
            // a return from login always starts with an empty form. Because the text watchers run
            // on this change, field errors are cleared as well.
            inputSignupConfirmPassword.searchInput.setText("")
            inputSignupPassword.searchInput.setText("")
            inputSignupEmail.searchInput.setText("")

            termsCheckbox.isChecked = false
        }
    }


    private fun onSignupBackClicked() {
        // The same rule as the back callback, except that it does not check type, because this
        // button only exists on the sign-up form.
        if (signupVisible) {
            signupVisible = false
            showLoginMode()
        } else {
            finish()
        }
    }


    private fun onGoSignInClicked() {
        // Reset so that a later back press from login finishes the activity instead of trying to
        // return to sign-up.
        signupVisible = false
        showLoginMode()
    }

    private fun onSignupCheckChanged(button: CompoundButton, checked: Boolean) {

        // Unchecking leaves the error alone. It is shown again only when sign-up is submitted with
        // the box unchecked.
        if (checked) {
            binding.termsError.visibility = View.GONE
        }
    }

    private fun buildTermsText(): SpannableString {
        // HtmlText builds the clickable span. The lines after it only add the primary colour to
        // the link words.
        val text = HtmlText.createClickableSpan(
            getString(R.string.text_auth_terms_signup),
            getString(R.string.text_terms_and_conditions)
        ) {
            openTermsPage()
        }

        val linkText = getString(R.string.text_terms_and_conditions)
        // Both strings are lowercased, so the link is found regardless of letter case. Example:
        // with the link text starting at index 25 and 20 characters long, the colour covers 25 to
        // 45. If the text is not found, index is -1 and no colour is added.
        val index = text.toString().lowercase().indexOf(linkText.lowercase())
        if (index >= 0) {
            text.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                ),
                index,
                index + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return text
    }

    private fun openTermsPage() {
        // The path segment is "vi" only when the current language code is "vi". Any other code, or
        // no preference helper at all, gives "en".
        val url =
            "https://app.example/%s/terms".format(if (preferenceHelper?.getCurrentLanguageCode() != "vi") "en" else "vi")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    private fun onSignUpClicked() {

        // Validation stops at the first failure, so at most one error is shown at a time. The
        // checks run in this order: email empty, email format, password empty, password rules,
        // confirmation mismatch, terms unchecked.
        clearSignupErrors()

        val email = binding.inputSignupEmail.searchInput.text.toString()
        if (email.isEmpty()) {
            showSignupEmailError(R.string.error_email_empty)
            return
        }
        if (!HtmlText.isValidEmail(email)) {
            showSignupEmailError(R.string.warning_common_enter_valid_email)
            return
        }

        val password = binding.inputSignupPassword.searchInput.text.toString()
        if (password.isEmpty()) {
            showSignupError(R.string.warning_password_empty)
            return
        }
        if (!PasswordValidator.isValid(password)) {
            showSignupError(R.string.warning_invalid_password)
            return
        }

        val rePassword = binding.inputSignupConfirmPassword.searchInput.text.toString()
        // An exact string compare, so the confirmation must match the password character for
        // character, including spaces.
        if (password != rePassword) {
            showConfirmPasswordError(R.string.warning_password_not_match)
            return
        }

        if (!binding.termsCheckbox.isChecked) {
            // The terms error uses its own text view rather than a field's error container, so
            // clearSignupErrors hides it separately.
            binding.termsError.visibility = View.VISIBLE
            binding.termsError.text = getString(R.string.auth_warn_terms_required)
            return
        }

        // Unlike startLogin, this path does not turn on the progress view before the request.
        startSignUp(email, password)
    }


    private fun onLoginClicked() {

        // Login checks only that the password is present, not PasswordValidator, so passwords
        // accepted by the server under other rules can still be used to log in.
        clearLoginErrors()

        val email = binding.inputLoginEmail.searchInput.text.toString()
        if (email.isEmpty()) {
            showLoginEmailError(R.string.error_email_empty)
            return
        }
        if (!HtmlText.isValidEmail(email)) {
            showLoginEmailError(R.string.warning_common_enter_valid_email)
            return
        }

        val password = binding.inputLoginPassword.searchInput.text.toString()
        if (password.isEmpty()) {
            showLoginPasswordError(R.string.warning_password_empty)
            return
        }

        startLogin(email, password)
    }

    /**
     * A non-empty message is shown as it is. With an empty message, the text is chosen by
     * connectivity: the generic error when online, the no-internet warning when offline. The
     * progress view is always hidden.
     */
    fun showError(message: String = "") {
        binding.layoutProgress.visibility = View.GONE
        if(message.isNotEmpty()){
            showSnackbar(message)
        }else{
            if(NetworkHelper.isNetWork(this)){
                showSnackbar(getString(R.string.text_something_went_wrong))
            }else{
                showSnackbar(getString(R.string.warning_no_internet))
            }
        }
    }

    // ----------------- Auth Calls -----------------

    private fun startLogin(email: String, password: String) {
        // The progress view stays up until an observer hides it, either through onSignedIn or
        // through showError or showSnackbar.
        binding.layoutProgress.visibility = View.VISIBLE
        authViewModel?.loginWithEmail(email, password)
    }

    private fun startSignUp(email: String, password: String) {
        // Sends the current language code, falling back to "en" when there is no preference helper
        // or it returns null.
        authViewModel?.registerUser(email, preferenceHelper?.getCurrentLanguageCode() ?: "en", password)
    }

    private fun signInWithGoogle() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val resultCode = googleAPI.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS, for example a missing or outdated Play services, ends in
        // the generic error and hides the progress that onViewClick showed.
        if (resultCode == ConnectionResult.SUCCESS) {
            requestGoogleSignIn(generateNonce())
        } else {
            showError()
        }
    }

    private fun generateNonce(): String {
        // 20 random bytes, Base64-encoded without line breaks, give a 28-character nonce: 7 groups
        // of 4 characters, the last one padded with a single '='.
        val rawNonce = ByteArray(20)
        val random = SecureRandom()
        random.nextBytes(rawNonce)
        return Base64.encodeToString(rawNonce, Base64.NO_WRAP)
    }

    private fun requestGoogleSignIn(nonce: String) {
        // The first option offers only accounts that have already authorized this app and may pick
        // one without asking. The fallback lists every account on the device, and auto-select is
        // off. Both carry the same nonce.
        googleSignInRequest = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(getString(R.string.web_client_id))
            .setAutoSelectEnabled(true)
            .setNonce(nonce)
            .build()

        val fallbackOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(getString(R.string.web_client_id))
            .setAutoSelectEnabled(false)
            .setNonce(nonce)
            .build()

        // Both options go into one request, so the Credential Manager can offer either kind of
        // account in one call.
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleSignInRequest)
            .addCredentialOption(fallbackOption)
            .build()

        val credentialManager = CredentialManager.create(this)

        // getCredential suspends and may show system UI, so it runs in lifecycleScope and is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val result: GetCredentialResponse =
                    credentialManager.getCredential(this@SignInActivity, request)
                handleCredentialResult(result)
            } catch (e: NoCredentialException) {
                Logger2.log("Credential","NoCredentialException: ${e.message})")
                Toast.makeText(
                    this@SignInActivity,
                    getString(R.string.text_there_is_no_google_account_on_your_device),
                    Toast.LENGTH_LONG
                ).show()

                // Opens the system add-account screen limited to Google accounts. When it returns
                // with RESULT_OK, onGoogleSignInResult runs the sign-in again.
                val intent = Intent(Settings.ACTION_ADD_ACCOUNT)
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
                googleSignInLauncher.launch(intent)
            } catch (e: GetCredentialException) {
                // Any other credential failure, including the user cancelling, hides the progress
                // and shows the generic error.
                showError()
            }
        }
    }

    private fun handleCredentialResult(result: GetCredentialResponse) {
        val credential = result.credential

        // Only a custom credential of the Google ID token type is accepted. Any other credential
        // type shows the generic error.
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val idToken = googleIdTokenCredential.idToken
                    // The first argument is null here. The provider constant comes from
                    // NewsViewModel, and the ID token is handed to the view model, which signs in
                    // on the server side.
                    authViewModel?.loginWithSocial(null, NewsViewModel.googleProvider, idToken, preferenceHelper?.getCurrentLanguageCode())
                } catch (e: GoogleIdTokenParsingException) {
                    showError()
                }
            } else {
                showError()
            }
        } else {
            showError()
        }
    }

    /**
     * When the add-account screen returns RESULT_OK, the Google flow is run again, so an account
     * added there is offered on the second attempt. Otherwise the progress is hidden.
     */
    private fun onGoogleSignInResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            signInWithGoogle()
        } else {
            binding.layoutProgress.visibility = View.GONE
        }
    }

    private fun onSignedIn(user: User) {

        // Runs for both login and sign-up. Local seen and favourite news are cleared first, so
        // data from an earlier account does not carry over to this one.
        binding.layoutProgress.visibility = View.GONE
        NewsQueries.clearSeenNews()
        NewsQueries.clearAllFavoriteNews()
        preferenceHelper?.saveUser(user)
        // A sync time of 0 makes the next sync treat everything as new for this user.
        preferenceHelper?.setLastSyncTime(0)

        // Null trial fields from the server become 0 or an empty list, so the stored counters are
        // never left from an earlier account.
        preferenceHelper?.setTrialsAiUsed(user.trialsAiUsed ?: 0)
        preferenceHelper?.setTrialNewsIds(user.trialNewsId ?: listOf())
        preferenceHelper?.setTrialsAnalyticUsed(user.trialsAnalyticUsed ?: 0)
        Logger2.log("premium_popup","Đăng nhập thành công (SignInActivity) -> reset bộ đếm số lần hiển thị popup nâng cấp với tk premium")
        // The popup counter is reset only for the two premium flags checked here. Other users keep
        // their current count.
        if(user.isUserPremium || user.isUserPremiumAi){
            preferenceHelper?.resetPremiumPopupCount()
        }

        val userId = preferenceHelper?.getSyncUserId(0) ?: ""
        val isOnline = NetworkHelper.isNetWork(this)
        // Notes are synced only when all three hold: the device is online, a sync user id is
        // stored, and sync is enabled. The Snackbar is handed to the worker setup to show
        // progress; the false argument's meaning is set inside SyncNoteWorker.
        if (isOnline && userId.isNotEmpty() && preferenceHelper?.isSyncEnabled() == true) {
            val snackbar = Snackbar.make(
                binding.root,
                getString(R.string.text_loading_updating_noted_from_firebase_server),
                Snackbar.LENGTH_INDEFINITE
            )
            WorkManager.getInstance(this)
                .enqueue(SyncNoteWorker.startScheduleSync(this, userId, snackbar, false))
        }

        // A missing level defaults to 1. toInt applies to whatever numeric or string type
        // levelGOETHE has.
        preferenceHelper?.setLevelGoethe(user.levelGOETHE?.toInt() ?: 1)

        // When the trial has ended, purchases are refreshed and the purchase-checked and
        // trial-start values are reset. The ad-removal event is posted only when the trial has not
        // ended and the user has one of the three premium flags.
        if (preferenceHelper?.isTrialEnded() == true) {
            billingViewModel?.refreshPurchases()
            preferenceHelper?.setPurchaseChecked(false)
            preferenceHelper?.setTrialStartTime(0)
        } else {
            if (user.isPremium || user.isPremiumDay || user.isPremiumAi) {
                val event = AdsHelper(AdsHelper.State.REMOVE_ADS)
                EventBus.getDefault().post(event)
            }
        }
        preferenceHelper?.setNumberDiamonds(user.numberDiamonds ?: 0)

        PopupCounter.onUserSignedIn(preferenceHelper)
        // The result is set before finish so that a caller waiting for a result receives
        // RESULT_OK. Every other exit from this screen leaves the default result.
        setResult(RESULT_OK)

        finish()
    }

    // ----------------- ViewModel Bindings -----------------
    private fun bindViewModel(binding: ActivitySignInBinding) {
        val viewModelStoreOwner = this
        // AccountViewModel is created fresh, while BillingViewModel is fetched or created, so both
        // are scoped to this activity as their store owner.
        authViewModel = AccountViewModel.create(viewModelStoreOwner)
        billingViewModel = BillingViewModel.getOrCreate(viewModelStoreOwner)

        // Inside run, this is the view model, which is why it is passed where a view model is
        // expected and why observe takes viewModelStoreOwner instead.
        authViewModel?.run {
            loginUser.observe(viewModelStoreOwner) {
                handleUserSignedIn(it)
            }
            errorMessage.observe(viewModelStoreOwner) {
                handleErrorMessage(it)
            }
            loginError.observe(viewModelStoreOwner) {
                // The Boolean value is ignored, and any emission is treated as a failure with the
                // generic message.
                handleCredentialFailure(it)
            }
            validationError.observe(viewModelStoreOwner) {
                handleValidationError(it)
            }
            passwordResetSent.observe(viewModelStoreOwner) {
                showPasswordResetResult(this, it)
            }
            signupUser.observe(viewModelStoreOwner) {
                handleSignUpSuccess(it)
            }
            notice.observe(viewModelStoreOwner) {
                showNotice(it)
            }

            accountExistsError.observe(viewModelStoreOwner) {
                handleLoading(binding, this, it)
            }
        }
    }


    private fun handleUserSignedIn(user: User) {
        onSignedIn(user)
    }

    private fun handleErrorMessage(message: String) {
        showError(message)
    }

    private fun handleCredentialFailure(it: Boolean) {
        showError()
    }

    private fun handleValidationError(error: HandleError) {
        when {
            // The branches are tried in order email, name, password, and only the first non-empty
            // list is used. Its first message is shown in the sign-up email field as the text, so
            // the resource id 0 is not looked up.
            !error.email.isNullOrEmpty() -> {
                showSignupEmailError(
                            0, error.email?.first()
                )
            }
            !error.name.isNullOrEmpty() -> {
                showSignupEmailError(
                            0, error.name?.first()
                )
            }
            !error.password.isNullOrEmpty() -> {
                showSignupEmailError(
                            0, error.password?.first()
                )
            }
        }
    }

    private fun showPasswordResetResult(viewModel: AccountViewModel, isSent: Boolean) {
        // The title is empty. The message says the reset request was sent when isSent is true and
        // shows the generic error otherwise.
        DialogUtils.showSimpleAlert(
            this, R.drawable.image_logo_jdiak,
            "", viewModel.getString(
                if (isSent) R.string.text_reset_password_request_sent else R.string.text_something_went_wrong
            )
        ){
          onResetDismissed()
        }

    }

    private fun onResetDismissed() {

    }

    private fun showNotice(message: String?) {
        // A null notice is ignored, so no empty dialog appears.
        if (message == null) return
        DialogUtils.showSimpleAlert(
            this, R.drawable.image_logo_jdiak,
            "", message
        ){
            onNoticeDismissed()
        }
    }

    private fun onNoticeDismissed() {

    }

    private fun handleSignUpSuccess(user: User) {
        Logger2.log("premium_popup","Đăng kí thành công (SignInActivity) -> reset bộ đếm số lần hiển thị popup nâng cấp")
        onSignedIn(user)
    }


    private fun handleLoading(binding: ActivitySignInBinding, viewModel: AccountViewModel, it: Boolean) {
        // Emits for the account-exists error: true hides the progress and shows the email-in-use
        // alert, and false does nothing.
        if (it) {
            binding.layoutProgress.hide()
            DialogUtils.showSimpleAlert(
                this, R.drawable.image_logo_jdiak,
                viewModel.getString(R.string.text_dialog_title_alert),
                viewModel.getString(R.string.text_message_this_email_is_already_been_used)
            ){
                onDialogDismissed()
            }

        }
    }

    private fun onDialogDismissed() {

    }

    // ----------------- UI Error Helpers -----------------
    private fun showLoginEmailError(msgRes: Int) {
        showFieldError(binding.inputLoginEmail, getString(msgRes))
    }

    private fun showLoginPasswordError(msgRes: Int) {
        showFieldError(binding.inputLoginPassword, getString(msgRes))
    }

    private fun showSignupEmailError(msgRes: Int, strError: String? = null) {
        // A non-empty server message takes priority over the resource, so callers can pass 0 as
        // msgRes when they also pass text.
        val msg = if (strError.isNullOrEmpty()) getString(msgRes) else strError
        showFieldError(binding.inputSignupEmail, msg)
    }

    private fun showSignupError(msgRes: Int, strError: String? = null) {
        val msg = if (strError.isNullOrEmpty()) getString(msgRes) else strError
        showFieldError(binding.inputSignupPassword, msg)
    }

    private fun showConfirmPasswordError(msgRes: Int) {
        showFieldError(binding.inputSignupConfirmPassword, getString(msgRes))
    }


    private fun clearSignupErrors() {
        clearFieldError(binding.inputSignupEmail)
        clearFieldError(binding.inputSignupPassword)
        clearFieldError(binding.inputSignupConfirmPassword)
        binding.termsError.visibility = View.GONE
    }

    /**
     * The default background colour is read on each call. The progress view is hidden even when
     * the message is empty and no snackbar appears.
     */
    private fun showSnackbar(message: String?, @ColorInt backgroundColor: Int = ContextCompat.getColor(this, R.color.color_warn)) {
        binding.layoutProgress.visibility = View.GONE
        if (message.isNullOrEmpty()) return
        // The snackbar is anchored to snackbarAnchor rather than the root, unlike the sync
        // snackbar in onSignedIn.
        val snackbar = Snackbar.make(binding.snackbarAnchor, message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(backgroundColor)
        snackbar.show()
    }

    // ----------------- Clear form -----------------

    private fun clearFieldError(field: SearchBarBinding) {
        // Reverses showFieldError exactly: normal border, hidden error container and an empty
        // label. The text watcher relies on the container's visibility as the marker that an error
        // is showing.
        field.apply {
            searchInput.setBackgroundResource(R.drawable.bt_border_white)
            container.visibility = View.GONE
            labelOne.text = ""
        }
    }

    private fun showFieldError(field: SearchBarBinding, message: String) {
        field.apply {
            searchInput.setBackgroundResource(R.drawable.bt_border_error)
            container.visibility = View.VISIBLE
            labelOne.text = message
        }
    }


    // ----------------- Field Setup -----------------

    private fun setupField(
        field: SearchBarBinding,
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int,
        @StringRes hintRes: Int,
        isPassword: Boolean,
        imeDone: Boolean = false
    ) {
        // labelTwo holds the field label, while labelOne is used for error text by the show and
        // clear helpers.
        field.startIcon.setImageResource(iconRes)
        field.labelTwo.text = getString(labelRes)

        field.searchInput.hint = getString(hintRes)
        // Done on the last input of a form and Next on the others, so the keyboard moves through
        // the fields in order.
        field.searchInput.imeOptions =
            if (imeDone) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

        // Clear errors when user types
        field.searchInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears only when an error is showing, so normal typing does not reset the
                // background on every keystroke. The reset in showSignupMode also goes through
                // here.
                if (field.container.visibility == View.VISIBLE) clearFieldError(field)
            }
        })

        // Set input type and eye icon behavior
        if (isPassword) {
            // Setting a password input type on an EditText also changes its typeface to monospace,
            // so the font is set again afterwards.
            field.searchInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.searchInput.transformationMethod = PasswordTransformationMethod.getInstance()
            field.searchInput.typeface = ResourcesCompat.getFont(this, R.font.oxygen_regular)
            field.endIcon.visibility = View.VISIBLE

            field.endIcon.setOnClickListener {
                // Each tap toggles between masked and visible text. The icon shows ic_show while
                // the text is visible and ic_hide while it is masked.
                if (field.searchInput.transformationMethod is PasswordTransformationMethod) {
                    field.searchInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    field.endIcon.setImageResource(R.drawable.ic_show)
                } else {
                    field.searchInput.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    field.endIcon.setImageResource(R.drawable.ic_hide)
                }
                // keep cursor at end
                field.searchInput.setSelection(field.searchInput.text?.length ?: 0)
            }
        } else {
            field.searchInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }


    override fun onClick(v: View?) {
        // Every listener-routed click waits for the press animation before it is handled, with
        // 0.96f as the scale.
        ViewAnimator.animatePress(v,{
            onViewClick(v)
        }, 0.96f)
    }

    private fun onViewClick(v: View?) {
        when (v!!.id) {
            R.id.btn_login -> onLoginClicked()
            R.id.btn_signup -> {
                // The keyboard is hidden before validation, so a field error or the terms error is
                // not covered by it.
                KeyboardUtils.hideKeyboardFromFocus(this)
                onSignUpClicked()
            }
            R.id.btn_switch_to_signup -> {
                // The analytics event is logged only when the caller supplied a "SOURCE" extra.
                // Without one, the switch happens without logging.
                intent.getStringExtra("SOURCE")?.let {
                    AnalyticsTracker.logEvent("SIGNUP_SCR_VIEW", AnalyticsParam.SOURCE.label, it)
                }
                signupVisible = true
                showSignupMode()
            }
            R.id.btn_google_signin ->{
                // Progress is shown before the Play services check. When services are unavailable,
                // the progress is hidden and an error is shown.
                binding.layoutProgress.visibility = View.VISIBLE
                signInWithGoogle()
            }
        }
    }

    companion object{
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, SignInActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of this activity to the front instead
            // of starting another one. Starting it this way gives no caller for the result that
            // onSignedIn sets.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }
}
