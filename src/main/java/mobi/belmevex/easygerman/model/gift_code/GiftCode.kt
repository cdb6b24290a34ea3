/*
 * Gson-mapped gift code with a day value and a list of vouchers, where every field may be null.
 */
package mobi.belmevex.easygerman.model.gift_code

import com.google.gson.annotations.SerializedName

data class GiftCode(
    @SerializedName("code")
    var code: String?,
    @SerializedName("day")
    val day: Long?,
    @SerializedName("vouchers")
    val packageData: List<Package>?
) {
    /**
     * The JSON key discount fills percent and package_key fills premium, so the Kotlin names
     * differ from the keys.
     */
    data class Package(
        @SerializedName("discount")
        val percent: Int?,
        @SerializedName("package_key")
        val premium: String?
    )
}
