/*
 * Runs a three-stage automatic discount sequence through WorkManager. scheduleAutoSale enqueues
 * the first AutoSaleWorker, and each run of doWork enqueues the next stage, named by the
 * notification_type input value, until the third stage, which enqueues nothing. Before showing
 * anything, a run checks group membership, premium status, a gift code, a recent new-user sale and
 * a live in-house ad sale fetched over HTTP; any of these ends the run with success. When every
 * check passes, it schedules a flash sale reminder. It then posts an EventBus popup event if the
 * app is in the foreground, or shows a system notification if not.
 */
package mobi.belmevex.easygerman.util.iap.auto_notify

import app.ads.inhouse.AdsInHouse
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import event.EventMessage
import event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifecycle.LifecycleCallbackObserver
import app.goethe.Logger2
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.AutoSaleGroupHelper
import mobi.belmevex.easygerman.util.iap.FlashSaleNotificationWorker
import app.notification.NotificationHelper
import mobi.belmevex.easygerman.util.iap.FlashSaleProvider
import network.HttpClientHolder
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Each instance handles one stage, read from its input data, so this one class serves all three
 * requests in the chain.
 */
class AutoSaleWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Uses the same preferences name as scheduleAutoSale, so both read the same config, premium
     * flags and sale state.
     */
    private val prefs = AppPreferences(context, "eup.mobi.germannews")

    companion object Scheduler {
        // The key written here is the one doWork reads back; a request without it fails at the
        // start of doWork.
        fun buildInputData(notificationType: String): Data {
            return Data.Builder()
                .putString("notification_type", notificationType)
                .build()
        }

        @JvmStatic
        fun scheduleAutoSale(context: Context) {
            val prefs = AppPreferences(context, "eup.mobi.germannews")
            Logger2.log("hcl_notify2", "scheduleNotification: bắt đầu lên lịch auto sale")

            // Both premium flags must be set to skip; a user with only one of them still gets the
            // sequence.
            if (prefs.getUser().isUserPremium && prefs.getUser().isUserPremiumAi) {
                Logger2.log("hcl_notify2", "scheduleNotification skip - user đã premium (isFlying + isPremiumAi)")
                return
            }
            // Once isSaleAutoDone is true, no first stage is enqueued here, so the chain cannot
            // start again from this call.
            if (prefs.isSaleAutoDone) {
                Logger2.log("hcl_notify2", "scheduleNotification skip - isSaleAutoDone=true (đã dùng auto sale)")
                return
            }

            val json = prefs.configSaleLocal!!
            // An empty config is only logged; the guarded block below then does nothing, so no
            // request is enqueued.
            if (json.isEmpty()) Logger2.log("hcl_notify2", "scheduleNotification skip - configSaleLocal empty (chưa có remote config)")
            try {
                if (json.isNotEmpty()) {
                    val config: SaleLocalConfig = Gson().fromJson(json, SaleLocalConfig::class.java)
                    val firstConfig = config.saleAuto.firstSale
                    // For a delaySeconds of 90 this gives 90000 ms, logged as about 1 minute
                    // because toMinutes truncates.
                    val delayMillis = TimeUnit.SECONDS.toMillis(firstConfig.delaySeconds)
                    val delayMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis)
                    Logger2.log("hcl_notify2", "scheduleNotification: enqueue first sale worker, delay=${delayMillis}ms (~${delayMinutes} phút), salePercent=${firstConfig.salePercent}")
                    // The request is added with plain enqueue rather than as unique work, so each
                    // call adds another first-stage request.
                    val request = OneTimeWorkRequestBuilder<AutoSaleWorker>()
                        .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                        .setInputData(buildInputData("sale_auto_first_time"))
                        .build()
                    val workManager = WorkManager.getInstance(context)
                    workManager.enqueue(request)
                }
            } catch (e: Exception) {
                Logger2.log("hcl_notify", "getNotifyContentInActive Error: $e")
            }
        }
    }

    private suspend fun fetchAdsInHouseSale(): Boolean = withContext(Dispatchers.IO) {
        var isSale = false
        try {
            // Only zh-CN, zh-TW, en, ko and vi pass through; any other code becomes en, so fr
            // becomes en, and a null code also gives en.
            val lang = prefs.currentLanguageCode?.let {
                when (it) {
                    "zh-CN", "zh-TW" -> it
                    "en", "ko", "vi" -> it
                    else -> "en"
                }
            } ?: "en"
            // A missing or empty country is sent as vn in the query.
            val country = prefs.country?.lowercase()?: ""
            val url =
                "https://product.example/resapi/ads/adsInhouse?language=$lang&platform=android&project_id=22&country=${country.ifEmpty { "vn" }}"

            Logger2.log("hcl_notify2", "fetchAdsInHouseSale url: $url")

            val request = Request.Builder().url(url).build()
            val client = HttpClientHolder.getClient()
            // The call runs synchronously on the IO dispatcher, wrapped for Firebase performance
            // tracing.
            val response = FirebasePerfOkHttpClient.execute(
                client.newCall(request)
            )

            Logger2.log("hcl_notify2", "fetchAdsInHouseSale response code: ${response.code}")

            // A successful response counts as a sale only when ads.shouldNotify() returns true; a
            // non-successful status returns false, not the cached value.
            if (response.isSuccessful && response.body != null) {
                val body = response.body?.string() ?: "{}"
                val adsInHouse: AdsInHouse? = Gson().fromJson(body, AdsInHouse::class.java)
                if (adsInHouse?.ads?.shouldNotify() == true) {
                    isSale = true
                }
                Logger2.log("hcl_notify2", "fetchAdsInHouseSale startAndroid: ${adsInHouse?.ads?.startTime}, endAndroid: ${adsInHouse?.ads?.endTime}, timeServer: ${adsInHouse?.ads?.serverTime}, isSale: $isSale")
            } else {
                Logger2.log("hcl_notify2", "fetchAdsInHouseSale failed, response not successful")
            }
            response.close()
        } catch (e: Exception) {
            Logger2.log("hcl_notify2", "fetchAdsInHouseSale error: $e -> fallback to cached value: ${prefs.cachedSale}")
            // Only a thrown exception, such as a network or parse failure, falls back to
            // cachedSale.
            isSale = prefs.cachedSale // fallback to cached value if error occurs
        }
        return@withContext isSale
    }

    /**
     * Reads the flash sale title and message and shows them as a notification on the main thread;
     * an empty title shows nothing.
     */
    private suspend fun syncDeviceInfo() {
        withContext(Dispatchers.Main) {
            val notify = NotificationHelper.getInstance(applicationContext)
            val (title, message) = FlashSaleProvider.getNotifyContent(applicationContext)
            if (title.isNotEmpty()) notify.showNewsNotification(title, message, null, null, null)
        }
    }

    override suspend fun doWork(): Result {
        Logger2.log("hcl_notify2", "do work: ${inputData.getString("notification_type")}")
        // A request without a stage type is marked failed and enqueues no further stage.
        val notificationType = inputData.getString("notification_type") ?: return Result.failure()
        // Users outside the group end with success, and because nothing new is enqueued, the chain
        // stops here.
        if (!AutoSaleGroupHelper.isInGroup(prefs)) {
            Logger2.log("hcl_notify2", "auto sale skipped - not in Group_2/3 (activeDays=${prefs.activeDays})")
            return Result.success()
        }
        if (prefs.getUser().isUserPremium && prefs.getUser().isUserPremiumAi) {
            Logger2.log("hcl_notify2", "doWork skip - user đã premium (isFlying + isPremiumAi)")
        }
        if (prefs.getUser().isUserPremium && prefs.getUser().isUserPremiumAi) return Result.success()
        // Zero means unset, so the start time is written only on the first run that reaches this
        // point; later stages keep it.
        val timeStartAutoSale = prefs.timeStartAutoSale
        if (timeStartAutoSale == 0L) {
            prefs.timeStartAutoSale = System.currentTimeMillis()
            Logger2.log("hcl_notify2", "doWork: set timeStartAutoSale=${prefs.timeStartAutoSale} (lần đầu)")
        } else {
            Logger2.log("hcl_notify2", "doWork: timeStartAutoSale đã có = $timeStartAutoSale")
        }
        // Cleared on every run that passes the premium check, before the config and skip checks.
        prefs.setSaleAutoFlag(false)

        val json = prefs.configSaleLocal!!
        if (json.isEmpty()) Logger2.log("hcl_notify2", "doWork skip - configSaleLocal empty")
        if (json.isNotEmpty()) {
            val config: SaleLocalConfig = Gson().fromJson(json, SaleLocalConfig::class.java)
            val sixHoursMillis = TimeUnit.HOURS.toMillis(6L)
            // The next stage is enqueued before the gift code, new-user and ad checks, so the
            // chain goes on even when this stage is skipped; a third-stage run matches neither
            // branch, which ends the chain.
            when (notificationType) {
                "sale_auto_first_time" -> {
                    Logger2.log("hcl_notify2", "run schedule show first sale")
                    val additional = config.saleAuto.secondSale
                    val delaySeconds = additional.secondsSinceLastSaleEnd
                    // For example, a secondsSinceLastSaleEnd of 3600 gives 21600000 + 3600000 =
                    // 25200000 ms, so the second stage runs seven hours after this one.
                    val totalDelayMillis = sixHoursMillis + TimeUnit.SECONDS.toMillis(delaySeconds)

                    val request = OneTimeWorkRequestBuilder<AutoSaleWorker>()
                        .setInitialDelay(totalDelayMillis, TimeUnit.MILLISECONDS)
                        .setInputData(buildInputData("sale_auto_second_time"))
                        .build()

                    WorkManager.getInstance(applicationContext).enqueue(request)
                }
                "sale_auto_second_time" -> {
                    Logger2.log("hcl_notify2", "run schedule show second sale")
                    // The third-stage delay uses thirdSale the same way: six hours plus its
                    // secondsSinceLastSaleEnd.
                    val additional = config.saleAuto.thirdSale
                    val delaySeconds = additional.secondsSinceLastSaleEnd
                    val totalDelayMillis = sixHoursMillis + TimeUnit.SECONDS.toMillis(delaySeconds)

                    val request = OneTimeWorkRequestBuilder<AutoSaleWorker>()
                        .setInitialDelay(totalDelayMillis, TimeUnit.MILLISECONDS)
                        .setInputData(buildInputData("sale_auto_third_time"))
                        .build()

                    WorkManager.getInstance(applicationContext).enqueue(request)
                }
            }
        } else {
            return Result.success()
        }
        // Nếu đang có gift code thì bỏ qua auto sale
        if (!prefs.giftCode.isNullOrEmpty()) {
            Logger2.log("hcl_notify2", "doWork skip - đang có gift code: ${prefs.giftCode}")
            return Result.success()
        }
        // Skips this stage when AutoNotificationNewUserWorker.wasSyncedRecently returns true.
        if (AutoNotificationNewUserWorker.wasSyncedRecently(applicationContext)) {
            Logger2.log("hcl_notify2", "doWork skip - sale NU đang active")
            return Result.success()
        }
        Logger2.log("hcl_notify2", "calling adsInHouse API to check sale...")
        val isAdsSale = fetchAdsInHouseSale()
        Logger2.log("hcl_notify2", "adsInHouse isSale: $isAdsSale")

        // A live in-house sale, or the cached flag after a fetch error, suppresses this stage.
        if (isAdsSale) {
            Logger2.log("hcl_notify2", "adsInHouse sale is active -> skip auto sale")
            return Result.success()
        }
        // The flash sale reminder is scheduled only after every skip check has passed, in both the
        // foreground and the background case.
        FlashSaleNotificationWorker.scheduleFlashSaleReminder(applicationContext)

        Logger2.log("hcl_notify2", "before show popup or noti")
        val isInForeground = LifecycleCallbackObserver.isInForeground

        if (isInForeground) {
            Logger2.log("hcl_notify2", "show popup auto sale in app")
            prefs.setAutoSalePopup(true)
            // Each stage stores its percent, 30, 40 or 50, before posting its event; the else
            // branch covers sale_auto_third_time and any other type.
            when(notificationType) {
                "sale_auto_first_time"-> {
                    Logger2.log("hcl_notify2", "show popup auto sale first time in app")
                    prefs.setAutoSalePopupPercent("30")
                    EventBus.getDefault().post(
                        EventMessage(
                            EventType.SHOW_AUTO_SALE_POPUP_FIRST_SALE
                        )
                    )
                }
                "sale_auto_second_time"-> {
                    Logger2.log("hcl_notify2", "show popup auto sale second time in app")
                    prefs.setAutoSalePopupPercent("40")
                    EventBus.getDefault().post(
                        EventMessage(
                            EventType.SHOW_AUTO_SALE_POPUP_SECOND_SALE
                        )
                    )
                }
                else -> {
                    Logger2.log("hcl_notify2", "show popup auto sale thirst time in app")
                    prefs.setAutoSalePopupPercent("50")
                    EventBus.getDefault().post(
                        EventMessage(
                            EventType.SHOW_AUTO_SALE_POPUP_THIRD_SALE
                        )
                    )
                }
            }
        }else {
            Logger2.log("hcl_notify2", "show noti auto sale")
            // In the background only the notification is shown; the popup flag and percent in
            // preferences stay as they were.
            syncDeviceInfo()
        }
        return Result.success()
    }
}
