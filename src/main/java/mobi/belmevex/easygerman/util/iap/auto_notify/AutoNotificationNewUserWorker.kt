package mobi.belmevex.easygerman.util.iap.auto_notify

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.inhouse.AdsInHouse
import app.goethe.Logger2
import app.notification.NotificationHelper
import content.NotificationContent
import com.google.gson.Gson
import network.HttpClientHolder
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.AutoSaleGroupHelper
import java.util.concurrent.TimeUnit

class AutoNotificationNewUserWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        // 1. Đọc dữ liệu cần thiết
        Logger2.log("hcl_notify", "do work: " + inputData.getString("notification_type"))
        // 1. Lấy notification_type từ InputData
        val type = inputData.getString("notification_type") ?: return Result.failure()

        // 2. Gọi helper lấy nội dung
        val notifyContent = NotificationContent.getNewUserContent(applicationContext, type)
        // doWork waits for the coroutine to finish, but its outcome never changes the Result.
        runBlocking {

            val fcmManager = NotificationHelper.getInstance(applicationContext)
            Logger2.log("hcl_notify2", "checkAndActivateNewUserSale3")
            // Only the sale_vip type moves on to the new-user sale checks. Other types stop here
            // and still return success.
            if (type == "sale_vip") {
                processNewUser(notifyContent, fcmManager)
            }
        }

        return Result.success()
    }

    /**
     * saleNU:
     * - hiện 1 lần
     * - chỉ khi chưa có sale đang show dở (trong khung giờ)
     */
    suspend fun processNewUser(
        notifyContent: Pair<String, String>,
        fcmManager: NotificationHelper,
    ) {
        Logger2.log("hcl_notify2", "checkAndActivateNewUserSale0")
        val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")
        Logger2.log("hcl_notify2", "checkAndActivateNewUserSale")

        // These local checks run before the network call, so the API is only reached when all of
        // them pass.
        if (!AutoSaleGroupHelper.isEligible(prefs)) {
            Logger2.log("hcl_notify2", "sale NU skipped - not in Group_0/1 (activeDays=${prefs.activeDays})")
            return
        }

        // Users who are both premium and subscribed are skipped. Premium alone does not stop the
        // flow.
        if (prefs.getUser().isUserPremium && prefs.getUser().isPremiumDay) {
            Logger2.log("hcl_notify2", "premium account")
            return
        }

        if (prefs.isNewUserSaleDone) {
            Logger2.log("hcl_notify2", "saleNU done")
            return
        }

        // ── Bước 2: Gọi API adsInHouse để kiểm tra có sale đang hoạt động không ─
        // API trả về ads.startTime / endTime + timeServer (server clock).
        Logger2.log("hcl_notify2", "calling adsInHouse API to check sale (new user)...")
        val isSaleActive = fetchAdsInHouseSale(prefs)
        Logger2.log("hcl_notify2", "adsInHouse isSale (new user): $isSaleActive")

        // A running sale takes priority, so the new-user sale is not armed.
        if (isSaleActive) {
            // Có sale đang chạy thật sự → bỏ qua saleNU (không hiển thị notification)
            Logger2.log("hcl_notify2", "adsInHouse sale is active -> skip new user sale")
            return
        }

        // ── Bước 3: Arm saleNU — sẽ được orchestrator hiển thị ──────────────────
        if (prefs.pendingNewUserSale.isNullOrEmpty()) {
            // This only sets the pending flag, and only when no pending sale is stored. The
            // orchestrator reads the flag and shows the sale.
            prefs.setNewUserSalePending(true)
            Logger2.log("hcl_notify2", "sale NU armed (pending) - orchestrator s\u1ebd show")
        }
    }
    /**
     * Gọi API adsInHouse để lấy thông tin sale.
     * Dùng để quyết định có show saleNU hay không.
     *
     * - Response chứa `ads.startTime` / `ads.endTime` + `timeServer`.
     * - Fallback về cached value khi API lỗi.
     *
     * @return true nếu hiện tại có sale đang hoạt động, false nếu không có.
     */
    private suspend fun fetchAdsInHouseSale(prefs: AppPreferences): Boolean = withContext(Dispatchers.IO) {
        // Runs on IO because execute() blocks until the response arrives.
        return@withContext try {
            // Only these language codes are sent as given. Every other value becomes "en".
            val deviceLangVal = prefs.currentLanguageCode.let {
                when (it) {
                    "ko", "vi", "zh-CN", "zh-TW" -> it
                    else -> "en"
                }
            }
            // A null or empty country becomes "vn", and the code is always sent in lowercase.
            val country = prefs.country.orEmpty().lowercase().ifEmpty { "vn" }
            val url =
                "https://api.example/resapi/ads/adsInhouse" +
                        "?language=$deviceLangVal&platform=android&project_id=22&country=$country"

            Logger2.log("hcl_notify2", "fetchAdsInHouseSale (new user) url: $url")

            val request = Request.Builder().url(url).build()
            HttpClientHolder.getClient().newCall(request).execute().use { response ->
            Logger2.log("hcl_notify2", "fetchAdsInHouseSale (new user) response code: ${response.code}")

            val body = response.body
            // A failed status or a missing body returns false without using the cached value.
            if (response.isSuccessful && body != null) {
                val json = body.string()

                val result = Gson().fromJson(json, AdsInHouse::class.java)
                // A null result or null ads counts as no active sale.
                val isSaleActive: Boolean = result?.ads?.shouldNotify() == true
                val ads = result?.ads
                Logger2.log(
                    "hcl_notify2",
                    "fetchAdsInHouseSale (new user) startAndroid: ${ads?.startTime}, endAndroid: ${ads?.endTime}, timeServer: ${ads?.serverTime}, isSale: $isSaleActive"
                )
                isSaleActive
            } else {
                Logger2.log("hcl_notify2", "fetchAdsInHouseSale (new user) failed, response not successful")
                false
            }
            }
        } catch (e: Exception) {
            // Any thrown exception, such as a network or JSON error, returns prefs.cachedSale.
            Logger2.log(
                "hcl_notify2",
                "fetchAdsInHouseSale (new user) error: $e -> fallback to cached value: ${prefs.cachedSale}"
            )
            // Fallback về cached value khi API lỗi
            prefs.cachedSale
        }
    }

    companion object NewUserHelper {

        /** Xây dựng [Data] chứa loại notification */
        fun buildInputData(type: String): Data =
            Data.Builder()
                .putString("notification_type", type)
                .build()

        /**
         * Kiểm tra app đã kiểm tra sale trong vòng 6 giờ chưa.
         * Dùng [AppPreferences.lastSaleCheckTime] (ms) làm timestamp duy nhất.
         */
        fun wasSyncedRecently(context: Context): Boolean {
            val prefs = AppPreferences(context, "eup.mobi.germannews")
            val lastCheckMs = prefs.lastSaleCheckTime
            // 0 means no check has been recorded yet.
            if (lastCheckMs == 0L) return false
            // The window is strict: a check made 5 h ago counts, one made exactly 6 h ago does
            // not.
            return System.currentTimeMillis() - lastCheckMs < TimeUnit.HOURS.toMillis(6)
        }
    }
}
