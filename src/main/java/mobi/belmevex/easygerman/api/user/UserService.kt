/*
 * Declares the Retrofit calls for accounts and sessions: login, registration, social login,
 * logout, password and email changes, profile edits and deletion. Most return an RxJava Single,
 * which needs an RxJava call adapter on the Retrofit instance. One suspend variant returns a raw
 * Response, and account deletion returns a plain Call.
 */
package mobi.belmevex.easygerman.api.user

import com.google.gson.JsonElement

import io.reactivex.Single

import java.util.HashMap

import mobi.belmevex.easygerman.model.user.User
import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserService {
    @POST("login")
    fun loginWithEmailAndPassword(@Body body: HashMap<String,String>): Single<User>

    @POST("logout")
    fun logout(@Header("Authorization") token:String, @Body body: HashMap<String,String>): Single<String>

    @POST("register")
    fun registerWithEmailAndPassword(@Body body: HashMap<String,String>): Single<User>

    /**
     * Form-encoded, so device_id travels as a form field rather than JSON.
     */
    @FormUrlEncoded
    @POST("init-login")
    fun initLogin(@Header("Authorization") token:String, @Field("device_id") deviceId:String): Single<User>

    /**
     * A suspend function returning Response does not throw on non-2xx replies, so the caller
     * checks the status itself. Null token or device id values are left out of the request.
     */
    @FormUrlEncoded
    @POST("init-login")
    suspend fun initLoginCoroutine(@Header("Authorization") token:String?, @Field("device_id") deviceId:String?): retrofit2.Response<User>

    @POST("login/social")
    fun loginWithSocial(@Body body: HashMap<String,String>): Single<User>

    @POST("login/social/facebook")
    fun loginWithFacebook(@Body body: HashMap<String,String>): Single<User>


    @POST("password/change")
    fun changePassword(@Header("Authorization") token:String, @Body body: HashMap<String,String>): Single<String>

    @POST("update-email")
    fun updateEmail(@Header("Authorization") token:String, @Body body: Map<String,String>): Single<JsonElement>

    /**
     * An overload of updateEmail that posts to a different path and sends no Authorization header.
     */
    @POST("email/send-password")
    fun updateEmail(@Body body: Map<String,String>): Single<JsonElement>

    /**
     * An absolute URL in the annotation overrides the Retrofit base URL for this call only.
     */
    @PUT ("https://api.example/api/user/profile/update")
    fun editProfile(@Header("Authorization") token:String, @Body body: HashMap<String,String>): Single<User>

    /**
     * The caller builds the whole MultipartBody, including its parts and boundary.
     */
    @POST ("profile/image/update")
    fun editAvatar(@Header("Authorization") token:String, @Body body: MultipartBody): Single<String>

    /**
     * The token is nullable, and when it is null the Authorization header is omitted.
     */
    @DELETE("user/delete-user")
    fun deleteAccount(@Header("Authorization") rememberToken: String?): Call<Any>
}
