/*
 * Gson maps a JSON user record onto nullable fields, so any key absent from the response leaves
 * its field null.
 */
package mobi.belmevex.easygerman.model.userprofile

import com.google.gson.annotations.SerializedName

data class ResponseUpdateProfile(
    @SerializedName("device_id")
    val deviceId: List<String>?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("premium_expired")
    val premiumExpired: Int?,
    @SerializedName("remember_token")
    val rememberToken: String?,
    @SerializedName("username")
    val userName: String?,
    @SerializedName("uuid")
    val uuid: Int?
)
