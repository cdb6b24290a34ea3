/*
 * Holds separate impression limits for free and premium users, read by Gson from snake_case keys.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class PopupPremiumImpressionLimitObject(
    @SerializedName("user_free") val userFree: ImpressionLimit? = ImpressionLimit(5, 10),
    @SerializedName("user_premium") val userPremium: ImpressionLimit? = ImpressionLimit(1, 10)
)
