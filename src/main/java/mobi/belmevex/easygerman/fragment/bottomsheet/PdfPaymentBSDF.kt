/*
 * Shows a reward item's name, localized description, coin price and image, and buys it with coins
 * when the user confirms. `onViewCreated` registers the view-model observer, sets `cost`, fills
 * the views and then wires the buttons. `tryExchange` checks the session balance and sends one
 * exchange request, using the `loading` flag to block repeats. The observer clears `loading` on
 * every result. On success it lowers the local balance, publishes the item id and returned link to
 * the parent fragment manager, and closes the sheet.
 */
package mobi.belmevex.easygerman.fragment.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.RewardViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import databinding.PdfPaymentBinding

/**
 * Confirms the purchase of a PDF item with coins.
 *
 * Result key = "result_pdf_purchased"
 *   Bundle: key_item_id (String), key_pdf_link (String)
 */
class PdfPaymentBSDF : BaseBottomSheetDF() {

    companion object {
        /**
         * Stores the item in the arguments under "K_PDF_ITEM", where the lazy `item` reads it
         * back.
         */
        fun create(data: RewardItemResponse.Item) = PdfPaymentBSDF().apply {
            arguments = bundleOf(
                "K_PDF_ITEM" to data
            )
        }
    }

    private var binding: PdfPaymentBinding? = null

    /**
     * Yields null if the arguments are missing or hold another type, so every reader goes through
     * `?.` or a fallback.
     */
    private val item: RewardItemResponse.Item? by lazy {
        getParcelableCompat(arguments, "K_PDF_ITEM", RewardItemResponse.Item::class.java) as? RewardItemResponse.Item
    }

    private var viewModel: RewardViewModel? = null
    /**
     * Set by `loadCost` before `bindContent` formats it; 0 when there is no item.
     */
    private var cost: Int = 0
    private var loading: Boolean = false

    //region :: Binding

    private val requireBinding: PdfPaymentBinding get() = binding!!

    private fun bindViews() = requireBinding.apply {
        btnGoBackPayment.setThrottledClickListener { onCancelClick() }
        btnConfirmExchange.setThrottledClickListener { onConfirmClick() }
    }

    private fun bindContent() = requireBinding.apply {
        val itemName = item?.name.orEmpty()
        val itemImg = "https://api.example/storage/" + item?.image
        val lang = userSession.getCurrentLanguageCode() ?: "en"
        // Descriptions are keyed by language code. For "de" with no "de" entry the "en" text is
        // used, and an empty string if neither exists.
        val desc = item?.description?.let { it[lang] ?: it["en"] }.orEmpty()

        tvItemName.text = itemName
        tvItemDesc.text = desc
        // The format string receives the cost as text, for example "50".
        tvPrice.text = getString(R.string.bottom_sheet_gift_confirm_content).format(cost.toString())

        Glide.with(requireContext())
            .load(itemImg)
            .placeholder(R.drawable.placeholder)
            .into(imgItem)
    }

    //endregion

    //region :: Logic

    private fun loadCost() {
        cost = item?.cost ?: 0
    }

    /**
     * Keeps the flag and the confirm button in step: disabled and half transparent while a request
     * is pending.
     */
    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        requireBinding.btnConfirmExchange.isEnabled = !isLoading
        requireBinding.btnConfirmExchange.alpha = if (isLoading) 0.5f else 1f
    }

    private fun tryExchange() {
        // Ignores taps while a request is pending; only the observer clears the flag.
        if (loading) return
        val session = userSession
        // A missing session counts as 0 diamonds, so any positive cost shows the toast; a cost of
        // 0 always passes this check.
        if ((session?.numberDiamonds ?: 0) < cost) {
            Toast.makeText(
                requireContext(),
                getString(R.string.bottom_sheet_gift_not_enough_coins),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // These early returns exit without touching `loading`, so the button stays enabled and
        // nothing is sent.
        val user = session?.user ?: return
        val token = user.rememberToken ?: return
        val itemId = item?.id ?: return
        val language = session.getCurrentLanguageCode() ?: "en"

        // Set before the request so a fast second tap is rejected at the top.
        setLoading(true)
        viewModel?.exchangeItems(
            token,
            ExchangeItemsRequest(
                id = itemId,
                quantity = 1,
                language = language
            )
        )
    }

    /**
     * Called on a successful exchange response.
     * ExchangeItemsResponse.code is passed on as the PDF link.
     */
    private fun onExchangeSuccess(response: ExchangeItemsResponse) {
        // Returns early if the fragment has detached, because the steps below need
        // `parentFragmentManager` and `requireContext`.
        if (!isAdded) return
        userSession?.let {
            // Lowers the local balance by the price; for example, 120 diamonds and a cost of 50
            // leave 70.
            it.numberDiamonds = it.numberDiamonds - cost
        }

        // Listeners registered for this key on the parent fragment manager receive the item id and
        // link, with empty strings where either is null.
        parentFragmentManager.setFragmentResult(
            "result_pdf_purchased",
            bundleOf(
                "key_item_id" to (item?.id ?: ""),
                "key_pdf_link" to (response.code ?: "")
            )
        )

        Toast.makeText(requireContext(), getString(R.string.pdf_purchased), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun observeViewModel() {
        viewModel = RewardViewModel.get(this)
        // Bound to `viewLifecycleOwner`, so callbacks stop once `onDestroyView` clears the binding
        // that `setLoading` uses.
        viewModel?.exchangeResult?.observe(viewLifecycleOwner) { result ->
            setLoading(false)
            when (result) {
                is ResultWrapper.Success<*> -> {
                    val response = result.value as ExchangeItemsResponse
                    onExchangeSuccess(response)
                }
                else -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.bottom_sheet_gift_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    //endregion

    //region :: Handler

    private fun onCancelClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PDF_PURCHASE_CANCELLED.label)
        dismiss()
    }

    private fun onConfirmClick() {
        AnalyticsTracker.logEvent(
            AnalyticsEvent.PDF_PURCHASE_TAPPED.label,
            AnalyticsParam.ITEM_NAME.label,
            item?.name ?: ""
        )
        tryExchange()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the bottom sheet container exists, and clears its
        // background so only the inflated layout's background is visible.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

            bottomSheet.apply {
                setBackgroundResource(android.R.color.transparent)
            }
        }
        return dialog
    }

    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Held until `onDestroyView`; `requireBinding` throws if it is read outside that span.
        binding = PdfPaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the buttons are wired, so no request can start without
        // a listener for its result.
        observeViewModel()
        // Must run before `bindContent`, which shows the price.
        loadCost()
        bindContent()
        bindViews()
    }
}
