/*
 * Builds string maps of form fields for email registration, email login and social login, and
 * returns the UserService Single for the caller to subscribe to and handle. Only the social path
 * chooses between endpoints; the email methods pass every argument through unchanged.
 */
package app.user

import mobi.belmevex.easygerman.base.BaseRepository
import io.reactivex.Single
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.api.user.UserService

class AuthService :
    BaseRepository<UserService>(
        serviceClass = UserService::class.java,
        baseUrl = "https://user-service.newsapp.example/api/v1/client/"
    ) {
    fun registerWithEmail(email: String, language: String, password: String): Single<User> {
        val data: HashMap<String, String> = HashMap()
        data["email"] = email
        data["language"] = language
        data["password"] = password
        return service.registerWithEmailAndPassword(data)
    }

    /**
     * The device id is sent with the credentials on every email login.
     */
    fun loginWithEmail(email: String, password: String, deviceId: String): Single<User> {
        val data: HashMap<String, String> = HashMap()
        data["email"] = email
        data["password"] = password
        data["device_id"] = deviceId
        return service.loginWithEmailAndPassword(data)
    }

    fun loginWithSocial2(
        accessToken: String?,
        provider: String?,
        idToken: String?,
        language: String?,
        deviceId: String
    ): Single<User> {
        // Optional fields are left out of the map when null or empty, while device_id is always
        // sent.
        val data: java.util.HashMap<String, String> = HashMap()
        if (!accessToken.isNullOrEmpty()) data["access_token"] = accessToken
        if (!provider.isNullOrEmpty()) data["provider"] = provider
        if (!idToken.isNullOrEmpty()) data["id_token"] = idToken
        if (!language.isNullOrEmpty()) data["language"] = language
        data["device_id"] = deviceId

        // A non-empty access token selects the loginWithFacebook endpoint. Given only an id token
        // and provider, the request goes to loginWithSocial with id_token, provider and device_id.
        return if (!accessToken.isNullOrEmpty()) service.loginWithFacebook(data) else service.loginWithSocial(
            data
        )
    }
}
