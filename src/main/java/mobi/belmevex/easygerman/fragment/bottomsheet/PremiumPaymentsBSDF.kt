/*
 * Shows a reward item in a bottom sheet, lets the user spend diamond points on it, and after a
 * successful exchange reveals a code the user can copy. onViewCreated subscribes to the view
 * model's exchange result, copies the item into plain fields, fills the views from those fields
 * and then wires the buttons. The buy button runs exchangeItem, which checks the stored balance
 * and sends the request. The observer answers a Success by calling onExchangeSuccess, which reuses
 * the balance snapshot taken in exchangeItem and switches the sheet into its exchanged state.
 */
package mobi.belmevex.easygerman.fragment.bottomsheet

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import databinding.PremiumPaymentsBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.RewardViewModel

class PremiumPaymentsBSDF : BaseBottomSheetDF() {

    private var _binding: PremiumPaymentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws at
     * the !!.
     */
    private val binding get() = _binding!!
    private var viewModel: RewardViewModel? = null

    /**
     * Read from the arguments once, on first use. It is null when the key is absent or holds
     * another type, and the fields below then keep their defaults.
     */
    private val item: RewardItemResponse.Item? by lazy {
        getParcelableCompat(arguments, K_REWARD_ITEM, RewardItemResponse.Item::class.java) as? RewardItemResponse.Item
    }

    // Fields loaded from item
    private var productName: String = ""
    private var cost: Int = 0
    private var description: String = ""
    private var imageUrl: String = ""

    companion object {
        private const val K_REWARD_ITEM = "K_REWARD_ITEM"

        /**
         * The item travels in the arguments bundle, so a recreated fragment can still read it.
         */
        fun newInstance(item: RewardItemResponse.Item): PremiumPaymentsBSDF {
            return PremiumPaymentsBSDF().apply {
                arguments = bundleOf(K_REWARD_ITEM to item)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up once the dialog is shown. Its background is cleared so
        // only the inflated layout's own background is visible.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PremiumPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: populateViews reads the fields that loadItemFields sets, so swapping
        // these two calls would show empty values.
        observeViewModel()
        loadItemFields()
        populateViews()
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    /**
     * Set to true once an exchange has succeeded.
     */
    private var exchanged = false

    private fun observeViewModel() {
        viewModel = RewardViewModel.get(this)
        // The observer is tied to the view's lifecycle. Any result that is not Success, whatever
        // its cause, only shows a generic error toast.
        viewModel?.exchangeResult?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    val exchangeResponse = result.value as ExchangeItemsResponse
                    onExchangeSuccess(exchangeResponse)
                }
                else -> {
                    Toast.makeText(requireContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun loadItemFields() {
        if (!isAdded) return
        cost = item?.cost ?: 0
        productName = item?.name ?: ""
        imageUrl = "https://assets.example/storage/${item?.image}"

        // Get localized description
        val lang = userSession.getCurrentLanguageCode() ?: "en"
        // Picks the text for the current language, falling back to English. For example, with lang
        // "de" and only "en" present, the English text is used. With neither present, or with a
        // null map, the description stays empty.
        item?.description?.let { descriptions ->
            description = (descriptions[lang] ?: descriptions["en"])?.toString() ?: ""
        }
    }

    private fun populateViews(): PremiumPaymentsBinding = binding.apply {

        productNameText.text = productName

        Glide.with(requireContext())
            .load(imageUrl)
            .placeholder(R.drawable.user_placeholder)
            .into(imageView)

        // The cost goes into the points_amount template as text, so cost 50 fills the placeholder
        // with "50".
        pointsText.text = String.format(getString(R.string.points_amount), cost.toString())

        messageText.text = description
    }

    private fun bindViews(): PremiumPaymentsBinding = binding.apply {
        btnGoBack.setThrottledClickListener { dismiss() }

        btnBuyWith.setThrottledClickListener { exchangeItem() }

        btnDone.setThrottledClickListener { dismiss() }

        btnCopyCode.expandTouchArea(56)
        btnCopyCode.setThrottledClickListener { copyToClipboard(codeText.text.toString()) }
    }

    /**
     * Snapshot of the balance taken at the last buy attempt; onExchangeSuccess subtracts the cost
     * from this value.
     */
    private var points: Int = 0

    private fun exchangeItem() {
        if (!isAdded) return

        if (exchanged) {
            dismiss()
        }

        // Check if user has enough points
        points = userSession?.getNumberDiamonds() ?: 0
        // For example, 30 points against a cost of 50 shows a toast and sends no request.
        if (points < cost) {
            Toast.makeText(requireContext(), getString(R.string.not_enough_points), Toast.LENGTH_SHORT).show()
            return
        }

        // With no user or no token, the method returns silently and sends nothing.
        val user = userSession?.getUser() ?: return
        val token = user.rememberToken ?: return
        // One unit is requested per tap; an item without an id sends nothing.
        item?.id?.let { itemId ->
            viewModel?.exchangeItems(
                token = token,
                request = ExchangeItemsRequest(id = itemId, quantity = 1)
            )
        }
    }

    private fun onExchangeSuccess(response: ExchangeItemsResponse) {
        // Update local points
        userSession?.setNumberDiamonds(points - cost)

        exchanged = true
        // Show exchanged state
        binding.apply {
            // The exchanged panel and the Done button replace the buy button.
            exchangedLayout.visibility = View.VISIBLE
            btnDone.visibility = View.VISIBLE
            btnBuyWith.visibility = View.GONE

            // Update message text with product name highlighted
            messageText.text = buildHighlightedName()

            // Show the code returned from the API
            codeText.text = response.code ?: ""
        }
    }

    private fun buildHighlightedName(): CharSequence {
        if (!isAdded) return ""

        val messageTemplate = getString(R.string.premium_message)
        val formattedMessage = String.format(messageTemplate, productName)
        val spannable = SpannableString(formattedMessage)

        // Finds where the name landed in the formatted text so that only the name gets styled. For
        // a template like "You got %s" and the name "Pen", the span runs from 8 to 11.
        val nameStart = formattedMessage.indexOf(productName)
        val nameEnd = nameStart + productName.length

        // Colour and bold cover the same range. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge unstyled.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow_100)),
            nameStart, nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            nameStart, nameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun copyToClipboard(text: String) {
        // Returns quietly when the fragment is not attached to an activity.
        activity ?: return
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
