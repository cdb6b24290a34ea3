/*
 * Exposes account actions as calls that each start at most one UserRepository Single and turn its
 * outcome into posts on LiveData fields the UI observes. These actions are session refresh, email,
 * social and register sign-in, password reset, password and email changes, logout, and profile and
 * avatar edits. Successful sign-ins, registration and profile edits store the returned user
 * through preferenceHelper. initLogin, changePassword, updateEmail, editProfile and editAvatar
 * read the remember token from that stored user at call time and do nothing when it is missing.
 * Failures are sorted by HTTP status and sometimes by text in the error body. newInstance attaches
 * an HskExamViewModel from the same owner, so logout can clear its data.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner

import com.facebook.login.LoginManager

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.user.UserRepository
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.user.HandleError
import mobi.belmevex.easygerman.model.user.User
import event.EventType
import event.EventMessage

import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class UserViewModel(application: Application) : BaseViewModel(application) {

    private val userRepository: UserRepository = UserRepository()

    /**
     * Posted by initLogin and registerWithEmailAndPassword, whereas the sign-in calls post to
     * loginLiveData.
     */
    val registerLiveData = MutableLiveData<User>()
    /**
     * Posted by both sign-in calls and by editAvatar, which posts null on failure, so observers
     * must accept null.
     */
    val loginLiveData = MutableLiveData<User>()

    val handleErrorLiveData = MutableLiveData<HandleError>()
    /**
     * Set to true for any sign-in failure that is not given a more specific outcome.
     */
    val handleSignInErrorLiveData = MutableLiveData<Boolean>()
    /**
     * Carries a localized message, posted for a 400 on email sign-in and for any HTTP error on
     * registration.
     */
    val errorMessageLiveData = MutableLiveData<String>()

    val logOutResponseLiveData = MutableLiveData<Boolean>()
    /**
     * Holds "true" after an all-sessions logout, the device id after a single-device logout, or
     * "false" on failure.
     */
    val logOutAllResponseLiveData = MutableLiveData<String>()
    val changePassWordLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by sendPassword and updateEmail, so an observer cannot tell which call produced a
     * value.
     */
    val updateEmailLiveData = MutableLiveData<Boolean>()

    /**
     * Posted only when initLogin gets a 403, telling the UI the stored session is no longer
     * accepted.
     */
    val requestLogoutLiveData = MutableLiveData<Boolean>()
    val alertLiveData = MutableLiveData<String>()
    val rejectLoginFacebook = MutableLiveData<Boolean>()

    /**
     * Stays null unless the instance was built through newInstance, in which case logout skips
     * clearing.
     */
    var hskHistoryViewModel: HskExamViewModel? = null

    /**
     * Read again on every access, so it reflects the latest user saved by setUserData.
     */
    private val token: String?
        get() = preferenceHelper.getUserData()?.rememberToken

    /**
     * Reorders the callbacks for the base extension and defaults both to no-ops, so callers that
     * omit onError silently ignore failures.
     */
    private fun <T> applyScheduler(source: Single<T>, onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit = {}) =
        source.applyScheduler(onError, onSuccess)

    fun initLogin() {
        // Nothing to refresh without a stored session
        val rememberToken = token ?: return
        // A successful refresh overwrites the stored user, which also updates the token used by
        // later calls. Errors other than 403 post nothing.
        this@UserViewModel.applyScheduler(
            source = userRepository.initLogin(
                token = rememberToken,
                deviceId = preferenceHelper.deviceId
            ),
            onSuccess = {
                preferenceHelper.setUserData(it)
                registerLiveData.postValue(it)
            },
            onError = {
                if (it is HttpException && it.code() == 403)
                    requestLogoutLiveData.postValue(true)
            }
        )
    }

    fun loginWithEmailAndPassword(
        email: String,
        password: String
    ) = this@UserViewModel.applyScheduler(
        source = userRepository.loginWithEmailAndPassword(
            email = email,
            password = password,
            deviceId = preferenceHelper.deviceId
        ),
        onSuccess = {
            preferenceHelper.setUserData(it)
            loginLiveData.postValue(it)
        },
        onError = {
            when{
                // A 400 is treated as a wrong password; every other failure, including non-HTTP
                // ones, falls to the generic sign-in error.
                it is HttpException && it.code() == 400 -> errorMessageLiveData.postValue(context.getString(R.string.wrong_password))
                else -> handleSignInErrorLiveData.postValue(true)
            }
        }
    )

    fun loginWithSocial(
        accessToken: String?,
        provider: String?,
        idToken: String?,
        language: String?
    ) = applyScheduler(
        source = userRepository.loginWithSocial(
            accessToken = accessToken,
            provider = provider,
            idToken = idToken,
            language = language,
            deviceId = preferenceHelper.deviceId
        ),
        onSuccess = {
            preferenceHelper.setUserData(it)
            loginLiveData.postValue(it)
        },
        onError = {
            if (!accessToken.isNullOrEmpty() && it is HttpException){
                // The social rejection is detected by status plus body text: a 409 whose body
                // mentions an existing password, or a 404 saying user info was not found.
                val hasPwd = it.code() == 409 && it.response()?.errorBody()?.string()?.contains("Password already exists") == true
                val noUserInfo = it.code() == 404 && it.response()?.errorBody()?.string()?.contains("User info not found") == true
                // This is only checked when an access token was sent. In that case the Facebook
                // SDK session is logged out and the generic error is skipped through the labelled
                // return.
                if (hasPwd || noUserInfo) {
                    LoginManager.getInstance().logOut()
                    rejectLoginFacebook.postValue(true)
                    return@applyScheduler
                }
            }
            handleSignInErrorLiveData.postValue(true)
        }
    )

    /**
     * No token is involved here, and only HTTP failures post a message; other errors post nothing.
     */
    fun registerWithEmailAndPassword(
        email: String,
        language: String,
        password: String
    ) = this@UserViewModel.applyScheduler(
        source = userRepository.registerWithEmailAndPassword(
            email = email,
            language = language,
            password = password
        ),
        onSuccess = {
            preferenceHelper.setUserData(it)
            registerLiveData.postValue(it)
        },
        onError = {
            if (it is HttpException)
                errorMessageLiveData.postValue(context.getString(R.string.error_occurred))
        }
    )

    /**
     * Success reuses updateEmailLiveData. A 400 whose body mentions an existing password becomes
     * an alert suggesting email sign-in instead of a failure flag.
     */
    fun sendPassword(email: String) = this@UserViewModel.applyScheduler(
        source = userRepository.sendEmail(email = email),
        onSuccess = {
            updateEmailLiveData.postValue(true)
        },
        onError = {
            if (it is HttpException && it.code() == 400 &&
                it.response()?.errorBody()?.string()?.contains("Password already exists") == true
            )
                alertLiveData.postValue(context.getString(R.string.account_exist_login_via_email))
            else
                updateEmailLiveData.postValue(false)
        }
    )

    /**
     * The token is passed in rather than read from storage. Tracked exam data is cleared only
     * after the server confirms the logout.
     */
    fun logout(token: String) = this@UserViewModel.applyScheduler(
        source = userRepository.logout(
            token = token,
            deviceId = preferenceHelper.deviceId
        ),
        onSuccess = {
            hskHistoryViewModel?.clearData()
            logOutResponseLiveData.postValue(true)
        },
        onError = {
            logOutResponseLiveData.postValue(false)
        }
    )

    // Without a device id every session of the account is logged out
    fun logoutAll(
        token: String,
        deviceId: String? = null
    ) = applyScheduler(
        source = userRepository.logout(
            token = token,
            deviceId = deviceId.orEmpty(),
            type = if (deviceId.isNullOrEmpty()) "all" else null
            ),
        onSuccess = {
            if (deviceId.isNullOrEmpty())
                logOutAllResponseLiveData.postValue("true")
            else
                logOutAllResponseLiveData.postValue(deviceId)
        },
        onError = {
            logOutAllResponseLiveData.postValue("false")
        }
    )

    fun changePassword(
        newPassWord: String
    ) {
        // Without a stored token the call returns without posting anything, so observers of
        // changePassWordLiveData get no answer.
        val rememberToken = token ?: return
        this@UserViewModel.applyScheduler(
            source = userRepository.changePassword(
                token = rememberToken,
                newPassword = newPassWord
            ),
            onSuccess = {
                changePassWordLiveData.postValue(true)
            },
            onError = {
                changePassWordLiveData.postValue(false)
            }
        )
    }

    fun updateEmail(
        email: String,
        password: String
    ) {
        val rememberToken = token ?: return
        this@UserViewModel.applyScheduler(
            source = userRepository.updateEmail(
                token = rememberToken,
                email = email,
                password = password
            ),
            onSuccess = {
                updateEmailLiveData.postValue(true)
            },
            onError = {
                updateEmailLiveData.postValue(false)
            }
        )
    }

    /**
     * Both fields default to null and are passed through as given, together with the current
     * language code.
     */
    fun editProfile(
        name: String? = null,
        levelGOETHE: Int? = null
    ) {
        val rememberToken = token ?: return
        // No onError is given, so failures are dropped. Success stores the returned user and
        // announces the change on the EventBus.
        this@UserViewModel.applyScheduler(
            source = userRepository.editProfile(
                token = rememberToken,
                name = name,
                levelGOETHE = levelGOETHE,
                language = preferenceHelper.currentLanguageCode
            ),
            onSuccess = {
                preferenceHelper.setUserData(it)
                EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
            }
        )
    }

    fun editAvatar(
        imageData: String
    ) {
        val rememberToken = token ?: return
        // The request result is a path string rather than a user object, so the stored user is
        // updated locally.
        this@UserViewModel.applyScheduler(
            source = userRepository.editAvatar(rememberToken, imageData),
            onSuccess = {
                // The server answers with a quoted, escaped path
                val imagePath = it.replace("\"", "").replace("\\", "")
                preferenceHelper.getUserData()?.apply {
                    image = imagePath
                    preferenceHelper.setUserData(this)
                    // Re-posting the updated user lets screens observing sign-in refresh the
                    // avatar.
                    loginLiveData.postValue(this)
                    EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
                }
            },
            onError = {
                loginLiveData.postValue(null)
            }
        )
    }

    companion object {

        /**
         * Callers should use this instead of constructing the class directly, because it also
         * fills hskHistoryViewModel from the same owner.
         */
        fun newInstance(owner: ViewModelStoreOwner): UserViewModel =
            newInstanceSuper(
                owner = owner,
                viewModelClass = UserViewModel::class.java
            ).apply {
                hskHistoryViewModel = HskExamViewModel.getViewModel(owner)
            }

    }
}
