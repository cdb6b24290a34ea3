/*
 * Exposes the in-app billing state held by the application's NetworkMonitor to screens, and
 * forwards purchase, connection and purchase-query calls to it. When the monitor is null, calls do
 * nothing and each getter hands back a fresh LiveData that never gets a value. The sale offer is
 * fetched lazily on the first getSaleOffLiveData call and cached in this view model.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import billing.NetworkMonitor
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.billing.BillingType
import mobi.belmevex.easygerman.model.other.SaleOffObject
import mobi.belmevex.easygerman.util.iap.CheckSaleOff
import mobi.belmevex.easygerman.google.admob.AnalyticsApp

class BillingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once at construction; null when the application is not an AnalyticsApp or holds no
     * monitor.
     */
    private var billing: NetworkMonitor? = (application as? AnalyticsApp)?.networkMonitor

    fun clearPurchaseState() {
        // Setting the value requires the main thread; observers then receive null, meaning no
        // purchase is pending.
        billing?.purchaseState?.value = null
    }

    fun getPurchaseState(): LiveData<Purchase?> {
        return billing?.purchaseState ?: MutableLiveData()
    }

    fun getProductDetailsState(): LiveData<List<BillingType>> {
        return billing?.productDetailsState ?: MutableLiveData()
    }

    fun getErrorState(): LiveData<Int?> {
        return billing?.errorState ?: MutableLiveData()
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, offerIdToken: String) {
        billing?.launchPurchaseFlow(activity, productDetails, offerIdToken)
    }

    fun connect() {
        billing?.startConnection()
    }

    fun refreshPurchases(force: Boolean = false): Unit? {
        return billing?.queryPurchases(force)
    }

    private val saleOff = MutableLiveData<SaleOffObject>()
    private var saleOffRequested = false

    /**
     * The sale offer (util/iap/CheckSaleOff), asked once per view model in the app language.
     * No answer (offline, refused) leaves it without a value.
     */
    fun getSaleOffLiveData(): LiveData<SaleOffObject> {
        if (!saleOffRequested) {
            // The flag is set before the request, so a request that never answers is not retried
            // by later calls.
            saleOffRequested = true
            CheckSaleOff { saleOff.value = it }.execute(preferenceHelper.getCurrentLanguageCode())
        }
        return saleOff
    }

    companion object {
        fun getOrCreate(owner: ViewModelStoreOwner): BillingViewModel {
            return newInstanceSuper(owner, BillingViewModel::class.java)
        }
    }
}
