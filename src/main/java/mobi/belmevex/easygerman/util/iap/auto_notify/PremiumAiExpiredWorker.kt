/*
 * Schedules and runs a one-shot background job that may post a notification after an AI premium
 * subscription has expired. The companion's enqueueExpiryCheck turns an expiry timestamp into a
 * delay and enqueues one unique WorkManager job. When that job runs, doWork refreshes the user
 * profile over the network, saves it to the shared prefs, and then runs a chain of early exits
 * before calling showPremiumExpiredNotification. Each return in doWork is Result.success(), so
 * WorkManager does not retry the job after a normal return.
 */
package mobi.belmevex.easygerman.util.iap.auto_notify

import app.user.UserProfileService
import app.ads.inhouse.AdsInHouse
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.goethe.Logger2
import mobi.belmevex.easygerman.util.app.AppPreferences
import app.notification.NotificationHelper
import network.HttpClientHolder
import okhttp3.Request
import content.NotificationContent
import startup.AppInitializer

class PremiumAiExpiredWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")

    companion object {
        @JvmStatic
        fun enqueueExpiryCheck(context: Context, expiryMillis: Long) {
            Logger2.log("hcl_notify_expired","check Expired: $expiryMillis")
            if (expiryMillis == 0L) return

            val now = System.currentTimeMillis()
            val timeUntilExpiry = expiryMillis - now
            Logger2.log("hcl_notify_expired","timeUntilExpiry: $timeUntilExpiry")
            if (timeUntilExpiry <= 0) return

            val sevenDaysInMillis = TimeUnit.DAYS.toMillis(7)
            Logger2.log("hcl_notify_expired","TimeUnit.DAYS.toMillis(7): ${TimeUnit.DAYS.toMillis(7)}")
            if (timeUntilExpiry > sevenDaysInMillis) {
                WorkManager.getInstance(context).cancelUniqueWork("notify_premium_expired_ai")
            } else {
                val daysInMillis = TimeUnit.DAYS.toMillis(1)
                // The job runs one day after expiry. For example, an expiry 3 days from now gives
                // a delay of 4 days.
                val delayToStart = timeUntilExpiry + daysInMillis
                Logger2.log("hcl_notify_expired","isExpired delay: $delayToStart")
                val workRequest = OneTimeWorkRequestBuilder<PremiumAiExpiredWorker>()
                    .setInitialDelay(delayToStart, TimeUnit.MILLISECONDS)
                    .addTag("notify_premium_expired_ai")
                    .build()

                // REPLACE cancels any pending job with this name, so a new expiry restarts the
                // countdown.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "notify_premium_expired_ai",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }
    }

    /**
     * Returns true when the in-house ads response says a sale should be notified, and doWork then
     * skips the expiry notification. On a failed response or an exception it returns the stored
     * user's isUserPremiumAi instead, so a user still marked premium also suppresses the
     * notification.
     */
    private suspend fun checkAiExpiredSale(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Only these four codes pass through, and a null or any other code becomes "en".
                val language = prefs.currentLanguageCode?.takeIf { it == "ko" || it == "vi" || it == "zh-CN" || it == "zh-TW" } ?: "en"
                // A missing or empty country becomes "vn", and any other value is lowercased; for
                // example, "US" becomes "us".
                val country = (prefs.country ?: "").lowercase(Locale.ROOT).let { if (it.isEmpty()) "vn" else it }
                val url = "https://ads.example/resapi/ads/adsInhouse?language=$language&platform=android&project_id=22&country=$country"
                Logger2.log("hcl_notify_expired","fetchAdsInHouseSale (ai expired) url: $url")
                val request = Request.Builder().url(url).build()
                val response = FirebasePerfOkHttpClient.execute(HttpClientHolder.getClient().newCall(request))
                if (response.isSuccessful && response.body != null) {
                    val gson = Gson()
                    val json = response.body?.string() ?: "{}"
                    val ads = gson.fromJson(json, AdsInHouse::class.java)
                    // A null parse result or a null ads list counts as no sale.
                    val isSale = ads?.ads?.shouldNotify() ?: false
                    Logger2.log("hcl_notify_expired","fetchAdsInHouseSale (ai expired) isSale: $isSale")
                    isSale
                } else {
                    Logger2.log("hcl_notify_expired","fetchAdsInHouseSale (ai expired) failed -> fallback: ${prefs.getUser().isUserPremiumAi}")
                    // Only this branch closes the response explicitly. The success branch reads
                    // the body with string().
                    response.close()
                    prefs.getUser().isUserPremiumAi
                }
            } catch (e: Exception) {
                val fallback = prefs.getUser().isUserPremiumAi
                Logger2.log("hcl_notify_expired","fetchAdsInHouseSale (ai expired) error: $e -> fallback: $fallback")
                prefs.getUser().isUserPremiumAi
            }
        }
    }

    /**
     * Stores the send time and clears the expired flag before posting, using the two parts of the
     * content pair as the notification text.
     */
    private fun showPremiumExpiredNotification() {
        val content = NotificationContent.getNotificationContent(applicationContext)

        prefs.lastNotifyTime = System.currentTimeMillis()
        prefs.setNotifyExpired(false)

        val helper = NotificationHelper.getInstance(applicationContext)
        helper.showNewsNotification(
            content.first,
            content.second,
            null,
            null,
            null
        )
    }

    override suspend fun doWork(): Result {
        val userService = UserProfileService()
        Logger2.log("hcl_notify_expired","doWork: call api init login")
        val response = userService.initLoginAsync(prefs.getUser()?.rememberToken ?: "", prefs.deviceId?: "")
        if (!response.isSuccessful) {
            Logger2.log("hcl_notify_expired","response error: ${response.errorBody()}")
            // A failed login call ends the job with no retry and no notification.
            return Result.success()
        }
        Logger2.log("hcl_notify_expired","has response: ${response.errorBody()}")

        val user = response.body() ?: return Result.success()

        // The profile and trial counters are saved before any suppression check, so they are
        // refreshed even when no notification is shown.
        prefs.saveUser(user)
        prefs.setTrialsAiUsed(user.trialsAiUsed ?: 0)
        prefs.setTrialNewsIds(user.trialNewsId ?: emptyList())
        prefs.setTrialsAnalyticUsed(user.trialsAnalyticUsed?: 0)
        Logger2.log("hcl_notify_expired","currentTimeMillis: ${System.currentTimeMillis()}")
        Logger2.log("hcl_notify_expired","premiumAiExpired: ${user.premiumAiExpired}")

        // Prevents a second notification for the same expiry.
        if (prefs.isNotificationSent()) return Result.success()

        // A stored sale message takes priority and suppresses this notification.
        if(!prefs.saleMessage.isNullOrEmpty())
            return Result.success()

        Logger2.log("hcl_notify_expired","calling adsInHouse API to check sale (ai expired)...")
        val shouldShow = checkAiExpiredSale()
        if (shouldShow) return Result.success()

        // A recent sync or an initialized app are two more conditions that suppress the
        // notification.
        if (AutoNotificationNewUserWorker.wasSyncedRecently(applicationContext)) return Result.success()
        val initialized = AppInitializer(applicationContext).isInitialized()
        if (initialized) return Result.success()

        Logger2.log("hcl_notify_expired","send Notify")
        showPremiumExpiredNotification()
        return Result.success()
    }
}
