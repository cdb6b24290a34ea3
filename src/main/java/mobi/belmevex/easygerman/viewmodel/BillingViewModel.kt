package mobi.belmevex.easygerman.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import billing.NetworkMonitor
import com.android.billingclient.api.ProductDetails
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.google.admob.AnalyticsApp

class BillingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null when the application is not an AnalyticsApp. Every call below then does nothing.
     */
    private var billing: NetworkMonitor? = (application as? AnalyticsApp)?.networkMonitor

    fun clearPurchaseState() {
        billing?.purchaseState?.value = null
    }

    fun getPurchaseState(): LiveData<*> {
        // Without a monitor, returns a fresh LiveData that never emits, so observers need no null
        // check.
        return billing?.purchaseState ?: MutableLiveData<Unit>()
    }

    fun getProductDetailsState(): LiveData<*> {
        return billing?.productDetailsState ?: MutableLiveData<Unit>()
    }

    fun getErrorState(): LiveData<*> {
        return billing?.errorState ?: MutableLiveData<Unit>()
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, offerIdToken: String) {
        billing?.launchPurchaseFlow(activity, productDetails, offerIdToken)
    }

    fun connect() {
        billing?.startConnection()
    }

    /**
     * Returns null when there is no monitor.
     */
    fun refreshPurchases(force: Boolean = false): Unit? {
        return billing?.queryPurchases(force)
    }

    companion object {
        fun getOrCreate(owner: ViewModelStoreOwner): BillingViewModel {
            return get(owner, BillingViewModel::class.java)
        }
    }
}
