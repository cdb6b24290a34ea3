/*
 * Gson model of a user account, where each field maps the JSON key named in its SerializedName
 * annotation.
 */
package mobi.belmevex.easygerman.model.feedback_dictionary

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark keys that may be absent or null; Gson fills fields reflectively, so a
 * missing key can still leave a non-null String such as name or email holding null.
 */
data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("number_diamonds")
    val numberDiamonds: Int,
    @SerializedName("check_diamond")
    val checkDiamond: Int,
    @SerializedName("action")
    val action: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("premium_expired")
    val premiumExpired: Long?,
    @SerializedName("device_id")
    val deviceId: List<String>?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("ai_usage")
    val aiUsage: Int?,
    @SerializedName("premium_ai")
    val premiumAi: String?,
    @SerializedName("country_ai")
    val countryAi: String?
)
