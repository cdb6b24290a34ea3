/*
 * Shows a single reward item, collects a shipping name, phone, city and address, and submits an
 * exchange request through RewardViewModel. On setup, the item, quantity and cost come from intent
 * extras and fill the header. A saved address is loaded with the user's token, and any non-empty
 * fields it holds pre-fill the form. Each input is re-validated on every edit and again on submit,
 * and a request is sent only when all four pass. When the view model reports success, the locally
 * stored coin balance is reduced, the label is redrawn, and a success dialog finishes the activity
 * when it is closed.
 */
package mobi.belmevex.easygerman.activity.reward

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.widget.Toast
import app.ui.binding.PaymentFormBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.dialog.ExchangeItemSuccessDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.AddressUser
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.RewardViewModel

class RewardPaymentActivity : BaseViewModelActivity<PaymentFormBinding, RewardViewModel>() {

    // State
    private var rewardNumber: Int = 0
    private var rewardCost: Int = 0
    private var item: RewardItemResponse.Item? = null

    override fun createBinding(): PaymentFormBinding {
        return PaymentFormBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<RewardViewModel> {
        return RewardViewModel::class.java
    }

    /**
     * The order matters: the extras set the state that the observers and submitExchange read
     * later, and the address load started here is only seen because observeViewModel runs before
     * any result can arrive.
     */
    override fun initView() {
        readIntentExtras()
        observeViewModel()
        bindTextWatchers()
        bindButtons()
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume so the label follows the preference value, including after the
        // deduction made on a successful exchange.
        refreshCoinBalance()
    }

    // ---------------- setup ----------------

    private fun readIntentExtras() {
        val extras = intent.extras
        rewardNumber = extras?.getInt("K_REWARD_NUMBER", 0) ?: 0
        rewardCost = extras?.getInt("K_REWARD_COST", 0) ?: 0
        item = if (extras != null) {
            // From API 33 onward the typed getParcelable overload is used, and older devices fall
            // back to the untyped deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("K_REWARD_ITEM", RewardItemResponse.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("K_REWARD_ITEM")
            }
        } else {
            null
        }

        // The header is filled only when all three values are present and non-zero; otherwise the
        // labels keep their layout defaults.
        if (item != null && rewardNumber != 0 && rewardCost != 0) {
            getBindingSafety { binding ->
                binding.cardNumberInput.inputType = InputType.TYPE_CLASS_PHONE
                Glide.with(this@RewardPaymentActivity)
                    .load("https://api.example/storage/" + item?.image)
                    .placeholder(R.drawable.ic_gift)
                    .into(binding.cvcIcon)

                // With a quantity of 3 this shows "x 3".
                binding.errorText.text = String.format("%s", "x $rewardNumber")
                binding.hintText.text = item?.name.orEmpty()
                binding.actionText.text = "$rewardCost"
                binding.includedRow.cardTextFirst.text = String.format(
                    getString(R.string.str_voucher_point_value),
                    rewardCost.toString()
                )

                preferenceHelper.user?.name?.let { name ->
                    binding.cvcInput.text = name
                }

                // The description is a language-keyed map: the current language is tried first,
                // then "en", and the text becomes null if neither key exists.
                val lang = preferenceHelper.getCurrentLanguageCode() ?: "en"
                item?.description?.let { desc ->
                    binding.titleText.text = desc[lang] ?: desc["en"]
                }
            }
        }

        // The address load runs even when the header was skipped, but without a stored token no
        // request is made and the form stays empty.
        getViewModelSafety { viewModel ->
            preferenceHelper.user?.rememberToken?.let { token ->
                viewModel.loadAddress(token)
            }
        }
    }

