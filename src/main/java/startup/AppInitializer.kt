package startup

import android.content.Context
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationInActiveWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationRetentionWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoSaleWorker
import mobi.belmevex.easygerman.util.iap.auto_notify.NewUserNotificationScheduler

/** The last step of AnalyticsApp.onCreate: schedules the app's background notification work. */
object AppInitializer {
    fun init(context: Context) {
        NewUserNotificationScheduler.scheduleOnboarding(context)
        AutoNotificationInActiveWorker.schedule(context)
        AutoNotificationRetentionWorker.schedule(context)
        AutoSaleWorker.scheduleAutoSale(context)
    }
}
