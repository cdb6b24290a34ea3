/*
 * A background job refreshes the user from the server and saves the result locally. It then posts
 * an expiry notification only when every check passes: the user is not premium, no sale message is
 * stored, the ads-in-house check returns false, and neither of the two later checks returns true.
 * Every path returns Result.success, so WorkManager never retries the job. The companion
 * scheduleExpired enqueues this worker as unique work to run one day after the expiry time, but
 * only when expiry is at most 7 days away.
 */
package mobi.belmevex.easygerman.util.iap.auto_notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.ads.inhouse.AdsInHouse
import com.google.gson.Gson
import content.NotificationContent
import startup.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.goethe.Logger2
import mobi.belmevex.easygerman.util.app.AppPreferences
import app.user.UserProfileService
import app.notification.NotificationHelper
import network.HttpClientHolder
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Worker thông báo khi Premium Standard hết hạn.
 *
 * Logic:
 * - Chỉ nhắc khi Premium không còn hạn
 * - Ưu tiên gọi API adsInhouse để xác nhận sale trước khi gửi
 * - Lịch chạy được tính từ premiumExpired + 1 ngày (xem [ExpiryScheduler])
 */
class PremiumStandardExpiredWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val appPrefs: AppPreferences =
        AppPreferences(context, "eup.mobi.germannews")

    override suspend fun doWork(): Result {
        val userProfileService = UserProfileService()
        // A missing token or email is sent as an empty string instead of failing the call.
        val response = userProfileService.initLoginAsync(
            appPrefs.getUser()?.rememberToken ?: "", appPrefs.getUser().email ?: ""
        )

        if (response.isSuccessful) {
            Logger2.log("hcl_notify_expired", "has response: ${response.errorBody()}")
            // A successful response with no body ends the job without saving anything or
            // notifying.
            val serverUser = response.body() ?: return Result.success()
            // The server user is saved first, so the premium check just below reads the refreshed
            // data, not the cached user.
            appPrefs.saveUser(serverUser)
            appPrefs.setTrialsAiUsed(serverUser.trialsAiUsed ?: 0)
            appPrefs.setTrialNewsIds(serverUser.trialNewsId ?: emptyList())
            appPrefs.setTrialsAnalyticUsed(serverUser.trialsAnalyticUsed ?: 0)
            Logger2.log(
                "hcl_notify_expired",
                "currentTimeMillis: ${System.currentTimeMillis()}"
            )
            Logger2.log("hcl_notify_expired", "premiumAiExpired: ${serverUser.premiumExpired}")

            // Premium còn hạn → không cần nhắc
            if (appPrefs.getUser().isUserPremium) return Result.success()

            // Đang có Sale → không cần nhắc
            val saleMessage = appPrefs.getSaleMessage()
            // A stored, non-empty sale message means a sale is already running, so no reminder is
            // sent.
            if (!saleMessage.isNullOrEmpty()) return Result.success()

            // Gọi API adsInhouse để xác nhận sale
            Logger2.log("hcl_notify_expired", "calling adsInHouse API to check sale (standard expired)...")
            // The fallback inside this check returns the user's premium flag. That flag was false
            // at the check above, so a failed request normally lets the notification go ahead.
            if (checkAdsInHouseSale()) return Result.success()
            if (AutoNotificationNewUserWorker.wasSyncedRecently(this@PremiumStandardExpiredWorker.applicationContext)) return Result.success()
            if (AppInitializer(applicationContext).isSetupComplete) return Result.success()

            Logger2.log("hcl_notify_expired", "send Notify")
            // Reached only when every check above let the notification through.
            sendNotification()

        } else {
            // A failed login response sends nothing, and the job still reports success.
            Logger2.log("hcl_notify_expired", "response error: ${response.errorBody()}")
        }
        return Result.success()
    }

    /**
     * Gọi API adsInhouse để xác nhận có sale đang chạy hay không.
     * Return true  → skip notification (đang có sale).
     * Return false → API thành công, không có sale → gửi notify.
     * Nếu API lỗi  → fallback về isPremium().
     */
    private suspend fun checkAdsInHouseSale(): Boolean {
        // OkHttp's execute() blocks, so the request runs on the IO dispatcher and not on the
        // worker's default context.
        return withContext(Dispatchers.IO) {
            try {
                val language =
                    when (val fullLang = appPrefs.getCurrentLanguageCode()) {
                        "ko", "vi", "zh-CN", "zh-TW" -> fullLang
                        else -> "en"
                    }

                // The country is lowercased, and a null or empty value becomes "vn". For example,
                // "DE" becomes "de".
                val country = appPrefs.getCountry().orEmpty().lowercase().ifEmpty { "vn" }

                val url = "https://backend.example/resapi/ads/adsInhouse?language=$language&platform=android&project_id=22&country=$country"

                Logger2.log(
                    "hcl_notify_expired",
                    "fetchAdsInHouseSale (standard expired) url: $url"
                )

                val response = HttpClientHolder.getClient()
                    .newCall(Request.Builder().url(url).build())
                    .execute()

                if (response.isSuccessful && response.body != null) {
                    val adsInHouse = Gson().fromJson(
                        response.body?.string() ?: "{}",
                        AdsInHouse::class.java
                    )
                    // This is true only when the parsed body has a non-null ads object whose
                    // shouldNotify() returns true. A body of "{}" leaves ads null, which gives
                    // false.
                    val isShow = adsInHouse?.ads?.shouldNotify() == true
                    Logger2.log(
                        "hcl_notify_expired",
                        "fetchAdsInHouseSale (standard expired) isSale: $isShow"
                    )
                    isShow
                } else {
                    Logger2.log(
                        "hcl_notify_expired",
                        "fetchAdsInHouseSale (standard expired) failed -> fallback: ${appPrefs.getUser().isUserPremium}"
                    )
                    // The response is closed explicitly here because this branch never reads its
                    // body.
                    response.close()
                    appPrefs.getUser().isUserPremium
                }
            } catch (e: Exception) {
                Logger2.log("hcl_notify_expired", "fetchAdsInHouseSale (standard expired) error: $e -> fallback: ${appPrefs.getUser().isUserPremium}")
                appPrefs.getUser().isUserPremium
            }
        }
    }

    private fun sendNotification() {
        val content = NotificationContent.getNotificationContent(applicationContext)

        // The send time is recorded and expired notifications are disabled before the notification
        // is shown.
        appPrefs.setLastExpiredNotifyTime(System.currentTimeMillis())
        appPrefs.setExpiredNotifyEnabled(false)

        NotificationHelper.getInstance(applicationContext).showNewsNotification(
            content.first, content.second,
            null, null, null
        )
    }

    /**
     * Lập lịch notification khi Premium Standard hết hạn.
     *
     * - Bỏ qua nếu chưa có premiumExpired hoặc đã hết hạn
     * - Thời điểm: premiumExpired + 1 ngày
     * - Nếu còn hơn 7 ngày nữa mới hết hạn → huỷ lịch nhắc
     */
    companion object ExpiryScheduler {
        @JvmStatic
        fun scheduleExpired(context: Context, premiumExpiredAt: Long) {
            Logger2.log("hcl_expired", "time Expired standard: $premiumExpiredAt")

            // Zero means no expiry is known, so nothing is scheduled or cancelled.
            if (premiumExpiredAt == 0L) return
            val currentTime = System.currentTimeMillis()
            val timeUntilExpiry = premiumExpiredAt - currentTime

            // If the expiry time has already passed, the method returns and leaves any pending
            // unique work untouched.
            if (timeUntilExpiry <= 0) return

            Logger2.log("hcl_expired", "timeUntilExpiry standard: $premiumExpiredAt")

            // If expiry is more than 7 days away, any pending job is cancelled. For example,
            // expiry in 10 days cancels the job, and a later call made within the 7-day window
            // schedules it again.
            if (timeUntilExpiry > TimeUnit.DAYS.toMillis(7)){
                WorkManager.getInstance(context)
                    .cancelUniqueWork("notify_premium_expired_standard")
                return
            }

            // This value is a delay in milliseconds, not a flag. For expiry in 3 days, the delay
            // is 3 + 1 = 4 days, or 345,600,000 ms.
            val isExpired = timeUntilExpiry + TimeUnit.DAYS.toMillis(1)

            Logger2.log("hcl_expired", "isExpired: $isExpired")

            val workRequest = OneTimeWorkRequestBuilder<PremiumStandardExpiredWorker>()
                .setInitialDelay(isExpired, TimeUnit.MILLISECONDS)
                .addTag("notify_premium_expired_standard")
                .build()

            // REPLACE drops any pending job with this name, so only the most recently computed
            // delay stays queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "notify_premium_expired_standard",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
