/*
 * Connects the account and profile screens to the auth, profile, news and recommendation back
 * ends, and reports every outcome through LiveData fields that the screens observe. Requests go
 * out in two ways: service calls through applyScheduler with an error lambda and a result lambda,
 * and Retrofit Calls enqueued with callbacks that write the body, or null on failure, into one
 * field per request. The stored user in preferenceHelper is shared state. Login, signup and
 * profile handlers save the returned user there, and token-based methods read rememberToken from
 * it. fetchVideoObject batches replies through a counter and a list shared across calls.
 */
package mobi.belmevex.easygerman.viewmodel

import org.greenrobot.eventbus.EventBus
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import mobi.belmevex.easygerman.base.BaseViewModel
import event.EventMessage
import event.EventType
import app.goethe.Logger2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.news.NewsServiceClient
import mobi.belmevex.easygerman.model.user.HandleError
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.model.userprofile.RequestTimeStudy
import mobi.belmevex.easygerman.model.userprofile.RequestUpdateProfile
import mobi.belmevex.easygerman.model.userprofile.ResponseAttendanceList
import mobi.belmevex.easygerman.model.userprofile.ResponseMetrics
import mobi.belmevex.easygerman.model.userprofile.ResponseUpdateProfile
import mobi.belmevex.easygerman.model.videos.ListVideoObject
import mobi.belmevex.easygerman.model.videos.ResponseVideoObject
import api.profile.ProfileCalls
import api.profile.ProfileServiceProvider
import mobi.belmevex.easygerman.api.profile.ProfileService
import recommendation.RecommendationApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import app.user.AccountDeletionService
import app.user.AuthService
import app.user.UserProfileService

/**
 * ViewModel for the account and profile screens: login, signup, password and
 * profile updates, plus profile-related data loads (metrics, attendance,
 * study time, news and recommendation feedback, videos).
 *
 * [create] returns the instance bound to an owner.
 */
class AccountViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Finished video requests of the current batch; set back to zero once the batch is published.
     */
    private var videoRequestCount = 0

    /**
     * Services used through applyScheduler; each call passes an error handler first and a result
     * handler second.
     */
    private val userProfileService = UserProfileService()
    private val authService = AuthService()

    /**
     * Lazy, so each client is built on first use and then reused for the life of this ViewModel.
     */
    private val recommendations by lazy { createRecommendationApi() }
    private val userProfiles by lazy { createUserProfileApi() }

    fun fetchLearningProgress(token: String, email: String?){
        // Without an email the request covers all entries
        var id: String? = null
        // A non-empty email sends id null; a null or empty email sends id "all".
        if(!email.isNullOrEmpty()){
            id = null
        } else {
            id = "all"
        }

        // A null email is sent as an empty string, so the service never receives null here.
        userProfileService.logout2(token, email ?: "", id).applyScheduler(
            { error -> onValidationFailed(error)},
            { result -> onValidationResult(email, result) }
        )

    }

    /**
     * Any failure, whatever its cause, collapses to the string "false".
     */
    private fun onValidationFailed(error: Throwable) {
        errorMessageAccount.value = "false"
    }

    private val newsClient: NewsServiceClient by lazy { createNewsApi(this) }
    private val accountApi: ProfileCalls by lazy { createAccountApi() }

    /**
     * Observers must tell an email value apart from the literal strings "true" and "false".
     */
    private fun onValidationResult(email: String?, result: Boolean) {
        if(!email.isNullOrEmpty()){
            errorMessageAccount.setValue(email)
        } else {
            errorMessageAccount.setValue("true")
        }
    }

    /**
     * The device id is sent with the credentials. Success saves the user and posts it to
     * loginUser; failures go to handleAuthError.
     */
    fun loginWithEmail(email: String, password: String) {
        val deviceId = preferenceHelper.getDeviceId()

        authService.loginWithEmail(email, password, deviceId).applyScheduler(
            { error -> handleAuthError(error) },
            { result -> onLoginSuccess(result) }
        )
    }

    /**
     * Failures go to onSignupError. It sets accountExistsError for two recognised conflict replies
     * and loginError for everything else.
     */
    fun loginWithSocial(provider: String?, token: String?, email: String?, language: String?) {
        val deviceId = preferenceHelper.getDeviceId()

        authService.loginWithSocial2(provider, token, email, language, deviceId).applyScheduler(
            { error -> onSignupError(provider, error) },
            { result -> onSocialLoginSuccess(result) }
        )
    }

    /**
     * With no stored user or no rememberToken, the method returns without a request, and emailSent
     * is left unchanged.
     */
    fun changePassword(newPassWord: String) {
        val rememberToken = preferenceHelper.getUser()?.rememberToken ?: return

        userProfileService.changePassword2(rememberToken, newPassWord).applyScheduler(
            { error -> onEmailSendError(error) },
            { result -> onEmailSent(result) }
        )
    }

    /**
     * Runs synchronously and returns true unless the call throws. Any exception shows a short
     * toast with its message and yields false.
     */
    fun saveRememberToken(rememberToken: String): Boolean {
        return try {
           AccountDeletionService(context).deleteAccount2(rememberToken)
            true
        } catch (e: Exception) {
            Toast.makeText(context, "Err: "+e.message, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * If updatePassword2 returns no Call, nothing is enqueued and passwordChangeResult keeps its
     * old value.
     */
    fun resetPassword(token: String, newPassword: String){
        accountApi.updatePassword2(token, newPassword)?.also {
            it.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    passwordChangeResult.value = false
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Only status 200 counts. A successful 204, for instance, still yields false.
                    val success = response.isSuccessful && response.code() == 200
                    passwordChangeResult.value = success
                }
            })
        }
    }

    fun registerUser(email: String, language: String, password: String) {
        authService.registerWithEmail(email, language, password).applyScheduler(
            { error -> handleRegistrationError(error) },
            { result -> onSignupCompleted(result) }
        )
    }

    /**
     * metrics receives null on network failure, on a non-2xx status or on an empty body, so
     * observers treat null as "no data".
     */
    fun fetchMetrics(token: String){
        getUserProfileApi().getOtherMetrics(token)?.also {
            it.enqueue(object : Callback<ResponseMetrics> {
                override fun onFailure(call: Call<ResponseMetrics>, t: Throwable) {
                    metrics.value = null
                }

                override fun onResponse(call: Call<ResponseMetrics>, response: Response<ResponseMetrics>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            // Retrofit's default Android callback executor runs these callbacks on
                            // the main thread, which setting LiveData.value requires.
                            metrics.value = responseBody
                        } else {
                            metrics.value = null
                        }
                    } else {
                        metrics.value = null
                    }
                }
            })
        }
    }

    /**
     * A successful reply with an empty body is posted as null, the same as a failure.
     */
    fun updateProfile(token: String, profileUpdate: RequestUpdateProfile){
        accountApi.updateProfile2(token, profileUpdate)?.also {
            it.enqueue(object : Callback<ResponseUpdateProfile> {
                override fun onFailure(call: Call<ResponseUpdateProfile>, t: Throwable) {
                    profileUpdateResult.value = null
                }

                override fun onResponse(call: Call<ResponseUpdateProfile>, response: Response<ResponseUpdateProfile>) {
                    if (response.isSuccessful) {
                        val finalResult: ResponseUpdateProfile? = response.body()

                        profileUpdateResult.value = finalResult
                    } else {
                        profileUpdateResult.value = null
                    }
                }
            })
        }

    }

    /**
     * Loads one video; once [maxProgress] requests have finished, the collected
     * videos are published.
     */
    fun fetchVideoObject(userProfileVideoId: Int, maxProgress: Int) {
        // A null Call still counts as one finished request, so a batch can complete even when some
        // ids produce no request.
        val videoApiService = accountApi.let { it.loadLikedVideos(userProfileVideoId) } ?: run {
            // The caller must issue exactly maxProgress calls per batch, with the same maxProgress
            // each time. Batches must not overlap, because the counter and the list are shared.
            videoRequestCount++
            if (maxProgress == videoRequestCount) {
                videoObjectsLiveData.value = videoObjects
                videoObjects = arrayListOf()
                videoRequestCount = 0
            }
            return
        }

        // Every outcome increments the counter exactly once: success, non-2xx or failure.
        videoApiService.enqueue(object : Callback<ResponseVideoObject> {
            override fun onFailure(call: Call<ResponseVideoObject>, t: Throwable) {
                // A failure adds no video but still moves the batch toward completion.
                videoRequestCount++

                if (maxProgress == videoRequestCount) {
                    // Publishes the collected list itself. Entries are in completion order, not
                    // request order.
                    videoObjectsLiveData.value = videoObjects
                    // Assigning a new list instead of clearing the old one leaves the published
                    // list untouched for observers.
                    videoObjects = arrayListOf()
                    videoRequestCount = 0
                }
            }

            // With maxProgress 3, two successes and one failure bring the counter to 3 on the last
            // reply. That publishes a two-item list and resets the counter to 0.
            override fun onResponse(call: Call<ResponseVideoObject>, response: Response<ResponseVideoObject>) {
                // A non-2xx reply, a null body or a null videoObjects field is counted but adds
                // nothing.
                if (response.isSuccessful) {
                    response.body()?.let {
                        it.videoObjects?.let { result ->
                            videoObjects.add(result)
                        }
                    }
                }

                videoRequestCount++

                if (maxProgress == videoRequestCount) {
                    videoObjectsLiveData.value = videoObjects
                    videoObjects = arrayListOf()
                    videoRequestCount = 0
                }
            }
        })
    }

    /**
     * The writable source, exposed read-only through videoObjectsView.
     */
    private val videoObjectsLiveData = MutableLiveData<MutableList<ListVideoObject.VideoObject>>()

    val videoObjectsView:
            LiveData<MutableList<ListVideoObject.VideoObject>> = videoObjectsLiveData

    /**
     * Collects the current batch's videos; a new list is started once the batch is published.
     */
    private var videoObjects = arrayListOf<ListVideoObject.VideoObject>()

    /**
     * Success refreshes the stored user through fetchCurrentUser, then sets updateSuccess true.
     * Failure sets it false.
     */
    fun activateAccount(token: String) {
        val deviceId = preferenceHelper.getDeviceId()

        userProfileService.activateAccount(token, deviceId).applyScheduler(
            { error -> onUpdateError(error) },
            { result -> onUpdateSuccess(result) }
        )
    }

    /**
     * attendanceList receives null unless the reply is 2xx with a non-null body.
     */
    fun fetchAttendanceList(token: String){
        getUserProfileApi().getAttendanceList(token)?.also {
            it.enqueue(object : Callback<ResponseAttendanceList> {
                override fun onFailure(call: Call<ResponseAttendanceList>, t: Throwable) {
                    attendanceList.value = null
                }

                override fun onResponse(call: Call<ResponseAttendanceList>, response: Response<ResponseAttendanceList>) {
                    val finalResult: ResponseAttendanceList? = response.body()
                    if (response.isSuccessful && finalResult != null) {
                        attendanceList.value = finalResult
                    } else {
                        attendanceList.value = null
                    }
                }
            })
        }
    }

    /**
     * On success timeStudyResult holds the String body. On failure, non-2xx or an empty body it
     * holds null.
     */
    fun submitTimeStudy(token: String, requestTimeStudy: RequestTimeStudy){
        getUserProfileApi().updateTimeStudy(token, requestTimeStudy)?.also {
            it.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    timeStudyResult.value = null
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful && response.body() != null) {
                        timeStudyResult.value = response.body()
                    } else {
                        timeStudyResult.value = null
                    }
                }
            })
        }
    }

    /**
     * Signs in again with the stored token and the device id. Success saves the user and posts it
     * to signupUser. Only a 403 is reported; other errors change no field.
     */
    fun fetchCurrentUser() {
        val rememberToken = preferenceHelper.getUser()?.rememberToken ?: return

        userProfileService.initLogin2(rememberToken, preferenceHelper.getDeviceId()).applyScheduler(
            { error -> handleForbidden(error) },
            { result -> storeSignedInUser(result) }
        )
    }

    /**
     * newsResult holds the body or null.
     */
    fun fetchNewsArticle(token: String){
        getNewsApi().deleteAllFavoriteNews2(token)?.also {
            it.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    newsResult.value = null
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        newsResult.value = response.body()
                    } else {
                        newsResult.value = null
                    }
                }
            })
        }
    }

    /**
     * Sends likes only; the dislike list defaults to empty.
     */
    fun submitNewsLikes(token: String, listIdLike: List<String>){
        submitNewsFeedback(token, listIdLike)
    }

    /**
     * Either list may be empty through the defaults. newsFeedback receives the body, or null on
     * any failure.
     */
    fun submitNewsFeedback(token: String, listIdLike: List<String> = emptyList(), listIdDislike: List<String> = emptyList()){
        getNewsApi().likeNews2(token, listIdLike, listIdDislike)?.also {
            it.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    newsFeedback.value = null
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        newsFeedback.value = response.body()
                    } else {
                        newsFeedback.value = null
                    }
                }
            })
        }
    }

    fun fetchNewsPage(token: String, page: Int?){
        getNewsApi().getNewsList(token,page )?.also {
            it.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    avatarUploadResult.value = null
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        avatarUploadResult.value = response.body()
                    } else {
                        avatarUploadResult.value = null
                    }
                }
            })
        }
    }

    /**
     * With no stored user or token, nothing is sent. Success updates the stored user's image, and
     * failure posts null to loginUser.
     */
    fun uploadAvatar(imageData: String) {
        val rememberToken = preferenceHelper.getUser()?.rememberToken ?: return

        userProfileService.uploadAvatar(rememberToken, imageData).applyScheduler(
            { error -> onAvatarUploadError(error)},
            { result -> onAvatarUploaded(result) }
        )
    }

    /**
     * Unlike its sibling methods, this one also sets null when no Call is returned, so observers
     * always receive a value.
     */
    fun fetchRecommendations(token: String){
        getRecommendationApi().getRecommendations(token)?.also {
            it.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    recommendationsList.value = null
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        recommendationsList.value = response.body()
                    } else {
                        recommendationsList.value = null
                    }
                }
            })
        } ?: run {
            // Covers the case where getRecommendations returned null.
            recommendationsList.value = null
        }
    }

    /**
     * Likes only; it delegates with the default empty dislike list.
     */
    fun submitRecommendationLikes(token: String, listIdLike: List<String>){
        submitRecommendationFeedback(token, listIdLike)
    }

    /**
     * The reply, or null on failure, goes to recommendationFeedback, which getFavoriteResponse
     * exposes.
     */
    fun submitRecommendationFeedback(token: String, listIdLike: List<String> = emptyList(), listIdDislike: List<String> = emptyList()){
        getRecommendationApi().sendFeedback(token, listIdLike, listIdDislike)?.also {
            it.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    recommendationFeedback.value = null
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        recommendationFeedback.value = response.body()
                    } else {
                        recommendationFeedback.value = null
                    }
                }
            })
        }
    }

    /**
     * Sends the current language code with the two settings. Success saves the returned user, sets
     * profileSaved true and posts a USER_PROFILE event. Failure sets profileSaved false.
     */
    fun updateUserSettings(questionsPerLesson: String?, lessonsPerChapter: Int?) {
        val rememberToken = preferenceHelper.getUser()?.rememberToken ?: return
        val languageCode = preferenceHelper.getCurrentLanguageCode()

        userProfileService.updateProfile(rememberToken, questionsPerLesson, lessonsPerChapter, languageCode).applyScheduler(
            { error -> onProfileSaveError(error) },
            { result -> onProfileSaved(result) }
        )
    }

    /**
     * Written by both onSignupSuccess and storeSignedInUser, so it also fires after
     * fetchCurrentUser.
     */
    val signupUser = MutableLiveData<User>()
    /**
     * Set by both login paths and by avatar upload; null from onAvatarUploadError marks a failed
     * upload.
     */
    val loginUser = MutableLiveData<User>()

    val validationError = MutableLiveData<HandleError>()

    /**
     * loginError flags failures that have no specific message; errorMessage carries localized text
     * for the recognised cases.
     */
    val loginError = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val updateSuccess = MutableLiveData<Boolean>()
    val errorMessageAccount = MutableLiveData<String>()
    val emailSent = MutableLiveData<Boolean>()
    val notice = MutableLiveData<String?>()
    /**
     * Set only on HTTP 403 from fetchCurrentUser.
     */
    val forbiddenError = MutableLiveData<Boolean>()
    val passwordResetSent = MutableLiveData<Boolean>()
    val accountExistsError = MutableLiveData<Boolean>()
    val profileSaved = MutableLiveData<Boolean>()
    val profileUpdateResult = MutableLiveData<ResponseUpdateProfile?>()
    val passwordChangeResult = MutableLiveData<Boolean>()
    val metrics = MutableLiveData<ResponseMetrics>()
    val attendanceList = MutableLiveData<ResponseAttendanceList>()
    val timeStudyResult = MutableLiveData<Any>()
    /** The reply of submitRecommendationLikes/submitRecommendationFeedback (null = failed); WatchVideoActivity observes it. */
    fun getFavoriteResponse(): LiveData<Any> = recommendationFeedback
    val newsFeedback = MutableLiveData<Any>()
    val newsResult = MutableLiveData<Any>()
    val recommendationFeedback = MutableLiveData<Any>()
    val avatarUploadResult = MutableLiveData<Any>()
    val recommendationsList = MutableLiveData<Any>()

    /**
     * Factories used by the lazy delegates above.
     */
    private fun createRecommendationApi(): RecommendationApi = RecommendationApi()

    private fun createUserProfileApi(): ProfileService = ProfileServiceProvider.getUserService()

    private fun createAccountApi(): ProfileCalls = ProfileCalls()

    private fun createNewsApi(viewModel: AccountViewModel): NewsServiceClient{
        return NewsServiceClient()
    }

    /**
     * Accessors that resolve the lazy clients on first call.
     */
    private fun getNewsApi(): NewsServiceClient = newsClient
    private fun getRecommendationApi(): RecommendationApi = recommendations
    private fun getUserProfileApi(): ProfileService = userProfiles
    /**
     * Other status codes and non-HTTP errors are ignored here.
     */
    private fun handleForbidden(error: Throwable) {
        if (error is HttpException && error.code() == 403) {
            forbiddenError.value = true
        }
    }

    /**
     * The user is saved before it is posted, so observers that read preferenceHelper see the new
     * user.
     */
    private fun storeSignedInUser(user: User) {
        preferenceHelper.saveUser(user)
        signupUser.value = user
    }

    private fun onEmailSendError(error: Throwable?) {
        emailSent.value = false
    }

    private fun onEmailSent(result: String) {
        emailSent.value = true
    }

    /**
     * A 401 becomes the wrong-credentials message. Any other error, including non-HTTP ones, sets
     * loginError.
     */
    private fun handleAuthError(error: Throwable?) {
        if (error is HttpException && error.code() == 401) {
            errorMessage.value = context.getString(R.string.false_email_and_password)
        } else {
            loginError.value = true
        }
    }

    /**
     * Non-HTTP errors and empty first arguments skip the body checks and fall through to
     * loginError.
     */
    private fun onSignupError(email: String?, error: Throwable?) {
        if (!email.isNullOrEmpty() && error is HttpException) {
            // Short-circuiting reads the error body only for a 409. An OkHttp body can be read
            // only once.
            val isPasswordExists =
                error.code() == 409 &&
                        error.response() != null &&
                        error.response()?.errorBody() != null &&
                        error.response()?.errorBody()?.string()
                            ?.contains("Password already exists") == true

            // Read only for a 404, so the two checks never both consume the body.
            val isUserInfoNotFound =
                error.code() == 404 &&
                        error.response() != null &&
                        error.response()?.errorBody() != null &&
                        error.response()?.errorBody()?.string()
                            ?.contains("User info not found") == true

            // Either recognised reply becomes accountExistsError instead of loginError.
            if (isPasswordExists || isUserInfoNotFound) {
                onUsernameError()
                return
            }
        }

        loginError.value = true
    }

    private fun onUsernameError() {
        accountExistsError.value = true
    }

    /**
     * If no user is stored, nothing is saved, posted or broadcast.
     */
    private fun onAvatarUploaded(result: String) {
        Logger2.log("hcl", "Success callback được gọi")

        preferenceHelper.getUser()?.let { user ->
            // The returned image path arrives with quotes and escape characters
            user.image = result.replace("\"", "").replace("\\", "")
            // Saves before posting and broadcasting, so listeners read the new image.
            user.let { preferenceHelper.saveUser(it) }

            loginUser.value = user

            Logger2.log("hcl", "Success callback được gọi2: ${user.image}")
            EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
        }
    }

    /**
     * Observers of loginUser must accept null as the failure signal.
     */
    private fun onAvatarUploadError(error: Throwable) {
        loginUser.value = null
    }

    private fun onUpdateError(error: Throwable?) {
        updateSuccess.value = false
    }

    private fun onProfileSaveError(error: Throwable?) {
        profileSaved.value = false
    }

    /**
     * fetchCurrentUser is asynchronous, so updateSuccess fires before the refreshed user arrives.
     */
    private fun onUpdateSuccess(result: Boolean) {
        // Refreshes the stored user (init-login) before observers react.
        fetchCurrentUser()
        updateSuccess.setValue(true)
    }

    /**
     * Saves first, then notifies LiveData observers and EventBus subscribers.
     */
    private fun onProfileSaved(result: User) {
        preferenceHelper.saveUser(result)
        profileSaved.value = true
        EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
    }

    /**
     * Saving comes before posting, as in the other success handlers.
     */
    private fun onLoginSuccess(result: User) {
        preferenceHelper.saveUser(result)
        loginUser.value = result
    }

    /**
     * Same handling as email login.
     */
    private fun onSocialLoginSuccess(result: User) {
        preferenceHelper.saveUser(result)
        loginUser.value = result
    }

    /**
     * Records the signup in analytics after the user is stored and posted.
     */
    private fun onSignupSuccess(result: User) {
        preferenceHelper.saveUser(result)
        signupUser.value = result
        AnalyticsTracker.logEvent(AnalyticsEvent.SIGNUP_SIGNUP_CLICK.label, "", "")
    }

    /**
     * Errors that are not HTTP exceptions leave every field unchanged.
     */
    private fun handleRegistrationError(error: Throwable?) {
        if (error is HttpException) {
            // runCatching turns a failed body read into null, which then counts as "not taken".
            val body = runCatching { error.response()?.errorBody()?.string() }.getOrNull()

            // A 400 whose body mentions "already been taken" picks account_existed; any other HTTP
            // error picks an_error_occurred.
            val usernameExists =
                error.code() == 400 &&
                        body?.contains("already been taken") == true

            errorMessage.value =
                context.getString(
                    if (usernameExists) {
                        R.string.account_existed
                    } else {
                        R.string.an_error_occurred
                    }
                )
        }
    }

    /**
     * Registration success shares the signup handling: save, post to signupUser, log analytics.
     */
    private fun onSignupCompleted(result: User) {
        onSignupSuccess(result)
    }

    companion object {
        /**
         * The ViewModel is bound to the owner's store through newInstanceSuper.
         */
        fun create(owner: ViewModelStoreOwner): AccountViewModel {
            return newInstanceSuper(owner, AccountViewModel::class.java)
        }
    }

}
