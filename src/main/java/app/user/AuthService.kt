package app.user

import app.network.BaseApiService
import io.reactivex.Single
import mobi.belmevex.easygerman.api.user.UserService

class AuthService :
    BaseApiService<UserService>(
        apiInterface = UserService::class.java,
        apiBaseUrl = "https://user-service.newsapp.example/api/v1/client/"
    ) {
    fun registerWithEmail(email: String, language: String, password: String): Single<Any> {
        val data: HashMap<String, String> = HashMap()
        data["email"] = email
        data["language"] = language
        data["password"] = password
        return getService().registerWithEmailAndPassword(data)
    }

    /**
     * device_id is sent with every email login, alongside the credentials.
     */
    fun loginWithEmail(email: String, password: String, deviceId: String): Single<Any> {
        val data: HashMap<String, String> = HashMap()
        data["email"] = email
        data["password"] = password
        data["device_id"] = deviceId
        return getService().loginWithEmailAndPassword(data)
    }

    fun loginWithSocial2(
        accessToken: String?,
        provider: String?,
        idToken: String?,
        language: String?,
        deviceId: String
    ): Single<Any> {
        // Only non-empty fields are sent. device_id is always included.
        val data: java.util.HashMap<String, String> = HashMap()
        if (!accessToken.isNullOrEmpty()) data["access_token"] = accessToken
        if (!provider.isNullOrEmpty()) data["provider"] = provider
        if (!idToken.isNullOrEmpty()) data["id_token"] = idToken
        if (!language.isNullOrEmpty()) data["language"] = language
        data["device_id"] = deviceId

        // A non-empty accessToken always routes to loginWithFacebook, even when idToken is also
        // set. Otherwise loginWithSocial is used.
        return if (!accessToken.isNullOrEmpty()) getService().loginWithFacebook(data) else getService().loginWithSocial(
            data
        )
    }
}
