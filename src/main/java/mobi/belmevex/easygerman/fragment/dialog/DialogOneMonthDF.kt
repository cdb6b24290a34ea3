/*
 * Offers a one-month subscription in a dialog. initObservers gets the billing view model and
 * watches its product-details state. When the product list arrives, onProductsLoaded keeps the
 * first subscription product whose id contains the sub1 id, stores its details and shows that
 * product's price. Buy Now launches the purchase with the stored details, then closes the dialog;
 * Later only closes it.
 */
package mobi.belmevex.easygerman.fragment.dialog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import app.ui.binding.ItemInfoBinding
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.model.billing.BillingType
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.BillingViewModel

class DialogOneMonthDF : BaseDialogFragment<ItemInfoBinding>() {

    private var viewModel: BillingViewModel? = null

    private var productDetails: ProductDetails? = null

    companion object {
        fun newInstance(): DialogOneMonthDF {
            return DialogOneMonthDF()
        }
    }

    override fun ItemInfoBinding.initObservers() {
        viewModel = BillingViewModel.getOrCreate(this@DialogOneMonthDF)

        // The fragment itself is the lifecycle owner here. A null emission throws at the !!.
        viewModel?.getProductDetailsState()?.observe(this@DialogOneMonthDF) { productDetails ->
            onProductsLoaded(this, productDetails!!)
        }
        // The store is asked for the plans only once connected; the premium sheet connects the same way.
        viewModel?.connect()
    }

    override fun ItemInfoBinding.initListener() {
        btnBuyNow.setThrottledClickListener { onBuyNowClicked() }
        btnLater.setThrottledClickListener { onLaterClicked() }
    }

    private fun onBuyNowClicked() {
        // When no details have arrived yet, launchBillingFlow returns without doing anything and
        // the dialog simply closes.
        launchBillingFlow()
        dismiss()
    }

    private fun onLaterClicked() {
        dismiss()
    }

    private fun launchBillingFlow() {
        val details = productDetails ?: return
        val offers = details.subscriptionOfferDetails
        if (!offers.isNullOrEmpty()) {
            // Only the first offer's token is used.
            val offerToken = offers[0].offerToken

            viewModel?.launchPurchaseFlow(
                requireActivity(),
                details,
                offerToken
            )
        }
    }

    private fun onProductsLoaded(binding: ItemInfoBinding, products: List<BillingType>) {
        // The match is by substring, so any id containing that text qualifies, and the first match
        // in list order wins.
        val purchaseProduct = products
            .firstOrNull { product ->
                product.type == BillingClient.ProductType.SUBS &&
                        product.productDetails.productId.contains("com.mobi.eup.easygerman.sub1")
            }
        productDetails = purchaseProduct?.productDetails

        productDetails?.subscriptionOfferDetails?.let { offers ->
            if (offers.isNotEmpty()) {
                // The price shown is the first pricing phase of the first offer.
                val price = offers[0].pricingPhases.pricingPhaseList[0].formattedPrice
                binding.fourthLabel.text = price
            }
        }
    }

}
