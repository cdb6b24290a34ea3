/*
 * Shows a bottom sheet with bank-transfer details for buying a premium package, and lets the user
 * copy the details, save the QR image or reach support. newInstance packs the prices, sale values,
 * currency and guest flag into the arguments, which the lazy fields read back. onViewCreated calls
 * initViews, which picks the first package for the tab type, creates the view model, requests a
 * transfer bill and then builds the tabs and listeners. Choosing a tab rewrites the shared fields
 * price, packageName, packageKey, giftCode and percent, and requestActivation sends them again.
 * Guests never reach the server; they see the first bank entry from remote config.
 */
package mobi.belmevex.easygerman.fragment

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import app.goethe.Logger2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.vungle.ads.internal.util.ThreadUtil

import app.ui.binding.ScreenTabsBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import network.HttpClientHolder

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.PremiumTab
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.gift_code.GiftCode
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import mobi.belmevex.easygerman.model.virtual_bill.VirtualBill
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import mobi.belmevex.easygerman.viewmodel.ActiveAccViewModel

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

import mobi.belmevex.easygerman.util.app.ViewAnimator

class InstructActiveAccBSDF : BaseBottomSheetDF() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: ScreenTabsBinding? = null
    /**
     * Throws if read while _binding is null, so callbacks that may run after onDestroyView must
     * check _binding or isAdded first.
     */
    private val binding get() = _binding!!
    /**
     * Set in initViews; it stays null until then, so viewModel?. calls made earlier do nothing.
     */
    private var viewModel: ActiveAccViewModel? = null

    /**
     * Each argument is read on its first access, so the fragment's arguments must be set before
     * then; a missing key gives the default shown, and the AI tab is chosen only when "type_tab"
     * matches PremiumTab.AI_TAB.value.
     */
    private val tabType: String by lazy { arguments?.getString("type_tab") ?: PremiumTab.PLUS_TAB.value }
    private val price1Month: String by lazy { arguments?.getString("1_month") ?: "" }
    private val price3Months: String by lazy { arguments?.getString("3_months") ?: "" }
    private val price12Months: String by lazy { arguments?.getString("12_months") ?: "" }
    private val priceForever: String by lazy { arguments?.getString("forever") ?: "" }
    /**
     * Bundle.getInt already returns 0 for a missing key, and 0 means no sale suffix in applyPrice.
     */
    private val sale1Months: Int by lazy { arguments?.getInt("sale_1_months") ?: 0 }
    private val sale3Months: Int by lazy { arguments?.getInt("sale_3_months") ?: 0 }
    private val sale12Months: Int by lazy { arguments?.getInt("sale_12_months") ?: 0 }
    private val salePremium: Int by lazy { arguments?.getInt("sale_premium") ?: 0 }
    private val currency: String by lazy { arguments?.getString("currency") ?: "" }
    private val isGuest: Boolean by lazy { arguments?.getBoolean("is_guest") ?: false }

    /**
     * Amount sent in the activation request; it keeps this start value until applyPrice parses a
     * price string.
     */
    private var price = 540000
    /**
     * Product id sent with the activation, rewritten by applyPrice with an optional sale suffix.
     */
    private var packageName = "com.eup.eg.ra_50"
    private val qrFileName = "image_qr.jpg"
    /**
     * URL of the QR image most recently shown; downloadQrImage does nothing while it is empty.
     */
    private var qrUrl = ""
    /**
     * giftCode and percent are filled by checkGiftCode and turn into an Affiliate in
     * requestActivation whenever giftCode is not empty.
     */
    private var giftCode = ""
    private var percent = ""
    /**
     * Package key of the current tab, sent as part of the affiliate data.
     */
    private var packageKey = ""

    companion object {
        /**
         * Builds the sheet with its arguments in one Bundle; the keys must match the ones the lazy
         * fields read.
         */
        fun newInstance(
            tabPre: String,
            price1Months: String,
            price3Months: String,
            price12Months: String,
            priceForeverMonths: String,
            sale1Months: Int,
            sale3Months: Int,
            sale12Months: Int,
            salePremium: Int,
            currency: String,
            isGuest: Boolean
        ): InstructActiveAccBSDF {
            val args = bundleOf(
                "type_tab" to tabPre,
                "1_month" to price1Months,
                "3_months" to price3Months,
                "12_months" to price12Months,
                "forever" to priceForeverMonths,
                "sale_1_months" to sale1Months,
                "sale_3_months" to sale3Months,
                "sale_12_months" to sale12Months,
                "sale_premium" to salePremium,
                "currency" to currency,
                "is_guest" to isGuest
            )
            // The arguments are set before the fragment is attached, which is what the lazy fields
            // rely on.
            return InstructActiveAccBSDF().apply { arguments = args }
        }
    }

    private fun updatePriceText() {
        // The AI tab starts on its 12-month package; the others fall back to the 12-month price
        // when no forever price was passed.
        if (priceForever.isEmpty() || tabType == PremiumTab.AI_TAB.value) {
            // Text for the price line shown when the sheet opens; setupClickListeners may replace
            // it with "---" right after.
            binding.textThird.text = "$price12Months $currency (đã giảm 10%)"
        } else {
            binding.textThird.text = "$priceForever $currency (đã giảm 10%)"
        }
    }

    private fun initViews() {
        // Returns early when the view has already been destroyed, since every step below touches
        // the binding.
        if (_binding == null) return
        // Chooses the package that matches the first tab addTabs will create, because that first
        // tab is selected before the listener exists and so never reaches onTabSelected.
        when (tabType) {
            PremiumTab.STANDARD_TAB.value -> {
                applyPrice(priceForever, "com.mobi.eup.easygerman.removeads", sale = salePremium)
                // Runs before the view model is created below, so on this pass only giftCode and
                // percent are set and sendGiftCode is not called.
                checkGiftCode("preforevermonths")
                packageKey = "preforevermonths"
            }

            PremiumTab.AI_TAB.value -> {
                applyPrice(price12Months, "com.mobi.eup.easygerman.ai.sub12", sale = sale12Months)
                checkGiftCode("pre12months_AI")
                packageKey = "pre12months_AI"
            }

            else -> {
                applyPrice(priceForever, "com.mobi.eup.easygerman.plus", sale = salePremium)
                checkGiftCode("preforevermonths_plus")
                packageKey = "preforevermonths_plus"
            }
        }

        // Created directly, so each call of initViews builds a new view model and a new
        // observation.
        viewModel = ActiveAccViewModel()
        viewModel?.responseVirtualBill?.observe(
            viewLifecycleOwner,
            Observer {
                // Only successful results update the screen; any other ResultWrapper value is
                // ignored.
                if (it is ResultWrapper.Success) {
                    showVirtualBill(it.value)
                }
            }
        )
        // Sends the first request, using the package chosen above; for guests it fills the bank
        // fields from remote config instead.
        requestActivation()

        setupDialogBehavior()
        updatePriceText()
        // Tabs are added before setupTabListener attaches its listener, so the automatic selection
        // of the first tab fires no callback.
        addTabs()
        setupTabListener()
        setupClickListeners()
    }

    /**
     * Adds the tab titles for the current tab type; their order must match the positions handled
     * in setupTabListener.
     */
    private fun addTabs() {
        val binding = binding
        if (this.tabType == PremiumTab.STANDARD_TAB.value) {
            val itemsStandard = listOf(
                Pair(getString(R.string.forever), "forever"),
                Pair(getString(R.string.oneYear), "oneYear")
            )
            itemsStandard.forEach { (title, _) ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = title })
            }

            // The third standard tab is labelled for one month for premium users and with another
            // label otherwise; onTabSelected splits position 2 on the same premium check.
            binding.tabLayout.addTab(
                if (userSession?.getUser()?.isUserPremium() == true) {
                    binding.tabLayout.newTab()
                        .apply { text = getString(R.string.oneMonth) }
                } else {
                    binding.tabLayout.newTab()
                        .apply { text = getString(R.string.instructActiveAcc3) }
                }
            )
        } else if (this.tabType == PremiumTab.AI_TAB.value) {
            val itemsAI = listOf(
                Pair(getString(R.string.oneYear), "oneYear"),
                Pair(getString(R.string.threeMonths), "threeMonths"),
                Pair(getString(R.string.oneMonth), "oneMonth")
            )
            itemsAI.forEach { (title, _) ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = title })
            }
        } else {
            val items = listOf(
                Pair(getString(R.string.forever), "forever"),
                Pair(getString(R.string.oneYear), "oneYear"),
                Pair(getString(R.string.threeMonths), "threeMonths")
            )

            items.forEach { (title, _) ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = title })
            }
        }
    }


    /**
     * Without activity, context or userSession no listener is attached, and changing tabs then
     * leaves the package as chosen in initViews.
     */
    private fun setupTabListener() {
        if (activity == null || context == null || userSession == null) return

        val binding = binding

        // For each selected position it checks the gift code for that package, sets packageKey,
        // rewrites packageName and price, updates the price text, and then requests a new bill.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tabType == PremiumTab.STANDARD_TAB.value) {
                    when (tab?.position) {
                        0 -> {
                            checkGiftCode("preforevermonths")
                            packageKey = "preforevermonths"
                            applyPrice(
                                priceForever,
                                "com.mobi.eup.easygerman.removeads",
                                sale = salePremium
                            )
                            binding.textThird.text =
                                "$priceForever $currency (đã giảm 10%)"
                            // The price text becomes "---" whenever one of the listed price
                            // arguments is the string "0".
                            if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        1 -> {
                            checkGiftCode("pre12months")
                            packageKey = "pre12months"
                            applyPrice(
                                price12Months,
                                "mobi.belmevex.easygerman.sub12",
                                sale = sale12Months
                            )
                            binding.textThird.text =
                                "$price12Months $currency (đã giảm 10%)"
                            if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        2 -> {
                            // Same premium check as addTabs, so premium users get the one-month
                            // package here and others the three-month package.
                            if (userSession?.getUser()?.isUserPremium() == true) {
                                checkGiftCode("pre1months")
                                packageKey = "pre1months"
                                applyPrice(
                                    price1Month,
                                    "com.mobi.eup.easygerman.sub1",
                                    sale = sale1Months
                                )
                                binding.textThird.text =
                                    "$price1Month $currency (đã giảm 10%)"
                                // This branch checks the one-month price in place of the
                                // three-month price.
                                if (priceForever == "0" || price12Months == "0" || price1Month == "0") {
                                    binding.textThird.text = "---"
                                }
                            } else {
                                checkGiftCode("pre3months")
                                packageKey = "pre3months"
                                applyPrice(
                                    price3Months,
                                    "mobi.belmevex.easygerman.sub3",
                                    sale = sale3Months
                                )
                                binding.textThird.text =
                                    "$price3Months $currency (đã giảm 10%)"
                                if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                    binding.textThird.text = "---"
                                }
                            }
                        }

                        else -> {
                        }
                    }
                } else if (tabType == PremiumTab.AI_TAB.value) {
                    when (tab?.position) {
                        0 -> {
                            checkGiftCode("pre12months_AI")
                            packageKey = "pre12months_AI"
                            // Each AI tab logs the same analytics event with empty extra values.
                            AnalyticsTracker.logEvent(AnalyticsEvent.PREMIUM_BANK_PACKAGE_AI_CLICK.label, "", "")
                            Logger2.log("dev_transfer", "data: $price12Months")
                            applyPrice(
                                price12Months,
                                "com.mobi.eup.easygerman.ai.sub12",
                                sale = sale12Months
                            )
                            binding.textThird.text =
                                "$price12Months $currency (đã giảm 10%)"
                            // The AI branches check the 12-month, 3-month and 1-month prices, not
                            // the forever price.
                            if (price12Months == "0" || price3Months == "0" || price1Month == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        1 -> {
                            checkGiftCode("pre3months_AI")
                            packageKey = "pre3months_AI"
                            AnalyticsTracker.logEvent(AnalyticsEvent.PREMIUM_BANK_PACKAGE_AI_CLICK.label, "", "")
                            applyPrice(
                                price3Months,
                                "com.mobi.eup.easygerman.ai.sub3",
                                sale = sale3Months
                            )
                            binding.textThird.text =
                                "$price3Months $currency (đã giảm 10%)"
                            if (price12Months == "0" || price3Months == "0" || price1Month == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        2 -> {
                            checkGiftCode("pre1months_AI")
                            packageKey = "pre1months_AI"
                            AnalyticsTracker.logEvent(AnalyticsEvent.PREMIUM_BANK_PACKAGE_AI_CLICK.label, "", "")
                            applyPrice(
                                price1Month,
                                "com.mobi.eup.easygerman.ai.sub1",
                                sale = sale1Months
                            )
                            binding.textThird.text =
                                "$price1Month $currency (đã giảm 10%)"
                            if (price12Months == "0" || price3Months == "0" || price1Month == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        else -> {
                        }
                    }
                } else {
                    when (tab?.position) {
                        0 -> {
                            checkGiftCode("preforevermonths_plus")
                            packageKey = "preforevermonths_plus"
                            applyPrice(
                                priceForever,
                                "com.mobi.eup.easygerman.plus",
                                sale = salePremium
                            )
                            binding.textThird.text =
                                "$priceForever $currency (đã giảm 10%)"
                            if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        1 -> {
                            checkGiftCode("pre12months_plus")
                            packageKey = "pre12months_plus"
                            applyPrice(
                                price12Months,
                                "com.mobi.eup.easygerman.plus.sub12",
                                sale = sale12Months
                            )
                            binding.textThird.text =
                                "$price12Months $currency (đã giảm 10%)"
                            if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        2 -> {
                            checkGiftCode("pre3months_plus")
                            packageKey = "pre3months_plus"
                            applyPrice(
                                price3Months,
                                "com.mobi.eup.easygerman.plus.sub3",
                                sale = sale3Months
                            )
                            binding.textThird.text =
                                "$price3Months $currency (đã giảm 10%)"
                            if (priceForever == "0" || price12Months == "0" || price3Months == "0") {
                                binding.textThird.text = "---"
                            }
                        }

                        else -> {
                        }
                    }
                }
                // Runs after every selection, including positions outside 0 to 2, where the fields
                // keep their previous values.
                requestActivation()
            }

            // A reselected tab does nothing, so tapping the current tab sends no new request.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Guests get the remote-config bank details; everyone else needs both a view model and a
     * remember token, or no request is sent.
     */
    private fun requestActivation() {
        if (isGuest) {
            showConfigBank()
        } else {
            viewModel?.let {
                // The affiliate block is attached only when a gift code matched some package; its
                // percent and key come from the latest checkGiftCode and packageKey.
                val affiliate =
                    if (giftCode.isNotEmpty()) ActiveAutoRequest.Affiliate(
                        giftCode,
                        percent,
                        packageKey
                    ) else null

                // Built from whatever price and packageName the last applyPrice left.
                val activation = ActiveAutoRequest(price, packageName, affiliate)

                userSession?.getUser()?.rememberToken?.let { it1 ->
                    it.requestActiveAuto(
                        it1,
                        activation
                    )
                }
            }
        }
    }

    /**
     * Fills the bank fields from a server bill, keeps its QR URL for the download button and shows
     * its transaction code.
     */
    private fun showVirtualBill(data: VirtualBill) {
        Logger2.log("dev", "initViewQRCode: ${data.qrcodeUrl}")
        // Stored as empty when the bill has no QR URL, which makes downloadQrImage return at once.
        qrUrl = data.qrcodeUrl ?: ""
        binding.textFourth.text = data.bankInfo?.bankName ?: ""
        binding.textFifth.text = data.bankInfo?.accountName ?: ""
        binding.textSeventh.text = data.bankInfo?.accountNumber ?: ""
        binding.textSecond.text = data.bankInfo?.bankBranch ?: ""
        Glide.with(requireContext())
            .load(data.qrcodeUrl)
            .into(binding.imageFifth)
        // Shows the transaction code as transfer content, or a login prompt when the user has no
        // uid.
        showTransactionCode(data.transactionCode.toString())
    }

    /**
     * Only the first configured bank entry is used; with no config list nothing is filled and the
     * QR image stays empty.
     */
    private fun showConfigBank() {
        val configBank = RemoteConfigFeatureManager.configBank?.firstOrNull()
        configBank?.apply {
            qrUrl = qr
            binding.textFourth.text = type
            binding.textFifth.text = name
            binding.textSeventh.text = number
            binding.textSecond.text = locate
            Glide.with(requireContext()).load(qr).into(binding.imageFifth)
            // Shows the copy icon next to the transfer content for guests.
            binding.imageSecond.visibility = View.VISIBLE

            // Shorten the part before " + " so the rest of the text stays visible
            binding.textContent.post {
                // Posted to the view so the text view has been laid out and its width is known.
                val fullText = getString(R.string.enroll_course_desc)
                val marker = " + "
                val idx = fullText.indexOf(marker)
                // Without the marker the full text is shown unchanged.
                if (idx < 0) {
                    binding.textContent.text = fullText
                    return@post
                }

                val mainPart = fullText.substring(0, idx)
                val markerAndAfter = fullText.substring(idx)

                val maxWidth = binding.textContent.width.toFloat()
                // A width of zero means the view is not measured yet, so the text is shown
                // untrimmed.
                if (maxWidth <= 0f) {
                    binding.textContent.text = fullText
                    return@post
                }

                val textPaint = binding.textContent.paint
                val markerWidth = textPaint.measureText(markerAndAfter)
                // Example: with a 600px wide view and the marker part measuring 200px, the part
                // before it gets 400px and is cut at the end with an ellipsis, so the marker part
                // stays whole.
                val availableForMain = maxWidth - markerWidth

                val ellipsizedMain =
                    TextUtils.ellipsize(mainPart, textPaint, availableForMain, TextUtils.TruncateAt.END)

                binding.textContent.text = "$ellipsizedMain$markerAndAfter"
            }
        }
    }

    /**
     * The copy icon is visible only when the user has a uid, matching the content shown.
     */
    private fun showTransactionCode(content: String) {
        val binding = binding
        binding.textContent.text = if (userSession.getUser().uid != null) content else {
            "Đăng nhập để nhận mã"
        }
        binding.imageSecond.visibility = if (userSession.getUser().uid != null) View.VISIBLE else View.GONE
    }

    /**
     * Sets the peek height to the full screen height when the dialog is shown, so the sheet opens
     * at full size.
     */
    private fun setupDialogBehavior() {
        if (dialog == null || activity == null) return

        dialog?.setOnShowListener { dialog ->
            if (!isFragmentActive()) return@setOnShowListener
            val metrics = DisplayMetrics()
            // From Android R on, the height comes from the activity's display; older versions use
            // the window manager's default display.
            val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val display = requireActivity().display
                display?.getRealMetrics(metrics)
                metrics.heightPixels
            } else {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
            val bottomSheetDialog = dialog as BottomSheetDialog

            // The sheet's container is looked up by the Material bottom-sheet id; if it is
            // missing, the default behaviour stays.
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val parent = bottomSheet.parent as CoordinatorLayout
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(screenHeight)
                // Requests a new layout from the coordinator's parent so the new peek height takes
                // effect.
                parent.parent.requestLayout()
            }
        }
    }

    // =================== HELPERS ===================

    private fun applyPrice(price: String, strPackage: String, sale: Int) {
        // Example: a sale of 20 on package "pkg" gives "pkg_20"; a sale of 0 keeps "pkg".
        packageName = if (sale != 0) "${strPackage}_${sale}" else strPackage
        // Dots and commas are removed as separators, so "1.290.000" or "1,290,000" both give
        // 1290000, and "12.50" gives 1250.
        val cleanPrice = price.replace(".", "").replace(",", "")
        try {
            // Text that still is not a valid Int leaves the previous price in place while
            // packageName has already changed.
            this.price = cleanPrice.toInt()
        } catch (e: NumberFormatException) {
        }
    }

    private fun copyToClipboard(text: String, textNotify: String) {
        // Since && binds tighter than ||, guests may copy without a uid; non-guests need a uid,
        // and everyone needs a user and an activity.
        if (activity == null || userSession.getUser() == null || !isGuest && userSession.getUser().uid == null)
            return
        val clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied text", text)
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(requireContext(), textNotify, Toast.LENGTH_SHORT).show()
    }

    private fun setupClickListeners() {
        if (!isAdded) return

        val binding = binding
        // Replaces the price text with "---" when any of the four price arguments is "0",
        // overriding updatePriceText.
        if (priceForever == "0" || price12Months == "0" || price3Months == "0" || price1Month == "0") binding.textThird.text =
            "---"

        // The account number is read at each tap, so the two copy handlers below copy the number of
        // a bill that arrived after setup.
        val copyText = { binding.textSeventh.text.toString() }

        // Both notice strings are read once at setup and reused by each copy handler.
        val noticeCopyName = requireActivity().resources.getString(R.string.copy_account_name)
        val noticeCopySuccess = requireActivity().resources.getString(R.string.copy_content)


        // Tapping the top area closes the sheet.
        binding.linearTop.setOnClickListener {
            ViewAnimator.animatePress(it, {
                dismiss()
            }, 0.96f)
        }

        binding.imageSixth.setOnClickListener {
            ViewAnimator.animatePress(it, {
                copyToClipboard(copyText(), noticeCopyName)
            }, 0.96f)
        }

        binding.textSeventh.setOnClickListener {
            ViewAnimator.animatePress(it, {
                copyToClipboard(copyText(), noticeCopyName)
            }, 0.96f)
        }

        // Guests copy the full resource string, because textContent may hold the shortened text
        // from showConfigBank; others copy what is shown.
        binding.imageSecond.setOnClickListener {
            ViewAnimator.animatePress(it, {
                val copiedText = if (isGuest) {
                    getString(R.string.enroll_course_desc)
                } else binding.textContent.text.toString()

                copyToClipboard(copiedText, noticeCopySuccess)
            }, 0.96f)
        }

        binding.textContent.setOnClickListener {
            ViewAnimator.animatePress(it, {
                val copiedText = if (isGuest) {
                    getString(R.string.enroll_course_desc)
                } else binding.textContent.text.toString()

                copyToClipboard(copiedText, noticeCopySuccess)
            }, 0.96f)
        }

        // Uses the qrUrl of the latest bill or remote-config entry at tap time, not at setup.
        binding.btnDownloadQR.setThrottledClickListener {
            downloadQrImage(qrUrl, qrFileName)
        }

        binding.textSixth.setOnClickListener {
            ViewAnimator.animatePress(it, {
                // If no app can take the dial intent, a toast is shown instead of a crash.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "0123456789")
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.noticeActiveAcc1), Toast.LENGTH_SHORT
                    ).show()
                }
            }, 0.96f)
        }

        binding.imageThird.setOnClickListener {
            ViewAnimator.animatePress(it, {
                val intent = Intent(Intent.ACTION_VIEW)
                // The page opened depends on whether the current language code is "vi".
                intent.data = if (userSession?.getCurrentLanguageCode() != "vi") {
                    Uri.parse("https://www.facebook.com/profile.php?id=000000000000000")
                } else {
                    Uri.parse("https://www.facebook.com/ExamplePage/")
                }
                startActivity(intent)
            }, 0.96f)
        }

        // The intent is limited to one package; when that app is missing, the exception is
        // swallowed and nothing happens.
        binding.divider.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                try {
                    val uri = Uri.parse("tel:" + "0123456789")
                    val message = Intent(Intent.ACTION_VIEW, uri)
                    message.setPackage("com.zing.zalo")
                    startActivity(message)
                } catch (e: Exception) {
                }
            }, 0.96f)
        }

        binding.cardView.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                logEvent("banking_message_click", "", "")
                // Both the page id and the message URL depend on the language code, so the two
                // must change together.
                val pageId = if (userSession?.getCurrentLanguageCode() != "vi") {
                    "000000000000001"
                } else {
                    "000000000000002"
                }
                val pageUrl = if (userSession?.getCurrentLanguageCode() != "vi") {
                    "https://www.facebook.com/messages/t/$pageId"
                } else {
                    "https://www.messenger.com/t/$pageId"
                }

                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(), R.string.no_messenger_installed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, 0.96f)
        }

        binding.imageFourth.setOnClickListener {
            ViewAnimator.animatePress(it, {
                // ACTION_SENDTO with a "mailto:" URI lets only email apps handle the intent; the
                // user's email is added to the body only when it is known.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Đăng ký kích hoạt premium cho tài khoản Example App")
                val emailUser = userSession.getUser()?.email
                if (emailUser != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, "Email dùng đăng ký tài khoản: $emailUser")
                }
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                try {
                    startActivity(Intent.createChooser(intent, "Send Email"))
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.noticeActiveAcc1), Toast.LENGTH_SHORT
                    ).show()
                }
            }, 0.96f)
        }
    }

    /**
     * The second parameter is the file name to save under; the early return checks the qrUrl
     * field, not urlString.
     */
    private fun downloadQrImage(urlString: String, c: String) {
        Logger2.log("dev", "downloadImageWithOkHttp: $urlString")
        if (!isAdded) return

        if (qrUrl.isEmpty()) return
        // Taken now: the sheet may be dismissed before the download ends.
        val context = requireContext().applicationContext

        val request = Request.Builder()
            .url(urlString)
            .build()

        // The call goes through the Firebase Performance OkHttp wrapper, and both callbacks run on
        // an OkHttp background thread.
        FirebasePerfOkHttpClient.enqueue(
            HttpClientHolder.getClient().newCall(request),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Toasts are handed to ThreadUtil.runOnUiThread because this callback is not
                    // on the main thread.
                    ThreadUtil.runOnUiThread {
                        Toast.makeText(
                            context,
                            "Error downloading image: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        ThreadUtil.runOnUiThread {
                            Toast.makeText(
                                context,
                                "Server returned error: ${response.code}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return
                    }

                    // A response without a body ends the download silently.
                    val body = response.body ?: return

                    // Saves to the shared public Pictures folder, creating it if needed.
                    val picturesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                    if (!picturesDir.exists()) {
                        picturesDir.mkdirs()
                    }

                    // Picks a name that does not overwrite an earlier saved QR image.
                    val file = nextAvailableFile(picturesDir, c)

                    // use closes the output stream even if copying fails.
                    FileOutputStream(file).use { fos ->
                        body.byteStream().copyTo(fos)
                    }

                    // Scanning the new file makes it visible to gallery apps; the result is only
                    // logged.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.absolutePath),
                        arrayOf("image/*")
                    ) { path, uri ->
                        Logger2.log("MediaScanner", "Scanned $path -> uri=$uri")
                    }

                    ThreadUtil.runOnUiThread {
                        Toast.makeText(
                            context,
                            "Image saved to ${file.absolutePath}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Reads the stored gift code JSON and applies it only when one of its package entries names
     * this packageKey.
     */
    private fun checkGiftCode(packageKey: String) {
        try {
            // Gson returns null for a null JSON string, so a missing gift code lands in the null
            // check below.
            val giftCodeObject = Gson().fromJson(
                userSession.getGiftCode(),
                GiftCode::class.java
            )

            if (giftCodeObject != null && giftCodeObject.code != null) {
                val hasPremium =
                    giftCodeObject.packageData?.any { it.premium == packageKey } ?: false

                Logger2.log("dev_gift_code", "hasPremium package: $hasPremium")

                if (hasPremium) {
                    giftCode = giftCodeObject.code!!
                    // percent comes from the first matching entry, or is empty when that entry has
                    // no percent.
                    percent =
                        giftCodeObject.packageData?.find { it.premium == packageKey }?.percent?.toString()
                            ?: ""
                    val userId = userSession.getUser().uid
                    val email = userSession.getUser().email

                    // Reports the code to the server only once viewModel exists, so the call from
                    // initViews sends nothing.
                    viewModel?.sendGiftCode(
                        giftCodeObject.code!!,
                        packageKey,
                        userId?.toString() ?: "",
                        email
                    )
                }
            }
        } catch (ex: Exception) {
            // Malformed JSON or any other failure is logged and leaves giftCode and percent
            // unchanged.
            Logger2.log("dev_gift_code", ex.toString())
        }
    }

    /**
     * Example: if "image_qr.jpg" exists it tries "image_qr (1).jpg", then "image_qr (2).jpg",
     * until a name is free.
     */
    private fun nextAvailableFile(directory: File, filename: String): File {
        val baseName = filename.substringBeforeLast(".")
        // A name without a dot gets an empty extension, so the copies are named "name (1)" and so
        // on.
        val extension = filename.substringAfterLast(".", "")
        var count = 1
        var file = File(directory, filename)

        while (file.exists()) {
            val newName = if (extension.isNotEmpty()) {
                "$baseName ($count).$extension"
            } else {
                "$baseName ($count)"
            }
            file = File(directory, newName)
            count++
        }
        return file
    }

    // =================== LIFECYCLE ===================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        _binding = ScreenTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no references to the destroyed views; later binding reads
        // throw until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the content only after the view exists, since initViews observes with
        // viewLifecycleOwner.
        initViews()
    }
}
