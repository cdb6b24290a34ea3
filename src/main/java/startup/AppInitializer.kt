package startup

import android.content.Context
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationInActiveWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationRetentionWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoSaleWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.NewUserNotificationScheduler
import mobi.belmevex.easygerman.util.iap.auto_notify.PremiumAiExpiredWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.PremiumStandardExpiredWorker
import mobi.belmevex.easygerman.util.app.AppPreferences

/** The last step of AnalyticsApp.onCreate: schedules the app's background notification work. */
object AppInitializer {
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
