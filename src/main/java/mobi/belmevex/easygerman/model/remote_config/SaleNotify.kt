/*
 * Gson maps two optional notification contents from JSON keys "renewal_boost" and "remind_salenu".
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class SaleNotify(
    @SerializedName("renewal_boost")
    val oneDayEndPremium: NotifyContent?,
    @SerializedName("remind_salenu")
    val remindSaleNu: NotifyContent?
) {

}
