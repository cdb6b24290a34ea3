/*
 * Fetches Firebase Remote Config, decodes its JSON values with Gson into process-wide cached
 * fields, and answers display-gating questions from them. fetchAndCacheConfig is the entry point:
 * it applies a 12-hour fetch interval and activates the values, then refreshes or clears the event
 * caches. It then decodes each key, stores some raw JSON in AppPreferences, fills missing core
 * objects through setDefaultConfig, and hands ad settings to AdsConfigApplier. The query methods
 * read the cached fields and fall back to defaults on null, so they can be called before any fetch
 * has finished.
 */
package mobi.belmevex.easygerman.model.news

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import app.goethe.Logger2
import mobi.belmevex.easygerman.model.remote_config.InActiveNotify
import mobi.belmevex.easygerman.model.remote_config.MockExamRankingPopupConfig
import mobi.belmevex.easygerman.model.remote_config.OnboardingNotificationConfig
import mobi.belmevex.easygerman.model.remote_config.RetentionConfig
import mobi.belmevex.easygerman.model.remote_config.SaleNotify
import mobi.belmevex.easygerman.model.remote_config.StudyReminderNotificationConfig
import mobi.belmevex.easygerman.util.app.AdsConfigApplier
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.AutoSaleGroupHelper
import mobi.belmevex.easygerman.util.event.EventConfigRepository
import mobi.belmevex.easygerman.util.iap.auto_notify.SaleLocalConfig
import text.StringUtils

object RemoteConfigFeatureManager {
    /**
     * Within this window, Firebase serves the last fetched values instead of hitting the network
     * again.
     */
    const val MINIMUM_FETCH_INTERVAL_SECONDS = 43200L // 12h
    const val DEFAULT_POPUP_USAGE_SECONDS = 5L

    /**
     * Every field is written only inside this object and stays null until a fetch or
     * setDefaultConfig assigns it.
     */
    var config: ConfigFeatureAppObject? = null
        private set
    var configAdsByGroup: ConfigAdsByGroup? = null
        private set
    /**
     * A value of 0 means unset, and popupUsageGapSeconds then falls back to 5.
     */
    var configPopupUsageSeconds: Long = 0L
        private set
    var newFeaturePopups: List<NewFeaturePopup>? = null
        private set
    var configPopupPremiumImpressionLimit: PopupPremiumImpressionLimitObject? = null
        private set
    var configAi: ConfigAiAndroidObject? = null
        private set
    var configPremiumTab: ConfigPremiumTabObject? = null
        private set
    var configBank: List<ConfigBankObject>? = null
        private set

    var configNotifyRetention: RetentionConfig? = null
        private set


    var configNotifyNewUser: OnboardingNotificationConfig? = null
        private set


    var configNotifySale: SaleNotify? = null
        private set


    var configNotifyInActive: InActiveNotify? = null
        private set


    var configNotifyStudyReminder: StudyReminderNotificationConfig? = null
        private set


    var configNotifySaleLocal: SaleLocalConfig? = null
        private set


    var configMockExamRankingPopup: MockExamRankingPopupConfig? = null
        private set

    var isBottomVoucher = false
        private set

