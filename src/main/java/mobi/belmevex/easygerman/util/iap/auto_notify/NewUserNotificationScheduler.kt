/*
 * Enqueues a one-time WorkManager job for AutoNotificationNewUserWorker with the "sale_vip" input.
 * An "onboarding_scheduled" flag in "app_prefs" ensures the job is enqueued at most once.
 */
package mobi.belmevex.easygerman.util.iap.auto_notify

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.goethe.Logger2
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.util.app.AppPreferences
import java.util.concurrent.TimeUnit

object NewUserNotificationScheduler {

    fun scheduleOnboarding(context: Context) {
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val scheduled = prefs.getBoolean("onboarding_scheduled", false)
        if (scheduled) return

        val appPrefs = AppPreferences(
            context,
            "eup.mobi.germannews"
        )
        val workManager = WorkManager.getInstance(context)

        Logger2.log("hcl_notify", "go schedule")
        // Premium users who have seen onboarding return before the flag is written, so every later
        // call checks them again.
        if (appPrefs.getUser().isUserPremium && appPrefs.hasSeenOnboarding()) return // đã có premium và đã xem onboarding

        val config = RemoteConfigFeatureManager.configNotifySaleLocal
        // If the config or its saleNu entry is null, the delay falls back to 2 * 60 = 120 seconds.
        val delaySeconds = config?.saleNu?.secondsSinceFirstOpen ?: 2 * 60L

        val workRequest = OneTimeWorkRequestBuilder<AutoNotificationNewUserWorker>()
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setInputData(AutoNotificationNewUserWorker.buildInputData("sale_vip"))
            .build()

        workManager.enqueue(workRequest)
        prefs.edit().putBoolean("onboarding_scheduled", true).apply()
    }
}
