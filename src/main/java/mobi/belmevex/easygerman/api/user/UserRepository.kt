/*
 * Builds request bodies for the account endpoints of UserService and returns its RxJava Singles,
 * doing extra client-side work only on logout. Each method puts its arguments into a string map or
 * multipart body under fixed field names and calls one service method. The service comes from
 * BaseRepository, which is given this class's service type and base URL.
 */
package mobi.belmevex.easygerman.api.user

import android.text.TextUtils

import com.google.gson.JsonElement

import io.reactivex.Single

import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.database.NewsQueries
import mobi.belmevex.easygerman.model.user.User

import okhttp3.MultipartBody

class UserRepository: BaseRepository<UserService>(UserService::class.java, "https://api.example/api/auth/") {
    fun logout(token: String, deviceId: String, type: String? = null): Single<Boolean> {
        // device_id is always sent, and type only when it is not null. Local translations are
        // cleared only after the logout call succeeds, and the Boolean the caller gets comes from
        // that clearing, not from the server.
        return service.logout(token, hashMapOf("device_id" to deviceId).also { if (type != null) it["type"] = type }).flatMap {
            NewsQueries.clearTranslations()
        }
    }

    fun changePassword(token: String, newPassword: String): Single<String> {
        val map = HashMap<String, String>()
        map["password"] = newPassword
        return service.changePassword(token, map)
    }

    fun editAvatar(token: String, imageData: String): Single<String> {
        val multipartBodyBuilder =
            MultipartBody.Builder().setType(MultipartBody.FORM)
        // The image goes as a plain text form field holding the given string, next to a fixed
        // option field set to base64.
        multipartBodyBuilder.addFormDataPart("option", "base64")
        multipartBodyBuilder.addFormDataPart("image", imageData)
        return service.editAvatar(
            token,
            multipartBodyBuilder.build()
        )
    }

    fun editProfile(token: String, name: String?, levelGOETHE: Int?, language: String): Single<User> {
        val fields = HashMap<String, String>()

        // A null or empty name is left out, so the server gets no name field rather than a blank
        // one. The level is sent as decimal text, so 3 becomes "3", and language is always sent.
        if (!TextUtils.isEmpty(name)) {
            fields["name"] = name!!
        }

        levelGOETHE?.let {
            fields["level"] = it.toString()
        }

        fields["language"] = language

        return service.editProfile(token, fields)
    }

    fun initLogin(token: String, deviceId: String): Single<User> {
        return service.initLogin(token, deviceId)
    }

    fun loginWithEmailAndPassword(email: String, password: String, deviceId: String): Single<User> {
        val map = HashMap<String, String>()
        map["email"] = email
        map["password"] = password
        map["device_id"] = deviceId
        return service.loginWithEmailAndPassword(map)
    }

    fun loginWithSocial(
        accessToken: String?, provider: String?,
        idToken: String?, language: String?, deviceId: String
    ): Single<User> {
        val map = HashMap<String, String>()
        // Null and empty values are dropped alike, while device_id is always added.
        if (!TextUtils.isEmpty(accessToken)) map["access_token"] = accessToken!!
        if (!TextUtils.isEmpty(provider)) map["provider"] = provider!!
        if (!TextUtils.isEmpty(idToken)) map["id_token"] = idToken!!
        if (!TextUtils.isEmpty(language)) map["language"] = language!!
        map["device_id"] = deviceId
        // An access token means a Facebook login; every other provider goes through loginWithSocial
        return if (TextUtils.isEmpty(accessToken)) service.loginWithSocial(map) else service.loginWithFacebook(
            map
        )
    }

    fun registerWithEmailAndPassword(email: String, language: String, password: String): Single<User> {
        val map = HashMap<String, String>()
        map["email"] = email
        map["language"] = language
        map["password"] = password
        return service.registerWithEmailAndPassword(map)
    }

    fun sendEmail(email: String): Single<JsonElement> {
        // Uses the updateEmail overload that takes no token and sends only the email field.
        return service.updateEmail(mapOf("email" to email))
    }

    fun updateEmail(token: String, email: String, password: String): Single<JsonElement> {
        return service.updateEmail(token, mapOf("email" to email, "password" to password))
    }
}
