package startup

import android.content.Context
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationInActiveWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationRetentionWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoSaleWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.NewUserNotificationScheduler
import mobi.belmevex.easygerman.util.iap.auto_notify.PremiumAiExpiredWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.PremiumStandardExpiredWorker
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.google.admob.AnalyticsApp

/**
 * The app's start. [init], the last step of AnalyticsApp.onCreate, schedules the background
 * notification work; an instance tells a worker whether the app has been opened since this
 * process started (not so when the process was started for the worker alone).
 */
class AppInitializer(private val context: Context) {
    /** True once the app came to the foreground after this process started (see AnalyticsApp's observer). */
    val isSetupComplete: Boolean
        get() = AppPreferences(context, "eup.mobi.germannews").getLastOpenedTime() > AnalyticsApp.getStartTime()

    fun isInitialized(): Boolean = isSetupComplete

    companion object {
        fun init(context: Context) {
            NewUserNotificationScheduler.scheduleOnboarding(context)
            AutoNotificationInActiveWorker.schedule(context)
            AutoNotificationRetentionWorker.schedule(context)
            AutoSaleWorker.scheduleAutoSale(context)
            val user = AppPreferences(context, "eup.mobi.germannews").getUser()
            PremiumStandardExpiredWorker.scheduleExpired(context, user.premiumExpired)
            PremiumAiExpiredWorker.enqueueExpiryCheck(context, user.premiumAiExpired)
        }
    }
}
