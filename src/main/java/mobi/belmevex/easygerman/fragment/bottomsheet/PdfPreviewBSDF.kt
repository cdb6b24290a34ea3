/*
 * Pages through a reward item's preview images one at a time inside a bottom sheet that opens
 * expanded. `onViewCreated` copies the item's image list, draws the first page and wires the three
 * clickable texts. The previous and next handlers move `pageIndex` only within the list bounds.
 * Each move logs an analytics event and calls `updatePageUi`, which refreshes the page counter,
 * the image and the dimming of both arrows.
 */
package mobi.belmevex.easygerman.fragment.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.ui.binding.ItemDetailBinding

class PdfPreviewBSDF : BaseBottomSheetDF() {

    companion object {
        fun create(data: RewardItemResponse.Item) = PdfPreviewBSDF().apply {
            arguments = bundleOf(
                "K_PDF_ITEM" to data,
            )
        }
    }

    private var binding: ItemDetailBinding? = null

    /**
     * Yields null if the arguments are missing or hold another type; `onViewCreated` then falls
     * back to an empty list.
     */
    private val item: RewardItemResponse.Item? by lazy {
        getParcelableCompat(arguments, "K_PDF_ITEM", RewardItemResponse.Item::class.java) as? RewardItemResponse.Item
    }

    /**
     * Zero-based index into `previewImages`; the click handlers keep it between 0 and size - 1.
     */
    private var pageIndex = 0
    private var previewImages: List<String> = emptyList()

    //region :: Binding

    private val requireBinding: ItemDetailBinding get() = binding!!

    private fun bindViews() = requireBinding.apply {
        // The title text closes the sheet, the left text goes back a page and the subtitle text
        // goes forward a page.
        titleText.setThrottledClickListener {
            onCloseClick()
        }
        leftText.setThrottledClickListener {
            onPrevClick()
        }
        subtitleText.setThrottledClickListener {
            onNextClick()
        }
    }

    private fun showCurrentImage() {
        // With no images nothing is loaded, which also avoids indexing into an empty list.
        if (previewImages.isEmpty()) return
        val url = "https://api.example/storage/" + previewImages[pageIndex]
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.placeholder)
            .into(requireBinding.imageView)
    }

    private fun updatePageUi() = requireBinding.apply {
        // Counter text: with 3 images on index 0 the arguments are "1" and "3". An empty list
        // still gives "1" and "1" because of the minimum of 1.
        val total = previewImages.size.coerceAtLeast(1)
        rightText.text = getString(R.string.page_number, (pageIndex + 1).toString(), total.toString())
        showCurrentImage()
        // A control is dimmed at its end of the list. With an empty list, size - 1 is -1, so both
        // controls are dimmed.
        leftText.alpha = if (pageIndex > 0) 1f else .4f
        subtitleText.alpha = if (pageIndex < previewImages.size - 1) 1f else .4f
    }

    //region :: Handle click
    private fun onCloseClick() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PDF_PREVIEW_CLOSED.label)
        dismiss()
    }

    private fun onPrevClick() {
        if (pageIndex > 0) {
            pageIndex--
            AnalyticsTracker.logEvent(AnalyticsEvent.PDF_PREVIEW_PAGE_CHANGED.label)
            updatePageUi()
        }
    }

    private fun onNextClick() {
        // Also covers the empty list: 0 < -1 is false, so a tap does nothing.
        if (pageIndex < previewImages.size - 1) {
            pageIndex++
            AnalyticsTracker.logEvent(AnalyticsEvent.PDF_PREVIEW_PAGE_CHANGED.label)
            updatePageUi()
        }
    }
    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

            bottomSheet.apply {
                setBackgroundResource(android.R.color.transparent)

                // Opens the sheet fully expanded instead of at its collapsed peek height.
                BottomSheetBehavior.from(this).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before `updatePageUi`; a missing item or missing image list gives an empty
        // list.
        previewImages = item?.previewImages ?: emptyList()

        updatePageUi()
        bindViews()
    }

}
