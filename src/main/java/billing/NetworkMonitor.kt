/*
 * Wraps a Play Billing client and publishes its results through three LiveData fields.
 * startConnection must run first; once setup succeeds it queries product details and existing
 * purchases, and a failed setup posts its response code to errorState. launchPurchaseFlow opens
 * the store sheet for a chosen plan, and its result arrives in onPurchasesUpdated, which feeds
 * purchaseState or errorState. Every update goes through postValue, so billing callbacks may run
 * off the main thread.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import mobi.belmevex.easygerman.model.billing.BillingType

/**
 * The app's Play Billing connection (one, made by AnalyticsApp): the plans the premium screens
 * sell ([productDetailsState]), purchases ([purchaseState]) and billing errors ([errorState]).
 */
class NetworkMonitor(context: Context) : PurchasesUpdatedListener {
    /**
     * Receives one post per purchased item rather than a list.
     */
    val purchaseState = MutableLiveData<Purchase?>()
    val productDetailsState = MutableLiveData<List<BillingType>>()
    val errorState = MutableLiveData<Int?>()

    /**
     * The monitor itself is the purchase listener, so every outcome of launchPurchaseFlow comes
     * back to onPurchasesUpdated.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    fun startConnection() {
        // When the client is already connected, only product details are queried again, not
        // purchases.
        if (client.isReady) return queryProducts()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return errorState.postValue(result.responseCode)
                queryProducts()
                queryPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProducts() {
        val found = ArrayList<BillingType>()
        // One details query is sent per product type, listing every id of that type. Each OK
        // result is turned into BillingType entries paired with that type.
        PRODUCTS.forEach { (type, ids) ->
            val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) found += list.map { BillingType(type, it) }
            }
        }
        productDetailsState.postValue(found)
    }

    /** Reports each purchase the store holds; with [force] a lost connection is opened again first. */
    fun queryPurchases(force: Boolean = false) {
        // Without a connection, force reconnects through startConnection, and its setup callback
        // runs the purchase query again. Without force, the call does nothing.
        if (!client.isReady) return if (force) startConnection() else Unit
        listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP).forEach { type ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchaseState.postValue(it) }
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, offerToken: String) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // Callers pass an empty string to buy without choosing an offer.
        if (offerToken.isNotEmpty()) params.setOfferToken(offerToken)
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A non-OK code, a user cancel included, goes to errorState and no purchase is posted. An
        // OK result with a null list posts nothing.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return errorState.postValue(result.responseCode)
        purchases?.forEach { purchaseState.postValue(it) }
    }

    companion object {
        /** The plans the premium screens sort by id (PremiumBSDF, DialogOneMonthDF). */
        private val PRODUCTS = mapOf(
            BillingClient.ProductType.SUBS to listOf(
                "com.mobi.eup.easygerman.sub1", "mobi.belmevex.easygerman.sub3", "mobi.belmevex.easygerman.sub12",
                "com.mobi.eup.easygerman.ai.sub1", "com.mobi.eup.easygerman.ai.sub3", "com.mobi.eup.easygerman.ai.sub12",
                "com.mobi.eup.easygerman.plus.sub3", "com.mobi.eup.easygerman.plus.sub12"
            ),
            BillingClient.ProductType.INAPP to listOf("com.mobi.eup.easygerman.removeads", "com.mobi.eup.easygerman.plus")
        )
    }
}
