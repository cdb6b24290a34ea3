/*
 * Connects to Google Play Billing, restores and acknowledges purchases, loads discount data from a
 * remote endpoint and queries prices for the matching discounted product ids. Setup runs when the
 * process lifecycle reaches ON_CREATE: a successful connection sets isReady, then restorePurchase
 * runs, and its onDone callback starts querySkuDetails. Results go out through three LiveData
 * fields and EventBus messages. All network and billing calls run on one IO coroutine scope.
 * Confirmed purchases are synced to the user's account through syncPremium.
 */
package mobi.belmevex.easygerman.util.iap

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.base.BaseReactiveFunction
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.other.SaleOffObject
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import event.EventType
import event.EventType.PURCHASE_SUCCESS
import event.EventType.RESTORE_FAILED
import event.EventType.RESTORE_SUCCESS
import event.EventType.USER_PROFILE
import event.EventMessage
import mobi.belmevex.easygerman.util.userprofile.AccountPremiumHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself with the process lifecycle, so one instance holds the single BillingClient and
 * the cached sale data for the app process.
 */
class BillingRepository(private val context: Context) : BaseReactiveFunction, LifecycleObserver {
    /**
     * Posted once per querySkuDetails run with the in-app results followed by the subscription
     * results.
     */
    val skuLiveData = MutableLiveData<List<SkuDetails>>()
    /**
     * Receives the cached sale object when any discount is non-zero, otherwise null.
     */
    val saleObjectLiveData = MutableLiveData<SaleOffObject>()
    /**
     * Posted only after a new purchase is acknowledged with an OK response.
     */
    val purchaseSuccessLiveData = MutableLiveData<Purchase>()

