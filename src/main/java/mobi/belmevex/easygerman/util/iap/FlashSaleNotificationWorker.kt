/*
 * Runs a delayed background job that may post a sale reminder notification, either the flash sale
 * or the new-user sale, chosen by the "sale_kind" input. The companion object enqueues the job as
 * unique one-time work with a four-hour delay. doWork then checks stored preferences and the
 * recent-sync state reported by AutoNotificationNewUserWorker before going on. Next it asks
 * fetchSale whether the in-house ads API reports a running sale; if so, nothing is posted. Only
 * when the app is not in the foreground does it load title and text for the chosen kind and show
 * them on the main thread.
 */
package mobi.belmevex.easygerman.util.iap

import android.content.Context
import app.ads.inhouse.AdsInHouse
import app.goethe.Logger2
import app.notification.NotificationHelper
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.iap.auto_notify.AutoNotificationNewUserWorker
import okhttp3.Request
import lifecycle.LifecycleCallbackObserver
import content.NotificationContent
import network.HttpClientHolder
import java.util.concurrent.TimeUnit

class FlashSaleNotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Every return here is success, so a reminder that is skipped is not retried by WorkManager.
     */
    override suspend fun doWork(): Result {
        val prefs = AppPreferences(applicationContext, "eup.mobi.germannews")
        // 'auto' (the flash sale) or 'sale_nu' (the new-user sale).
        val saleKind = inputData.getString("sale_kind") ?: "auto"

        if (prefs.isFlashSaleDismissed() && prefs.isSaleNotificationSent()) return Result.success()
        // Any non-empty stored sale id stops the job before the network is touched.
        if (!prefs.getLastSaleId().isNullOrEmpty()) return Result.success()
        // The two kinds need opposite sync states: the new-user reminder runs only after a recent
        // sync and only if its sale has not been shown, while the flash reminder runs only when
        // there was no recent sync.
        when (saleKind) {
            "sale_nu" -> {
                if (prefs.hasNewUserSaleShown()) return Result.success()
                if (!AutoNotificationNewUserWorker.wasSyncedRecently(applicationContext)) {
                    return Result.success()
                }
            }
            else -> {
                if (AutoNotificationNewUserWorker.wasSyncedRecently(applicationContext)) {
                    return Result.success()
                }
            }
        }

        Logger2.log("hcl_notify", "calling adsInHouse API to check sale (flash)...")

        val isSaleFromApi = fetchSale(prefs)
        Logger2.log("hcl_notify", "adsInHouse isSale (flash): $isSaleFromApi")
        // If the API reports a live sale, the reminder is dropped.
        if (isSaleFromApi) {
            Logger2.log("hcl_notify", "adsInHouse sale is active -> skip flash sale")
            return Result.success()
        }

        // In the foreground nothing is posted, yet the job still ends with success and is not
        // scheduled again.
        if (!LifecycleCallbackObserver.isInForeground) {
            val (title, content) = when (saleKind) {
                "sale_nu" ->
                    NotificationContent.getNewUserContent(applicationContext, "sale_nu")
                else -> {
                    FlashSaleProvider.getNotifyContent(applicationContext)
                }
            }
            // A sale level without text gives an empty pair; nothing is shown for it.
            if (title.isEmpty()) return Result.success()

            // NotificationHelper is used on the main dispatcher, while the rest of doWork stays on
            // the worker's dispatcher.
            withContext(Dispatchers.Main) {
                val notificationHelper = NotificationHelper.getInstance(applicationContext)
                Logger2.log("hcl_noti", "send notification ($saleKind)")
                notificationHelper
                    .showNewsNotification(
                        title,
                        content,
                        null,
                        null,
                        null
                    )
            }
        }

        return Result.success()
    }

    /**
     * Asks the adsInHouse API whether a sale is running; falls back to the stored flag when the
     * request fails.
     */
    private suspend fun fetchSale(prefs: AppPreferences): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            val lang = prefs.getCurrentLanguageCode()
            // Only these four codes are passed through; any other, for example "de", is sent as
            // "en".
            val language = when {
                lang in listOf("ko", "vi", "zh-CN", "zh-TW") -> lang
                else -> "en"
            }
            // A missing country becomes an empty string, and the query then uses "vn" in its
            // place.
            val country = prefs.getCountry()?.lowercase() ?: ""

            val url = buildString {
                append("https://product.example/resapi/ads/adsInhouse?")
                append("language=$language")
                append("&platform=android")
                append("&project_id=22")
                append("&country=${if (country.isEmpty()) "vn" else country}")
            }
            Logger2.log("hcl_notify", "fetchAdsInHouseSale (flash) url: $url")

            val request = Request.Builder()
                .url(url)
                .build()

            val okHttpClient = HttpClientHolder.getClient()
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            // On a non-success status or a missing body, the response is closed and the stored
            // flag from getCachedSale is returned instead.
            if (response.isSuccessful && response.body != null) {
                val body = response.body?.string() ?: "{}"
                val data = Gson().fromJson(body, AdsInHouse::class.java)

                // A null parse result or null ads gives false here, not the cached flag.
                val result = data?.ads?.shouldNotify() == true
                Logger2.log("hcl_notify", "fetchAdsInHouseSale (flash) isSale: $result")
                result
            } else {
                Logger2.log("hcl_notify", "fetchAdsInHouseSale (flash) failed -> fallback: ${prefs.getCachedSale()}")
                response.close()
                prefs.getCachedSale()
            }
        } catch (e: Exception) {
            val fallback = prefs.getCachedSale()
            Logger2.log("hcl_notify", "fetchAdsInHouseSale (flash) error: $e -> fallback: $fallback")
            prefs.getCachedSale()
        }
    }

    companion object {
        /** Schedules the flash-sale reminder 4h from now. */
        fun scheduleFlashSaleReminder(context: Context) {
            enqueueReminder(context, "flash_sale_reminder", "auto")
        }

        /** Schedules the new-user sale reminder 4h from now. */
        @JvmStatic
        fun scheduleNewUserReminder(context: Context) {
            enqueueReminder(context, "sale_nu_reminder", "sale_nu")
        }

        private fun enqueueReminder(context: Context, workName: String, saleKind: String) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(false)
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            // Four hours is 14,400,000 ms.
            val delayMillis = TimeUnit.HOURS.toMillis(4)

            val inputData = Data.Builder().putString("sale_kind", saleKind).build()

            val request = OneTimeWorkRequest.Builder(FlashSaleNotificationWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .addTag(workName)
                .build()

            // REPLACE makes a second call with the same name cancel the pending request, so the
            // four-hour delay restarts from the latest call; the two kinds use different names, so
            // both can be pending at once.
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
