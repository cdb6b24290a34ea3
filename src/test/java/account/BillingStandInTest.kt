package account

import android.app.Activity
import android.os.Looper
import billing.NetworkMonitor
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The premium sheet's billing (NetworkMonitor on the Play Billing stand-in): every plan the app asks
 * for is offered with a price, a purchase ends cancelled and unpaid, and the store holds no purchase.
 */
@RunWith(RobolectricTestRunner::class)
class BillingStandInTest {
    @Test
    fun thePlansAreOfferedAndAPurchaseStaysUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = NetworkMonitor(activity.application)
        billing.startConnection()
        shadowOf(Looper.getMainLooper()).idle()

        val plans = billing.productDetailsState.value!!
        assertEquals(10, plans.size)
        val subs = plans.filter { it.type == BillingClient.ProductType.SUBS }
        assertEquals(8, subs.size)
        assertTrue(plans.any { it.productDetails.productId == "mobi.belmevex.easygerman.sub12" })
        subs.forEach { plan ->
            val phase = plan.productDetails.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first()
            assertTrue("${plan.productDetails.productId} has a price", phase.priceAmountMicros > 0)
        }
        plans.filter { it.type == BillingClient.ProductType.INAPP }.forEach {
            assertTrue(it.productDetails.oneTimePurchaseOfferDetails!!.priceAmountMicros > 0)
        }

        val lifetime = plans.first { it.productDetails.productId == "com.mobi.eup.easygerman.plus" }.productDetails
        billing.launchPurchaseFlow(activity, lifetime, "")
        val sub12 = subs.first { it.productDetails.productId == "mobi.belmevex.easygerman.sub12" }.productDetails
        billing.launchPurchaseFlow(activity, sub12, sub12.subscriptionOfferDetails!!.first().offerToken)
        billing.queryPurchases(force = true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, billing.errorState.value)
        assertNull(billing.purchaseState.value)
    }
}