    /**
     * Returns true when both tasks complete without throwing. The Boolean from fetchAndActivate,
     * which says whether new values were activated, is ignored, so an unchanged fetch still counts
     * as success.
     */
    private suspend fun fetchAndActivate(): Boolean {
        return try {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_SECONDS)
                .build()

            // The settings are awaited before the fetch so the interval governs this very fetch.
            val task_updateConfig = Firebase.remoteConfig.setConfigSettingsAsync(settings)
            task_updateConfig.await()

            val task = Firebase.remoteConfig.fetchAndActivate()
            task.await()
            true
        } catch (e: Exception) {
            Log.e("RemoteConfig", "Error fetching config", e)
            false
        }
    }

    private fun isUnderLimit(limit: Int, count: Int): Boolean {
        // A negative limit means unlimited, zero always blocks, and a positive limit allows while
        // count is below it. For example, limit 5 with count 4 gives true, and count 5 gives
        // false.
        return limit < 0 || (limit > 0 && count < limit)
    }

    fun canShowPremiumPopup(isProMax: Boolean, isPremiumAi: Boolean, todayCount: Int, totalCount: Int): Boolean {
        val hasAny = isProMax || isPremiumAi
        // A missing config object falls back to a fresh instance, whose per-group limits may still
        // be null and then resolve to defaultLimit below.
        val cfg = configPopupPremiumImpressionLimit ?: PopupPremiumImpressionLimitObject()
        val defaultLimit = if (hasAny) ImpressionLimit(1, 10) else ImpressionLimit(5, 10)
        val limit = (if (hasAny) cfg.userPremium else cfg.userFree) ?: defaultLimit
        // Both the daily and total caps must pass. For a free user with perDay 5 and todayCount 5,
        // the result is false even when the total count is low.
        return isUnderLimit(limit.perDay, todayCount) && isUnderLimit(limit.total, totalCount)
    }

    /** Gap giữa các popup (giây). Lấy từ Remote Config config_popup_usage_seconds, default 5. */
    fun popupUsageGapSeconds(): Long = configPopupUsageSeconds.takeIf { it > 0 } ?: DEFAULT_POPUP_USAGE_SECONDS

    suspend fun fetchAndCacheConfig(context: Context) {
        try {
            val appPrefs = AppPreferences(context, "eup.mobi.germannews")

            // Runs before the fetch, so it happens even when the fetch fails.
            AutoSaleGroupHelper.initialize(context)
            val activated = fetchAndActivate()

            // Khi fetch fail: xóa cache event config cũ.
            if (!activated) {
                // On failure, the previously cached fields are kept as they were, and only null
                // core objects get defaults. The notification fields stay null on a first launch.
                EventConfigRepository.clearCaches(context)
                setDefaultConfig()
                return
            }

            // Fetch thành công: tải lại config event vào cache.
            EventConfigRepository.refreshConfigs(context)

            // Firebase returns an empty string for a missing key, and Gson turns empty input into
            // null. The null checks further down rely on that.
            val configFeatureAppJson = Firebase.remoteConfig.getString("config_feature_app_android")
            val configAiJson = Firebase.remoteConfig.getString("config_ai_android")
            val notificationActiveUserJson = Firebase.remoteConfig.getString("notification_active_user")
            val notificationNewUserJson = Firebase.remoteConfig.getString("notification_new_user")
            val notificationInActiveUserJson = Firebase.remoteConfig.getString("notification_inactive_user")
            val notificationSaleUserJson = Firebase.remoteConfig.getString("notification_sale_user")
            val configPremiumTabJson = Firebase.remoteConfig.getString("config_premium_tab")
            val notificationDailyJson = Firebase.remoteConfig.getString("notifications_daily")
            val configBankJson = Firebase.remoteConfig.getString("config_bank")
            val configSaleLocalJson = Firebase.remoteConfig.getString("config_sale_local")
            val popupPremiumImpressionLimitJson = Firebase.remoteConfig.getString("popup_premium_impression_limit")
            val configAdsByGroupJson = Firebase.remoteConfig.getString("config_ads_by_group")
            val newFeaturePopupsJson = Firebase.remoteConfig.getString("new_feature_popups")

            // Malformed JSON throws and jumps to the catch block. Fields assigned before the bad
            // key keep their new values, and later fields keep their old ones.
            config = Gson().fromJson(configFeatureAppJson, ConfigFeatureAppObject::class.java)
            configAi = Gson().fromJson(configAiJson, ConfigAiAndroidObject::class.java)
            configNotifyNewUser = Gson().fromJson(
                notificationNewUserJson,
                OnboardingNotificationConfig::class.java
            )
            configNotifyRetention = Gson().fromJson(
                notificationActiveUserJson,
                RetentionConfig::class.java
            )
            configNotifyInActive = Gson().fromJson(
                notificationInActiveUserJson,
                InActiveNotify::class.java
            )
            configNotifySale = Gson().fromJson(notificationSaleUserJson, SaleNotify::class.java)
            configPremiumTab = Gson().fromJson(configPremiumTabJson, ConfigPremiumTabObject::class.java)
            configPopupPremiumImpressionLimit = Gson().fromJson(popupPremiumImpressionLimitJson, PopupPremiumImpressionLimitObject::class.java)
            Logger2.log("premium_popup", "fetchAndCacheConfig: raw popup_premium_impression_limit='$popupPremiumImpressionLimitJson' -> parsed=$configPopupPremiumImpressionLimit")

            // A missing key yields false or 0 here rather than an exception.
            isBottomVoucher = Firebase.remoteConfig.getBoolean("isBottomVoucher")
            configPopupUsageSeconds = Firebase.remoteConfig.getLong("config_popup_usage_seconds")
            Logger2.log("popup_orchestrator", "config_popup_usage_seconds=$configPopupUsageSeconds -> gap dùng: ${popupUsageGapSeconds()}s")
            configNotifyStudyReminder = Gson().fromJson(
                notificationDailyJson,
                StudyReminderNotificationConfig::class.java
            )
            configNotifySaleLocal = Gson().fromJson(
                configSaleLocalJson,
                SaleLocalConfig::class.java
            )
            // A TypeToken is needed because a plain class literal cannot carry the element type of
            // a generic List.
            val bankListType = object : TypeToken<List<ConfigBankObject>>() {}.type
            configBank = Gson().fromJson(configBankJson, bankListType)
            configAdsByGroup = Gson().fromJson(configAdsByGroupJson, ConfigAdsByGroup::class.java)

            val popupsListType = object : TypeToken<List<NewFeaturePopup>>() {}.type
            newFeaturePopups = Gson().fromJson(newFeaturePopupsJson, popupsListType)

            // Raw JSON is saved only when it parsed to a non-null object, so a missing or empty
            // key never overwrites a previously stored copy.
            if (configNotifyNewUser != null)
                appPrefs.saveNotificationNewUser(notificationNewUserJson)

            if (configNotifyInActive != null)
                appPrefs.saveNotificationInActiveUser(notificationInActiveUserJson)

            if (configNotifySale != null)
                appPrefs.saveNotificationSaleUser(notificationSaleUserJson)

            if (configNotifyStudyReminder != null)
                appPrefs.saveNotificationsDaily(notificationDailyJson)

            // After a successful parse this field is never left null. The substituted default
            // object is not persisted.
            if (configNotifySaleLocal == null) {
                configNotifySaleLocal = SaleLocalConfig()
            } else {
                appPrefs.saveConfigSaleLocal(configSaleLocalJson)
            }

            // Fills only the core objects that Gson left null, without touching parsed values.
            setDefaultConfig()
            // Runs after the defaults are set. configAdsByGroup itself may still be null here.
            AdsConfigApplier(context).applyConfig(configAdsByGroup)

            Logger2.log("hcl", "config bank response: $configBank")
            Logger2.log("hcl", "config feature response: $config")
            Logger2.log("hcl", "config AI response: $configAi")
            Logger2.log("hcl", "config noti New user response: $configNotifyNewUser")
            Logger2.log("hcl", "config noti Retention response: $configNotifyRetention")
            Logger2.log("hcl", "config noti InActive response: $configNotifyInActive")
            Logger2.log("hcl", "config noti Sale response: $configNotifySale")
            Logger2.log("hcl", "config noti Study Reminder response: $configNotifyStudyReminder")
        } catch (e: Exception) {
            Log.e("RemoteConfig", "Error fetching config", e)
            // Catches anything thrown above, including Gson syntax errors, and still guarantees
            // non-null core objects.
            setDefaultConfig()
        }
        // Sits outside the try, so it runs after both success and failure and reads whatever
        // values Remote Config currently has active.
        parseMockExamRankingConfig(context)
    }

    /**
     * Parse mock_exam_ranking_popup (Remote Config) vào cache trong bộ nhớ.
     * Khi lỗi hoặc rỗng: null.
     * debugOverride khác rỗng thì được dùng thay cho giá trị remote.
     */
    private fun parseMockExamRankingConfig(context: Context) {
        // Any exception, as well as a blank value, leaves the field null rather than falling back
        // to a default object.
        configMockExamRankingPopup = try {
            val debugOverride = ""
            // With debugOverride blank, this always takes the remote value.
            val json = debugOverride.takeIf { !StringUtils.isBlank(it) }
                ?: Firebase.remoteConfig.getString("mock_exam_ranking_popup")
            if (StringUtils.isBlank(json)) null
            else Gson().fromJson(json, MockExamRankingPopupConfig::class.java)
        } catch (e: Exception) {
            Log.e("RemoteConfig", "Error parsing mock_exam_ranking_popup", e)
            null
        }
        Logger2.log("mer_popup", "fetchAndCacheConfig: mock_exam_ranking_popup (debugOverride=${!StringUtils.isBlank("")}) -> $configMockExamRankingPopup")
    }

    /**
     * Only null fields are replaced, so calling it repeatedly or after a parse keeps the fetched
     * values intact.
     */
    fun setDefaultConfig() {
        if (config == null) config = ConfigFeatureAppObject()
        if (configAi == null) configAi = ConfigAiAndroidObject()
        if (configPremiumTab == null) configPremiumTab = ConfigPremiumTabObject()
        if (configPopupPremiumImpressionLimit == null) configPopupPremiumImpressionLimit = PopupPremiumImpressionLimitObject()
    }

    /** Kiểm tra AI tab có được hiển thị. Nếu đã có premium → luôn trả true. */
    fun isAiTabEnabled(hasAnyPremium: Boolean): Boolean =
        hasAnyPremium || (configPremiumTab?.ai != false)

    /** Kiểm tra Plus tab có được hiển thị. Nếu đã có premium → luôn trả true. */
    fun isPlusTabEnabled(hasAnyPremium: Boolean): Boolean =
        hasAnyPremium || (configPremiumTab?.plus != false)

    /** Kiểm tra VIP tab có được hiển thị. Nếu đã có premium → luôn trả true. */
    fun isVipTabEnabled(hasAnyPremium: Boolean): Boolean =
        hasAnyPremium || (configPremiumTab?.vip != false)

    /** Có ít nhất 1 tab premium hiển thị. */
    fun hasVisiblePremiumTab(isProMax: Boolean, isPremiumAi: Boolean): Boolean {
        // A tab counts only if it is enabled and the user lacks what it sells: VIP needs no
        // ProMax, AI needs no premium AI, and Plus needs neither. For example, with isProMax true
        // and isPremiumAi false, every tab is enabled and the AI tab alone makes the result true.
        // With both flags true, the result is false whatever the config says.
        val hasAny = isProMax || isPremiumAi
        return (isVipTabEnabled(hasAny) && !isProMax) ||
                (isAiTabEnabled(hasAny) && !isPremiumAi) ||
                (isPlusTabEnabled(hasAny) && !hasAny)
    }
}