    private val preferenceHelper = PreferenceHelper(context, "eup.mobi.germannews")
    /**
     * Shared by every launch in this class and cancelled in onDestroy, so no work starts after
     * that.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Only the first purchase of an update is passed on, and only when the response is OK and the
     * list is non-null.
     */
    private val purchaseListener =  PurchasesUpdatedListener {result, purchases->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchase(purchases.firstOrNull())
        }
    }

    /**
     * Stays false until setup reports OK; querySkuDetails and restorePurchase silently return
     * until then.
     */
    private var isReady = false
    private var billingClient: BillingClient? = null
    /**
     * Cached after the first successful fetch so later querySkuDetails calls skip the network
     * request; a failed fetch leaves it null, so the next call retries.
     */
    private var saleObject : SaleOffObject?= null

    /**
     * A newly added lifecycle observer is brought up to the owner's current state, so onCreate
     * still runs when the process is already created.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

        if (billingClient != null) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                // Restore runs before the price query, so premium state is settled before prices
                // are published.
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        isReady = true
                        restorePurchase{
                            querySkuDetails()
                        }
                    }
                }
            })
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scope.cancel()
    }

    /**
     * Does nothing when the client was never built; the result arrives later through
     * purchaseListener.
     */
    fun purchase(activity: Activity, skuDetails: SkuDetails) {
        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        billingClient?.launchBillingFlow(activity, purchaseParams)
    }

    /**
     * Grants premium by product family. The lifetime id always syncs, while the subscription ids
     * sync only while purchaseTime plus the fixed window is still in the future. A null purchase
     * ends the call through the elvis return.
     */
    private fun activePremium(productId: String, purchaseTime: Long, packageName: String, purchase: Purchase?){
        if (productId.contains("com.mobi.eup.easygerman.removeads")){
            syncPremium(purchase?:return)
        }
        else if (productId.contains("mobi.belmevex.easygerman.sub3")){
            // subscription valid for about three months after purchase
            if (purchaseTime + 7889231490L > System.currentTimeMillis()){
                syncPremium(purchase?:return)
            }

        }
        else if (productId.contains("mobi.belmevex.easygerman.sub12")){
            // subscription valid for about one year after purchase
            if (purchaseTime + 31556926000L > System.currentTimeMillis()){
                syncPremium(purchase?:return)
            }
        }
    }

    /**
     * Only PURCHASED, unacknowledged purchases are handled; acknowledged or pending ones are
     * ignored here.
     */
    private fun handlePurchase(purchase: Purchase?) {
        if (purchase?.purchaseState == PURCHASED) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                // The acknowledge callback runs on the billing client's thread, which is why the
                // LiveData update uses postValue.
                scope.launch {
                    billingClient?.acknowledgePurchase(params.build()) {
                        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (purchase.skus.isNotEmpty()) {
                                var productId = ""
                                // Picks a canonical id by the first sku that contains a known id.
                                // The lifetime id is checked before the yearly id, and the yearly
                                // id before the three-month id, so "..._sub12_30" resolves to the
                                // yearly id.
                                loop@for (id in purchase.skus){
                                    when {
                                        id.contains("com.mobi.eup.easygerman.removeads") -> {
                                            productId = "com.mobi.eup.easygerman.removeads"
                                            break@loop
                                        }
                                        id.contains("mobi.belmevex.easygerman.sub12") -> {
                                            productId = "mobi.belmevex.easygerman.sub12"
                                            break@loop
                                        }
                                        id.contains("mobi.belmevex.easygerman.sub3") -> {
                                            productId = "mobi.belmevex.easygerman.sub3"
                                            break@loop
                                        }
                                    }
                                }
                                activePremium(
                                    purchase.skus.first(),
                                    purchase.purchaseTime,
                                    productId,
                                    purchase
                                )
                            }
                            // Published even when skus is empty and premium was not synced.
                            purchaseSuccessLiveData.postValue(purchase)
                            EventBus.getDefault().post(EventMessage(PURCHASE_SUCCESS))

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds discounted product ids from the sale data and queries their SkuDetails, in-app first
     * and then subscriptions.
     */
    fun querySkuDetails() {
        if (!isReady) return
        scope.launch {
            if(saleObject == null){
                saleObject = fetchSaleOff()
            }
            val salePackage = saleObject?.salePackage ?: listOf()
            val sale = saleObject?.sale ?: 0

            var percent1year = 0
            var percent3month = 0
            var percentForever = 0
            var displayPercentSale = sale

            // Tier names are matched case-insensitively; unknown tiers still count toward
            // displayPercentSale but give no product suffix.
            salePackage.forEach {
                when(it.premium.lowercase(Locale.getDefault())) {
                    "1_year" -> {
                        percent1year = it.percent
                    }
                    "3_months" -> {
                        percent3month = it.percent
                    }
                    "forever" -> {
                        percentForever = it.percent
                    }
                }

                // displayPercentSale becomes the largest of the overall sale and every package
                // percent. For example, sale 0 with packages of 20 and 40 gives 40, so the sale is
                // published.
                if (it.percent > displayPercentSale) {
                    displayPercentSale = it.percent
                }

            }

            if (displayPercentSale != 0){
                saleObjectLiveData.postValue(saleObject)
                saleObject?.let {
                        EventBus.getDefault().post(it)
                }
            }
            else{
                saleObjectLiveData.postValue(null)
            }

            // A non-zero percent is appended as a suffix. For example, forever 50 queries the
            // lifetime id with "_50" added, while 0 queries the plain id.
            val listviewProduct = mutableListOf("com.mobi.eup.easygerman.removeads${if(percentForever != 0) "_${percentForever}" else ""}")
            val listSubProduct = mutableListOf(
                "mobi.belmevex.easygerman.sub12${if(percent1year != 0) "_${percent1year}" else ""}",
                "mobi.belmevex.easygerman.sub3${if(percent3month != 0) "_${percent3month}" else ""}")
            val paramsViewPro = SkuDetailsParams.newBuilder().setSkusList(listviewProduct)
                .setType(BillingClient.SkuType.INAPP).build()
            val paramsSub = SkuDetailsParams.newBuilder().setSkusList(listSubProduct)
                .setType(BillingClient.SkuType.SUBS).build()

            val mergeList = mutableListOf<SkuDetails>()
            // The subscription query is nested in the in-app callback so that mergeList is filled
            // in a fixed order before it is posted.
            billingClient?.querySkuDetailsAsync(paramsViewPro) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list == null) return@querySkuDetailsAsync
                    mergeList.addAll(list)
                }
                // A failed in-app response still falls through to here, so subscriptions alone can
                // be posted.
                billingClient?.querySkuDetailsAsync(paramsSub) { result1, list1 ->
                    if (result1.responseCode == BillingClient.BillingResponseCode.OK) {
                        list1?.let {
                            mergeList.addAll(it)
                            skuLiveData.postValue(mergeList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Performs a blocking HTTP call, so it must run off the main thread, as it does inside the
     * querySkuDetails coroutine.
     */
    private fun fetchSaleOff(): SaleOffObject? {
        if(preferenceHelper.requestCheckSale) {
            preferenceHelper.checkSale()
        }
        var langURL = preferenceHelper.currentLanguageCode
        // Any language other than these four falls back to "en" in the request.
        if (langURL != "ko" && langURL != "vi" && langURL != "zh-CN" && langURL != "zh-TW") {
            langURL = "en"
        }
        val client = OkHttpClient().newBuilder().build()
        val request: Request = Request.Builder()
            .url("https://api.saleoffers.example/api/sale?version=android&lang=$langURL" )
            .build()

        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful && response.body != null) {
                val obj = Gson().fromJson(response.body?.string() ?: "{}", SaleOffObject::class.java)
                if (!obj?.link.isNullOrEmpty() && !obj.link.contains("http")) {
                    obj.link = "https:" + obj.link
                }
                if(obj.isSale) {
                    // When a sale has only an overall percent, all three tiers receive that
                    // percent. For example, sale 25 yields three packages at 25, so every product
                    // gets the "_25" suffix.
                    if (obj.salePackage.isNullOrEmpty() && obj.sale > 0) {
                        obj.salePackage = listOf(
                            SaleOffObject.SalePackage("3_months", obj.sale.toString()),
                            SaleOffObject.SalePackage("1_year", obj.sale.toString()),
                            SaleOffObject.SalePackage("forever", obj.sale.toString())
                        )
                    }
                } else {
                    preferenceHelper.handleSale(obj)
                }
                return obj
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        // Reached on a non-successful response or on any thrown error, which are all swallowed.
        return null
    }

    /**
     * Checks in-app purchases and then subscriptions. It stops at the first PURCHASED entry,
     * either handing it to handlePurchase when unacknowledged or re-granting premium when
     * acknowledged. When nothing is found, onDone runs only if sendEventBus is false.
     */
    fun restorePurchase(sendEventBus: Boolean = false, onDone: (()-> Unit)? = null) {
        if (!isReady) return
        scope.launch {
            var productId = ""
            for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                // The suspending KTX queryPurchasesAsync is the reason this body runs inside
                // scope.launch.
                val purchasesResult = billingClient?.queryPurchasesAsync(type)
                if (purchasesResult != null) {
                    if (purchasesResult.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (!purchasesResult.purchasesList.isNullOrEmpty()) {
                            for (purchase in purchasesResult.purchasesList) {
                                // Pending or null entries are skipped, and the search continues to
                                // the next entry and type.
                                if (purchase != null && purchase.purchaseState == PURCHASED) {
                                    if (!purchase.isAcknowledged) {
                                        handlePurchase(purchase)
                                    } else {
                                        if (purchase.skus.isNotEmpty()) {
                                            loop@for (it in purchase.skus){
                                                when {
                                                    it.contains("com.mobi.eup.easygerman.removeads") -> {
                                                        productId = "com.mobi.eup.easygerman.removeads"
                                                        break@loop
                                                    }
                                                    it.contains("mobi.belmevex.easygerman.sub12") -> {
                                                        productId = "mobi.belmevex.easygerman.sub12"
                                                        break@loop
                                                    }
                                                    it.contains("mobi.belmevex.easygerman.sub3") -> {
                                                        productId = "mobi.belmevex.easygerman.sub3"
                                                        break@loop
                                                    }
                                                }
                                            }
                                            activePremium(
                                                purchase.skus.first(),
                                                purchase.purchaseTime,
                                                productId,
                                                purchase
                                            )
                                        }
                                    }
                                    // These success events fire as soon as a purchased entry is
                                    // seen, before acknowledgement or the account sync finishes.
                                    if (sendEventBus){
                                        EventBus.getDefault().post(EventMessage(RESTORE_SUCCESS))
                                    }
                                    onDone?.let { it() }
                                    EventBus.getDefault().post(EventMessage(USER_PROFILE))
                                    return@launch
                                }
                            }
                        }
                    }
                }
            }
            // Refreshes the profile only for non-premium users; premium users get no event on this
            // path.
            if (!preferenceHelper.userData.isUserPremium) {
                EventBus.getDefault().post(EventMessage(EventType.USER_PROFILE))
            }
            if (sendEventBus) {
                EventBus.getDefault().post(EventMessage(RESTORE_FAILED))
            }
            else {
                onDone?.let { it() }
            }
        }
    }

    /**
     * Sends the purchase to the account service and stores the returned premium flag and expiry.
     * Nothing is sent without a logged-in remember token.
     */
    private fun syncPremium(purchase: Purchase?){
        if(purchase == null) return
        if (preferenceHelper.userData != null && preferenceHelper.userData.rememberToken != null) {
            val rememberToken = preferenceHelper.userData.rememberToken
            // An empty skus list is sent as an empty product id.
            val productID =  if (purchase.skus.isNotEmpty()) purchase.skus[0] else ""
            AccountPremiumHelper(object : StringCallback {
                override fun execute(response: String) {
                    if (response.isNotEmpty()) {
                        try {
                            // The response is expected as {"data": {"is_premium": …,
                            // "premium_expired": …}}; a missing key or malformed JSON is ignored,
                            // leaving the stored user unchanged.
                            val jsonObject = JSONObject(response)
                            val jsonData = jsonObject.getJSONObject("data")
                            val isPremium = jsonData.getBoolean("is_premium")
                            val premiumExpired = jsonData.getLong("premium_expired")

                            val userData = preferenceHelper.userData
                            userData.isPremium = isPremium
                            userData.premiumExpired = premiumExpired

                            preferenceHelper.userData = userData

                            // Published only after the new premium state has been saved, so
                            // listeners read the updated user data.
                            EventBus.getDefault()
                                .post(AdsHelper(AdsHelper.State.REMOVE_ADS))
                        } catch (e: JSONException) {
                        } catch (e: NullPointerException){
                        }
                    }
                }
            })
                .executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    rememberToken,
                    productID,
                    purchase.purchaseToken
                )
        }
    }
}
