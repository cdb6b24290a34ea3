/*
 * Wraps the token-authenticated profile calls of UserService, such as password change, avatar
 * upload, profile edit, session start and logout, each returning the service's reactive or suspend
 * result. Logout is the one call with side effects: a successful reply triggers clearing of stored
 * translations through NewsQueries, and failures are logged through Logger2. Every other method
 * only shapes its arguments into maps, multipart bodies or plain parameters.
 */
package app.user

import app.goethe.Logger2
import mobi.belmevex.easygerman.base.BaseRepository
import io.reactivex.Single
import mobi.belmevex.easygerman.api.user.UserService
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.user.User
import okhttp3.MultipartBody

class UserProfileService :
    BaseRepository<UserService>(
        serviceClass = UserService::class.java,
        baseUrl = "https://user-service.newsapp.example/api/v1/user/"
    ) {

    /**
     * The new password is sent as the single field "password".
     */
    fun changePassword2(token: String, newPassword: String): Single<String> {
        val data: java.util.HashMap<String, String> = HashMap()
        data["password"] = newPassword
        return service.changePassword(token, data)
    }

    /**
     * The image string is sent as a form part as given, beside an "option" part that labels it
     * base64.
     */
    fun uploadAvatar(token: String, imageData: String): Single<String> {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("option", "base64")
            addFormDataPart("image", imageData)
        }.build()

        return service.editAvatar(token, body)
    }

    /**
     * Name is omitted when null or empty and level when null. A level of 3 is sent as "3", and
     * language is always included.
     */
    fun updateProfile(token: String, name: String?, level: Int?, language: String): Single<User> {
        val data: java.util.HashMap<String, String> = HashMap()
        if (!name.isNullOrEmpty()) data["name"] = name
        if (level != null) data["level"] = level.toString()
        data["language"] = language

        return service.editProfile(token, data)
    }

    fun initLogin2(token: String, deviceId: String): Single<User> {
        return service.initLogin(token, deviceId)
    }

    /** Activates the session of this device: the same init-login, answered with success only. */
    fun activateAccount(token: String, deviceId: String): Single<Boolean> = initLogin2(token, deviceId).map { true }

    /**
     * A suspend variant that returns the raw Response, so the caller must check the status itself.
     * Null token or device id are passed through unchecked.
     */
    suspend fun initLoginAsync(token: String?, deviceId: String?): retrofit2.Response<User> {
        return service.initLoginCoroutine(token, deviceId)
    }


    /**
     * device_id is left out when empty. Any reply body maps to true, and doOnError only logs, so
     * the error still reaches the subscriber.
     */
    fun logout2(token: String, deviceId:String, type: String? = null): Single<Boolean> {
        val data: HashMap<String, String> = HashMap()
        if (deviceId.isNotEmpty()) {
            data["device_id"] = deviceId
        }

        if (!type.isNullOrEmpty()) data["type"] = type

        return service.logout(token, data)
            .map { true }
            .doOnSuccess { clearTranslation() }
            .doOnError { logLogoutFailure(it) }
    }

    /**
     * Runs inside doOnSuccess and blocks that thread until the clear finishes. A failure is only
     * logged, so the logout still reports true.
     */
    private fun clearTranslation() {
        try {
            NewsQueries.clearTranslations().blockingGet()
        } catch (e: Exception) {
            Logger2.log("Logout", "clearTranslation failed: ${e.message}")
        }
    }

    private fun logLogoutFailure(e: Throwable) {
        Logger2.log("Logout", "Logout API failed: ${e.message}")
    }
}
