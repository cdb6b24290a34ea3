/*
 * Groups the welcome, key feature and sale_nu notification content, each nullable so that a
 * missing JSON entry is allowed.
 */
package mobi.belmevex.easygerman.model.remote_config

import com.google.gson.annotations.SerializedName

data class OnboardingNotificationConfig(
    @SerializedName("welcome")
    val welcome: NotifyContent?,
    @SerializedName("key_feature")
    val keyFeature: NotifyContent?,
    @SerializedName("sale_nu")
    val saleNu: NotifyContent?
)
