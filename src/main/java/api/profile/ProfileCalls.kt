/*
 * Builds Retrofit calls for profile requests from the services in ProfileServiceProvider but never
 * runs them, so the caller must execute or enqueue each returned call. Any exception while
 * building a call, including one from first creating a service, is swallowed and turned into null.
 */
package api.profile

import java.util.HashMap
import mobi.belmevex.easygerman.model.userprofile.RequestUpdateProfile
import mobi.belmevex.easygerman.model.userprofile.ResponseUpdateProfile
import mobi.belmevex.easygerman.model.videos.ResponseVideoObject
import retrofit2.Call

class ProfileCalls {
    fun loadLikedVideos(userId: Int): Call<ResponseVideoObject>? {
        return try {
            ProfileServiceProvider.getVideoService().getListDetailVideoLiked(userId)
        } catch (e: Exception) {
            // Callers must null-check before executing, since null is their only sign that the
            // call could not be built.
            null
        }
    }

    fun updatePassword2(token: String, newPassword: String): Call<String>? {
        return try {
            // The request body is a one-entry map whose only key is password.
            val args = HashMap<String, String>()
            args["password"] = newPassword
            ProfileServiceProvider.getUserService().updatePassword(token, args)
        } catch (e: Exception) {
            null
        }
    }

    fun updateProfile2(token: String, profile: RequestUpdateProfile): Call<ResponseUpdateProfile>? {
        return try {
            ProfileServiceProvider.getUserService().updateProfile(token, profile)
        } catch (e: Exception) {
            null
        }
    }
}