    private fun observeViewModel() {
        getViewModelSafety { viewModel ->
            viewModel.addressResult.observe(this@RewardPaymentActivity) { result ->
                if (result is ResultWrapper.Success<*>) {
                    // The success value is cast directly to AddressUser, and blank or null parts
                    // leave the matching field untouched.
                    val address = result.value as AddressUser
                    getBindingSafety { binding ->
                        if (address.phone?.isNotEmpty() == true) {
                            binding.cardNumberInput.text = address.phone
                        }
                        if (address.city?.isNotEmpty() == true) {
                            binding.expiryInput.text = address.city
                        }
                        if (address.address?.isNotEmpty() == true) {
                            binding.nameInput.text = address.address
                        }
                    }
                }
            }

            viewModel.exchangeResult.observe(this@RewardPaymentActivity) { result ->
                when (result) {
                    is ResultWrapper.Success<*> -> {
                        // The balance is reduced locally only when the stored coins cover the
                        // cost, then the label is redrawn from preferences.
                        if (preferenceHelper.numberDiamonds >= rewardCost) {
                            preferenceHelper.numberDiamonds = preferenceHelper.numberDiamonds - rewardCost
                        }
                        refreshCoinBalance()
                        // Closing the success dialog ends the activity, so the user returns to the
                        // previous screen only after acknowledging the exchange.
                        val dialog = ExchangeItemSuccessDF.newInstance(item?.image, item?.name)
                        dialog.setOnCloseListener { finish() }
                        dialog.show(supportFragmentManager, dialog.tag)
                    }

                    is ResultWrapper.Failure -> {
                        // Failure and NullResponse show the same generic toast and leave the form
                        // open, so the user can submit again.
                        Toast.makeText(this@RewardPaymentActivity, viewModel.getString(R.string.str_something_went_wrong), Toast.LENGTH_SHORT).show()
                    }

                    is ResultWrapper.NullResponse -> {
                        Toast.makeText(this@RewardPaymentActivity, viewModel.getString(R.string.str_something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Each field re-runs its own validator on every change, so error states update live as the
     * user types.
     */
    private fun bindTextWatchers() {
        getBindingSafety { binding ->
            binding.cvcInput.onTextChanged { onNameTextChanged(it) }
            binding.cardNumberInput.onTextChanged { onPhoneTextChanged(it) }
            binding.expiryInput.onTextChanged { onCityTextChanged(it) }
            binding.nameInput.onTextChanged { onAddressTextChanged(it) }
        }
    }

    private fun bindButtons() {
        getBindingSafety { binding ->
            binding.includedRow.cardSecond.setThrottledClickListener(action = { openZaloChat() })
            binding.includedRow.cardFirst.setThrottledClickListener(action = { openPaymentForm() })
            binding.cardIcon.expandTouchArea(56)
            binding.cardIcon.setThrottledClickListener(action = { closeActivity() })
        }
    }

    // ---------------- click actions ----------------

    private fun openPaymentForm() {
        validatePaymentForm()
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * The intent is pinned to one app package, so resolveActivity returns null when that app is
     * absent and a toast asks the user to install it instead of opening another handler.
     */
    private fun openZaloChat() {
        val phoneNumber = "0123456789"
        val zaloIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
        zaloIntent.setPackage("com.zing.zalo")
        if (zaloIntent.resolveActivity(packageManager) != null) {
            startActivity(zaloIntent)
        } else {
            Toast.makeText(this, getString(R.string.str_please_install_zalo), Toast.LENGTH_SHORT).show()
        }
    }

    // ---------------- validation ----------------

    private fun validatePaymentForm() {
        // The field names do not match their contents: cvcInput holds the name, cardNumberInput
        // the phone, expiryInput the city and nameInput the address.
        getBindingSafety { binding ->
            val name = binding.cvcInput.text
            val phone = binding.cardNumberInput.text
            val city = binding.expiryInput.text
            val address = binding.nameInput.text

            // All four results are computed before they are combined, so every invalid field shows
            // its error at once rather than stopping at the first failure.
            val isNameValid = validateName(name)
            val isPhoneValid = validatePhone(phone)
            val isCityValid = validateCity(city)
            val isAddressValid = validateAddress(address)

            if (isNameValid && isPhoneValid && isCityValid && isAddressValid) {
                submitExchange(name, phone, city, address)
            }
        }
    }

    /**
     * Each validator sets its field's valid or error state as a side effect, as well as returning
     * the result.
     */
    private fun validateName(name: String): Boolean {
        return if (name.isNotEmpty()) {
            binding.cvcInput.setValid(true)
            true
        } else {
            binding.cvcInput.setValid(false, getString(R.string.str_name_required))
            false
        }
    }

    private fun validatePhone(phone: String): Boolean {
        // Only the length is checked, so any 10 or more characters pass; a nine-digit entry fails
        // and shows the phone error.
        return if (phone.length >= 10) {
            binding.cardNumberInput.setValid(true)
            true
        } else {
            binding.cardNumberInput.setValid(false, getString(R.string.str_phone_required))
            false
        }
    }

    private fun validateCity(city: String): Boolean {
        // "Bonn", at 4 characters, passes the minimum of 3, while "Ul" fails.
        return if (city.length >= 3) {
            binding.expiryInput.setValid(true)
            true
        } else {
            binding.expiryInput.setValid(false, getString(R.string.str_city_required))
            false
        }
    }

    private fun validateAddress(address: String): Boolean {
        // At least 5 characters are required, so "Main" fails and "Main 1" passes.
        return if (address.length >= 5) {
            binding.nameInput.setValid(true)
            true
        } else {
            binding.nameInput.setValid(false, getString(R.string.str_address_required))
            false
        }
    }

    private fun submitExchange(
        name: String,
        phone: String,
        city: String,
        address: String
    ) {
        // Without a stored token, nothing is sent and no message is shown, so the button appears
        // to do nothing.
        getViewModelSafety { viewModel ->
            preferenceHelper.user?.rememberToken?.let { token ->
                viewModel.exchangeItems(
                    token,
                    ExchangeItemsRequest(
                        id = item?.id ?: "",
                        name = name,
                        quantity = rewardNumber,
                        address = address,
                        city = city,
                        phone = phone
                    )
                )
            }
        }
    }

    // ---------------- text watchers ----------------

    private fun onAddressTextChanged(text: String) {
        validateAddress(text)
    }

    private fun onNameTextChanged(text: String) {
        validateName(text)
    }

    private fun onPhoneTextChanged(text: String) {
        validatePhone(text)
    }

    private fun onCityTextChanged(text: String) {
        validateCity(text)
    }

    // ---------------- coin balance ----------------

    private fun refreshCoinBalance() {
        // The label shows the raw stored count, so it reflects the value after any local deduction
        // made in the exchange observer.
        getBindingSafety { binding ->
            binding.nameLabel.text = "${preferenceHelper.numberDiamonds}"
        }
    }

}
