/*
 * Pairs a type label with the billing library's product details.
 */
package mobi.belmevex.easygerman.model.billing

import com.android.billingclient.api.ProductDetails

class BillingType(val type: String, val productDetails: ProductDetails)
