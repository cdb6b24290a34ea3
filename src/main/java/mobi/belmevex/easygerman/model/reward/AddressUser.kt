/*
 * Gson maps the user address fields from snake_case JSON keys such as "user_id" and "postal_code".
 */
package mobi.belmevex.easygerman.model.reward

import com.google.gson.annotations.SerializedName

/**
 * Defaults for state, userId and postalCode apply only when Kotlin callers omit those arguments.
 */
data class AddressUser(
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nation") val nation: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("state") val state: String? = "",
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("postal_code") val postalCode: Int? = null
)
