/*
 * Shows a bottom sheet for exchanging diamonds for one reward item and, on success, records the
 * new AI turn count. onViewCreated registers the exchange observer, copies the item's fields,
 * fills the views, then wires the buttons; populateViews reads fields that loadItemData sets, so
 * that order matters. A buy tap checks the session's diamond balance and sends a single-unit
 * request through RewardViewModel. The observed result either shows a failure toast or lowers the
 * balance locally, saves the returned AI turns, and swaps the buy button for a done button.
 */
package mobi.belmevex.easygerman.fragment.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.Spanned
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
import app.ui.binding.FragmentAiPaymentsBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.RewardViewModel

class AIPaymentsBSDF : BaseBottomSheetDF() {

    private var binding: FragmentAiPaymentsBinding? = null
    private var viewModel: RewardViewModel? = null

    private var cost = 0
    private var quantity = 0
    /**
     * Diamond count read on each buy tap; showSuccess subtracts cost from this snapshot instead of
     * reading the session again.
     */
    private var balance = 0
    /**
     * Set only by showSuccess and checked at the start of exchangeItem.
     */
    private var purchased = false
    private var userLevel = 0
    /**
     * The argument is parsed on first access and reused by every later getItem call.
     */
    private val itemLazy = lazy { loadItemArgument() }
    private var itemName = ""
    private var itemDescription = ""
    private var imageUrl = ""

    companion object {
        fun newInstance(data: RewardItemResponse.Item) = AIPaymentsBSDF().apply {
            // This key must match the one loadItemArgument reads.
            arguments = bundleOf("K_AI_ITEM" to data)
        }
    }

    /**
     * Throws if used before onCreateView assigns binding.
     */
    private val bindings get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // The sheet background is changed in the show listener, once the dialog's views are set
        // up.
        d.setOnShowListener { di -> makeBackgroundTransparent(d, di) }
        return d
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiPaymentsBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is in place before any buy click can start an exchange.
        observeViewModel()
        loadItemData()
        populateViews()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // If get returns null, no observer is registered and exchangeItem's viewModel call does
        // nothing.
        viewModel = RewardViewModel.get(this)?.also { vm ->
            vm.exchangeResult.observe(viewLifecycleOwner) { handleExchangeResult(it) }
        }
    }

    private fun handleExchangeResult(wrapper: ResultWrapper<*>?) {
        // Any result that is not Success, including null, only shows the failure toast.
        if (wrapper !is ResultWrapper.Success) {
            Toast.makeText(requireContext(), getString(R.string.msg_exchange_item_failure), Toast.LENGTH_SHORT).show()
            return
        }
        // A value of another type becomes null, so diamonds are still deducted but the AI turns
        // stay unchanged.
        showSuccess(wrapper.value as? ExchangeItemsResponse)
    }

    private fun showSuccess(response: ExchangeItemsResponse?) {
        // For example, a balance of 50 with cost 20 stores 30.
        userSession?.setNumberDiamonds(balance - cost)
        response?.aiTurns?.let { userSession?.setAiTurns(it) }

        purchased = true
        bindings.btnDone.visibility = View.VISIBLE
        bindings.btnBuyWith.visibility = View.GONE
        // Shows the confirmation, then a new line with the turn count read after setAiTurns above.
        bindings.tvDescription.text = TextUtils.concat(buildConfirmMessage(), "\n",
            getString(R.string.ai_turns_count, userSession?.getAiTurns() ?: 0))
    }

    private fun populateViews() = bindings.apply {
        tvName.text = itemName
        Glide.with(requireContext()).load(imageUrl).placeholder(mobi.belmevex.easygerman.R.drawable.reward_6).into(imgItem)
        tvCost.text = String.format(getString(R.string.ai_payments_count), cost.toString())
        tvDescription.text = itemDescription
    }

    private fun setupClickListeners() = bindings.apply {
        btnGoBack.setThrottledClickListener {
            closeOnBack()
        }
        btnBuyWith.setThrottledClickListener {
            onBuyClick()
        }
        btnDone.setThrottledClickListener {
            closeOnDone()
        }
    }

    private fun closeOnDone() = dismiss()

    private fun closeOnBack() = dismiss()

    private fun onBuyClick() = exchangeItem()

    private fun buildConfirmMessage(): CharSequence {
        // Returns an empty message when the fragment is detached, because getString and
        // requireContext need a host.
        if (!isAdded) return ""
        val raw = getString(R.string.confirm_exchange_item)
        val text = String.format(raw, itemName)
        val spannable = SpannableString(text)
        // Highlight the item name inside the message
        val start = text.indexOf(itemName)
        // For example, with the text "Exchange Pen?" and the name "Pen", start is 9 and end is 12,
        // so only "Pen" is colored and bolded.
        val end = itemName.length + start
        val color = ContextCompat.getColor(requireContext(), R.color.main)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun getItem() = itemLazy.value

    private fun exchangeItem() {
        if (!isAdded) return

        if (purchased) dismiss()

        // A missing session counts as 0 diamonds, which fails the check below for any positive
        // cost.
        balance = userSession?.getNumberDiamonds() ?: 0
        // A balance exactly equal to cost is allowed.
        if (balance < cost) {
            Toast.makeText(requireContext(), getString(R.string.msg_exchange_not_enough_money), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // A missing token or item id ends the tap silently, with no request and no message.
        val token = userSession?.getUser()?.rememberToken ?: return
        val id = getItem()?.id ?: return
        val request = ExchangeItemsRequest(id = id, quantity = 1)

        viewModel?.exchangeItems(token, request)
    }

    private fun loadItemData() {
        if (!isAdded) return
        // A missing item leaves cost at 0, the name empty and the description unchanged.
        cost = getItem()?.cost ?: 0
        quantity = getItem()?.quantity ?: 0
        itemName = getItem()?.name ?: ""
        imageUrl = "https://api.example/storage/" + getItem()?.image
        val lang = userSession.getCurrentLanguageCode() ?: "en"
        getItem()?.description?.let { map ->
            itemDescription = (map[lang] ?: map["en"])?.toString() ?: ""
        }
        userLevel = userSession?.getLevelGoethe() ?: 0
    }

    /**
     * Returns null if the argument is absent or of another type; callers handle this through
     * getItem()?.
     */
    private fun loadItemArgument() =
        getParcelableCompat(arguments, "K_AI_ITEM", RewardItemResponse.Item::class.java) as? RewardItemResponse.Item

    /**
     * Clears the Material bottom sheet container's background; the DialogInterface parameter only
     * fits the listener's signature.
     */
    private fun makeBackgroundTransparent(dialog: Dialog, @Suppress("UNUSED_PARAMETER") di: DialogInterface) {
        (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout)
            .setBackgroundResource(android.R.color.transparent)
    }
}
