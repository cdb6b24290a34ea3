package content

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import mobi.belmevex.easygerman.model.remote_config.InActiveNotify
import mobi.belmevex.easygerman.model.remote_config.NotifyContent
import mobi.belmevex.easygerman.model.remote_config.OnboardingNotificationConfig
import mobi.belmevex.easygerman.model.remote_config.RetentionConfig
import mobi.belmevex.easygerman.model.remote_config.SaleNotify
import mobi.belmevex.easygerman.util.app.AppPreferences

/**
 * Title and text of the app's own notifications, taken from the notification sets of the remote
 * config (the keys RemoteConfigFeatureManager reads), else from the copy it cached in the
 * preferences. A missing set or entry gives empty texts.
 */
object NotificationContent {
    fun getNewUserContent(context: Context, type: String): Pair<String, String> {
        val config = config("notification_new_user", prefs(context).getNotificationNewUser(), OnboardingNotificationConfig::class.java)
        return when (type) {
            "welcome" -> config?.welcome
            "key_feature" -> config?.keyFeature
            else -> config?.saleNu
        }.texts()
    }

    /** For the 3rd, 7th and 14th day of a streak. */
    fun getRetentionContent(context: Context, streakDay: Int): Pair<String, String> {
        val config = config("notification_active_user", "", RetentionConfig::class.java)
        val notify = when (streakDay) {
            3 -> config?.threeDays
            7 -> config?.sevenDays
            14 -> config?.fourteenDays
            else -> null
        }
        return (notify?.messageTitle ?: "") to (notify?.messageText ?: "")
    }

    /** For 3, 5 and 7 days without opening the app. */
    fun getInactiveContent(context: Context, days: Int): Pair<String, String> {
        val config = config("notification_inactive_user", prefs(context).getNotificationInActiveUser(), InActiveNotify::class.java)
        return when {
            days >= 7 -> config?.sevenDays
            days >= 5 -> config?.fiveDays
            else -> config?.threeDays
        }.texts()
    }

    /** The reminder to renew a premium plan that has just expired. */
    fun getNotificationContent(context: Context): Pair<String, String> {
        val config = config("notification_sale_user", prefs(context).getNotificationSaleUser(), SaleNotify::class.java)
        return config?.oneDayEndPremium.texts()
    }

    private fun prefs(context: Context) = AppPreferences(context, "eup.mobi.germannews")

    private fun <T> config(key: String, cachedJson: String, type: Class<T>): T? {
        val json = Firebase.remoteConfig.getString(key).ifEmpty { cachedJson }
        return runCatching { Gson().fromJson(json, type) }.getOrNull()
    }

    private fun NotifyContent?.texts(): Pair<String, String> =
        (this?.messageTitle ?: "") to (this?.messageText ?: "")
}
