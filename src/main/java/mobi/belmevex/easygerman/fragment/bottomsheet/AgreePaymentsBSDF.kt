/*
 * Shows a bottom sheet where the user picks how many units of a reward item to buy, then hands the
 * choice to RewardPaymentActivity. onViewCreated copies the item's cost, available quantity, name,
 * image and localized description, fills the views, then wires the buttons. The plus and minus
 * buttons change selectedCount between 1 and the item quantity. Plus also refuses any count whose
 * total cost exceeds the session's diamonds, and a warning row explains why. Buy dismisses the
 * sheet and starts the activity with the count, total cost and item as extras.
 */
package mobi.belmevex.easygerman.fragment.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import app.ui.binding.FragmentAgreePaymentsBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.reward.RewardPaymentActivity
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

class AgreePaymentsBSDF : BaseBottomSheetDF() {

    private var binding: FragmentAgreePaymentsBinding? = null
    private var cost = 0
    /**
     * Item quantity, used as the upper bound for selectedCount.
     */
    private var maxQuantity = 0
    private val itemLazy = lazy { loadItemArgument() }
    private var itemName = ""
    private var itemDescription = ""
    private var imageUrl = ""
    /**
     * Starts at 1; decrement never lowers it below 1.
     */
    private var selectedCount = 1

    companion object {
        fun newInstance(data: RewardItemResponse.Item) = AgreePaymentsBSDF().apply {
            arguments = bundleOf("K_REWARD_ITEM" to data)
        }
    }

    private val bindings get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.setOnShowListener { di -> makeBackgroundTransparent(d, di) }
        return d
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgreePaymentsBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItemData()
        populateViews()
        setupClickListeners()
    }

    private fun populateViews() = bindings.apply {
        tvName.text = itemName
        // Shows the available quantity, not the selected count.
        tvQuantity.text = maxQuantity.toString()
        Glide.with(requireContext()).load(imageUrl).placeholder(R.drawable.reward_6).into(imgItem)
        tvCost.text = String.format(getString(R.string.ai_payments_count), cost.toString())
        tvDescription.text = itemDescription

        // Expand touch areas for plus/minus buttons
        tvPlusNumber.expandTouchArea(56)
        tvMinusNumber.expandTouchArea(56)
    }

    private fun setupClickListeners() = bindings.apply {
        // Plus and minus use plain listeners, so every rapid tap is counted.
        tvPlusNumber.setOnClickListener {
            onPlusClick()
        }
        tvMinusNumber.setOnClickListener {
            onMinusClick()
        }
        btnGoBack.setThrottledClickListener {
            closeOnBack()
        }
        btnBuyWith.setThrottledClickListener {
            onBuyClick()
        }
    }

    private fun onPlusClick() = increment()

    private fun onMinusClick() = decrement()

    private fun closeOnBack() = dismiss()

    private fun onBuyClick() = openPayment()

    private fun increment() {
        // At the maximum, the else branch shows the limit message instead.
        if (selectedCount < maxQuantity) {
            // Refuses to grow when even the current selection is unaffordable.
            if (userSession.getNumberDiamonds() < (cost * selectedCount)) {
                showMessage(true, getString(R.string.msg_exchange_not_enough_money))
                return
            }
            // For example, with 50 diamonds and cost 20, going from 2 to 3 needs 60, so the check
            // below warns and returns the count to 2.
            selectedCount++
            if (userSession.getNumberDiamonds() < (cost * selectedCount)) {
                showMessage(true, getString(R.string.msg_exchange_not_enough_money))
                selectedCount--
                return
            }
            // Reached only for an affordable new count; refreshes the number and total and hides
            // any warning.
            updateCountViews()
            showMessage(false)
        } else {
            val msg = getString(R.string.can_t_exchange_more_items)
            showMessage(true, msg)
        }
    }

    private fun decrement() {
        // Below 2 the tap does nothing and any warning stays visible.
        if (selectedCount > 1) {
            selectedCount--
            updateCountViews()
            showMessage(false)
        }
    }

    private fun getItem() = itemLazy.value

    /**
     * Calls that hide the row pass no message, so the text is cleared to an empty string.
     */
    private fun showMessage(show: Boolean, message: String = "") {
        bindings.imgMessage.visibility = if (show) View.VISIBLE else View.GONE
        bindings.tvMessage.visibility = if (show) View.VISIBLE else View.GONE
        bindings.tvMessage.text = message
    }

    private fun updateCountViews() {
        bindings.tvNumber.text = selectedCount.toString()
        // The total is unit cost times count, e.g. 20 × 3 shows 60.
        bindings.tvCost.text = String.format(getString(R.string.ai_payments_count), (cost * selectedCount).toString())
    }

    private fun loadItemData() {
        if (!isAdded) return
        cost = getItem()?.cost ?: 0
        // A missing item gives 0, so every plus tap shows the limit message.
        maxQuantity = getItem()?.quantity ?: 0
        itemName = getItem()?.name ?: ""
        imageUrl = "https://api.example/storage/" + getItem()?.image
        val lang = userSession.getCurrentLanguageCode() ?: "en"
        // Uses the description for the current language, then the English one, then an empty
        // string.
        getItem()?.description?.let { map ->
            itemDescription = (map[lang] ?: map["en"])?.toString() ?: ""
        }
    }

    private fun loadItemArgument() =
        getParcelableCompat(arguments, "K_REWARD_ITEM", RewardItemResponse.Item::class.java) as? RewardItemResponse.Item

    private fun openPayment() {
        // The sheet is dismissed before the activity starts, so it is gone once payment opens.
        dismiss()

        val intent = Intent(requireContext(), RewardPaymentActivity::class.java)
        val bundle = Bundle().apply {
            putInt("K_REWARD_NUMBER", selectedCount)
            // Passes the total for the selected count, not the unit cost.
            putInt("K_REWARD_COST", cost * selectedCount)
            // Because apply is inline, this return leaves openPayment, so a missing item starts no
            // activity.
            putParcelable("K_REWARD_ITEM", getItem() ?: return)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Clears the Material bottom sheet container's background; the DialogInterface parameter only
     * fits the listener's signature.
     */
    private fun makeBackgroundTransparent(dialog: Dialog, @Suppress("UNUSED_PARAMETER") di: DialogInterface) {
        (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout)
            .setBackgroundResource(android.R.color.transparent)
    }
}
