/*
 * Holds a price, a product id and optional affiliate details, with Gson @SerializedName mapping
 * the snake_case JSON keys to these properties.
 */
package mobi.belmevex.easygerman.model.virtual_bill

import com.google.gson.annotations.SerializedName

data class ActiveAutoRequest(
    @SerializedName("price") val price: Int?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("affiliate") val affiliate: Affiliate?,

    ) {
    /**
     * Every affiliate field is nullable, and the discount is kept as a String rather than a
     * number.
     */
    data class Affiliate(
        @SerializedName("affiliate_code") val affiliateCode: String?,
        @SerializedName("affiliate_discount") val affiliateDiscount: String?,
        @SerializedName("affiliate_package_key") val affiliatePackageKey: String?
    )
}
