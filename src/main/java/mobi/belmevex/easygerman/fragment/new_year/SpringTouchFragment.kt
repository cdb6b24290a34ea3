/*
 * A two-tab form where each tab keeps its own free-text target, edited in one shared EditText and
 * filled by tapping chips that add or remove bullet lines. selectedTab decides which String field
 * and which SparseBooleanArray the text watcher, the chip callback, the chip refresh and the text
 * restore read or write. The LengthLimitWatcher copies every edit into the active tab's target and
 * caps the text at maxLength, pulsing the counter when input goes over. Switching tabs puts that
 * tab's saved text back and resubmits its chip list. validateInputs lets the host check both
 * targets, jumping to the first blank one.
 */
package mobi.belmevex.easygerman.fragment.new_year

import adapter.ChipAdapter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import app.ui.binding.SpringTouchBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.viewmodel.NewYearViewModel

class SpringTouchFragment : BaseFragmentNew<SpringTouchBinding, NewYearViewModel>() {
    private var adapter: ChipAdapter? = null
    /**
     * Only 0 or 1 are used; any value other than 0 is treated as the second tab.
     */
    private var selectedTab = 0
    /**
     * The input filter allows maxLength + 1 characters so the watcher can see an over-limit edit,
     * pulse the counter and then trim back to maxLength.
     */
    private val maxLength = 250

    /**
     * Written by the text watcher while tab 0 is active, and read by validateInputs and when tab
     * 0's text is restored.
     */
    var firstTarget: String = ""
    var secondTarget: String = ""

    /**
     * Checked state per chip position, one set per tab, so each tab's chip ticks survive tab
     * switches.
     */
    private val firstChecked = SparseBooleanArray()
    private val secondChecked = SparseBooleanArray()

    /**
     * Lazy because getString needs an attached fragment, and the lists are first used by
     * refreshChipSelection once the view exists.
     */
    private val firstItems by lazy { buildFirstItems() }
    private val secondItems by lazy { buildSecondItems() }

    override fun getViewModelClass(): Class<NewYearViewModel> = NewYearViewModel::class.java

    companion object {
        private const val ARG_SPRING_TOUCH = "ARG_SPRING_TOUCH"

        fun newInstance(spring_touch: Int): SpringTouchFragment {
            val fragment = SpringTouchFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_SPRING_TOUCH, spring_touch)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SpringTouchBinding =
        SpringTouchBinding.inflate(inflater, container, false)


    /**
     * Checks the targets in tab order and stops at the first blank one. For example, with
     * firstTarget "Read" and secondTarget "  ", tab 1 is selected and false is returned.
     */
    fun validateInputs(): Boolean {
        if (!trySelectTab(firstTarget, 0)) return false
        if (!trySelectTab(secondTarget, 1)) return false
        return true
    }


    /**
     * The counter starts at "0/250". The recycler setup ends by submitting tab 0's chips, because
     * selectedTab is still 0.
     */
    override fun initView() {
        super.initView()
        updateTabBackgrounds()
        updateCharCount("")
        setupTabListener()
        setupEditText()
        playEntryAnimation()
        setupRecyclerView()
        bindBackButton()
    }


    private fun buildFirstItems() = listOf(
        getString(2131954072),
        getString(2131954073),
        getString(2131954071),
        getString(2131954074),
        getString(2131954075),
        getString(2131954076),
        getString(2131954077),
        getString(2131954070),
    )

    private fun buildSecondItems() = listOf(
        getString(2131954078),
        getString(2131954079),
        getString(2131954080),
        getString(2131954081),
        getString(2131954082),
    )


    private fun setupEditText() = getBindingSafety { configureEditText(this) }

    private fun configureEditText(binding: SpringTouchBinding) {
        // Allows one character over maxLength; see maxLength.
        binding.edtEnterTarget.filters = arrayOf(InputFilter.LengthFilter(maxLength + 1))
        binding.edtEnterTarget.setOnTouchListener { view, event ->
            onEditTouch(binding, view, event)
        }
        binding.edtEnterTarget.addTextChangedListener(LengthLimitWatcher(this))
    }


    // Keeps the parent from stealing the gesture while the text itself can scroll
    private fun onEditTouch(binding: SpringTouchBinding, view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.edt_enter_target) {
            if (canScrollText(binding.edtEnterTarget)) {
                // While the text can scroll, the parent is told not to intercept, so the drag
                // scrolls the text and not the screen.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    // The block is lifted again when the finger is up, so later gestures reach the
                    // parent normally.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves the event to the EditText's own handling.
        return false
    }

    private fun setupTabListener() = getBindingSafety { applyTabListener(this) }

    private fun applyTabListener(binding: SpringTouchBinding) {
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(this)
        )
    }

    /**
     * selectedTab is set directly as well as through select(). Selecting a tab that is already
     * selected does not call onTabSelected, and the chip refresh must still use the right list.
     */
    private fun trySelectTab(target: String, typeIndex: Int): Boolean {
        val blank = isBlank(target)

        if (blank) {
            selectedTab = typeIndex
            animateIndicator()
            binding?.tabLayout?.getTabAt(selectedTab)?.select()
            refreshChipSelection()
            return false
        }

        return true
    }

    private fun updateTabBackgrounds() {
        // Each tab view gets one of two drawables, chosen by the stored night-mode preference.
        val isDarkMode = preferenceHelper.isNightMode()

        val firstTabRes = if (isDarkMode) {
            2131232360
        } else {
            2131232359
        }

        val secondTabRes = if (isDarkMode) {
            2131232382
        } else {
            2131232381
        }

        getBindingSafety { applyTabBackgrounds(this, firstTabRes, secondTabRes) }
    }

    private fun applyTabBackgrounds(binding: SpringTouchBinding, firstRes: Int, secondRes: Int) {
        binding.viewFirstTab.setBackgroundResource(firstRes)
        binding.viewSecondTab.setBackgroundResource(secondRes)
    }

    /**
     * Removes all whitespace and then tests for emptiness, so "", " " and "\n\t" all count as
     * blank.
     */
    private fun isBlank(str: String) = Regex("\\s+").replace(str, "").isEmpty()

    private fun setupRecyclerView() {
        // requireContext below would throw if the fragment were not attached.
        if (!isAdded) return
        adapter = ChipAdapter(preferenceHelper.isNightMode(), chipListener)
        val layoutManager = LinearLayoutManager(requireContext())
        getBindingSafety { applyRecyclerView(this, layoutManager) }
        refreshChipSelection()
    }

    private fun applyRecyclerView(binding: SpringTouchBinding, layoutManager: LinearLayoutManager) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private val chipListener: (Int, Boolean, String) -> Unit =
        { position, isChecked, target ->
            onChipSelected(position, isChecked, target)
        }

    private fun onChipSelected(
        position: Int,
        isChecked: Boolean,
        text: String,
    ) {
        // The chip's state is recorded in the active tab's set before the text is edited, even
        // when the text edit is then refused for length.
        if (selectedTab == 0) {
            firstChecked.put(position, isChecked)
        } else {
            secondChecked.put(position, isChecked)
        }
        appendTarget(isChecked, text)
    }


    private fun appendTarget(isChecked: Boolean, target: String) {
        getBindingSafety { appendTargetText(this, isChecked, target) }
    }

    private fun appendTargetText(binding: SpringTouchBinding, isChecked: Boolean, target: String) {
        // Trimmed, so a lone leading or trailing newline does not change the empty test or the
        // length sum.
        val currentText = binding.edtEnterTarget.text.toString().trim()

        if (isChecked) {
            if (currentText.isEmpty()) {
                binding.edtEnterTarget.setText(String.format("• %s", target))
            } else {
                val newTarget = "\n• $target"
                // With 245 characters already present, adding "\n• Run" (6 characters) gives 251,
                // which exceeds 250. The counter pulses and the text stays as it was.
                if (currentText.length + newTarget.length > maxLength) {
                    animateCounter()
                } else {
                    binding.edtEnterTarget.setText(String.format("%s", currentText + newTarget))
                }
            }
        } else {
            // Removes every occurrence of the bullet followed by the label, with its line break.
            val result = currentText.replace("\n• $target", "").replace("• $target\n", "")
                .replace("• $target", "")
            // setText fires LengthLimitWatcher, which stores the new text as the active tab's
            // target and updates the counter.
            binding.edtEnterTarget.setText(result)
        }
    }


    private fun animateCounter() {
        if (!isAdded) return
        getBindingSafety { animateCounterView(this) }
    }

    private fun animateCounterView(binding: SpringTouchBinding) {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.counter_pulse)
        binding.tvCharCount.startAnimation(animation)
    }


    private fun animateIndicator() {
        if (!isAdded) return

        getBindingSafety { animateIndicatorView(this) }
    }

    private fun animateIndicatorView(binding: SpringTouchBinding) {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.indicator_slide)
        // The slide animation runs on the second tab's view whichever tab becomes selected.
        binding.viewSecondTab.startAnimation(animation)
    }

    private fun refreshChipSelection() {
        // Submits the active tab's labels together with its own checked set, so the adapter shows
        // that tab's ticks.
        if (selectedTab == 0) {
            adapter?.submit(firstChecked, firstItems)
        } else {
            adapter?.submit(secondChecked, secondItems)
        }
    }

    private fun restoreText() = getBindingSafety { applyRestoredText(this) }


    private fun applyRestoredText(binding: SpringTouchBinding) {
        // setText goes through the watcher, which writes the same string back into the active
        // target and refreshes the count.
        if (selectedTab == 0) {
            if (firstTarget.isNotEmpty()) {
                binding.edtEnterTarget.setText(firstTarget)
            } else {
                binding.edtEnterTarget.setText("")
            }
        } else {
            if (secondTarget.isNotEmpty()) {
                binding.edtEnterTarget.setText(secondTarget)
            } else {
                binding.edtEnterTarget.setText("")
            }
        }
    }

    private inner class TabSelectedListener(

        private val fragment: SpringTouchFragment
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) { }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to the first tab.
            fragment.selectedTab = tab?.position ?: 0
            // The text is restored first, so the watcher stores it under the newly selected tab
            // before the chips are redrawn.
            fragment.restoreText()
            fragment.refreshChipSelection()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) { }
    }

    private inner class LengthLimitWatcher(

        private val fragment: SpringTouchFragment
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            /* No-op */
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // The target is assigned before the length check, so it can briefly hold up to
            // maxLength + 1 characters. The deletion in afterTextChanged edits the Editable again,
            // so this method runs once more and stores the trimmed text.
            val text = s.toString()

            if (fragment.selectedTab == 0) {
                fragment.firstTarget = text
            } else {
                fragment.secondTarget = text
            }

            // When over the limit, the counter is not updated and keeps its previous value until
            // the trim brings the length back to maxLength.
            if (text.length > fragment.maxLength) {
                fragment.animateCounter()
            } else {
                fragment.updateCharCount(text)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                if (editable.length > fragment.maxLength) {
                    // Cuts everything from index maxLength onward. For example, 251 characters
                    // become 250.
                    editable.delete(fragment.maxLength, editable.length)
                }
            }
        }
    }

    private fun updateCharCount(text: String) {
        val lenText = text.length
        getBindingSafety { updateCountText(this, lenText) }
    }


    private fun updateCountText(binding: SpringTouchBinding, lenText: Int) {
        // For example, 37 characters show as "37/250".
        val text = "$lenText/$maxLength"
        binding.tvCharCount.text = String.format("%s", text)
    }

    private fun playEntryAnimation() {
        getBindingSafety { applyEntryAnimation(this) }
    }

    private fun applyEntryAnimation(binding: SpringTouchBinding) {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.spring_entry)
        // 300 ms delay. The same Animation instance is started on all three views below.
        animation.startOffset = 300

        if (preferenceHelper.isNightMode()) {
            // Only night mode sets a background here; otherwise the image keeps what the layout
            // gives it.
            binding.imgSpringTouch.setBackgroundResource(2131232393)
        }

        binding.imgSpringTouch.startAnimation(animation)
        binding.tabLayout.startAnimation(animation)
        binding.viewSecondTab.startAnimation(animation)
    }

    private fun canScrollText(
        editText: AppCompatEditText,
    ): Boolean {
        // For example, text 600 px tall in a 400 px visible area gives a range of 200, and at
        // scrollY 0 this returns true. Text 300 px tall gives a range of -100, and at scrollY 0 it
        // returns false.
        val scrollY = editText.scrollY
        val textHeight = editText.layout.height
        val visibleHeight = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollRange = textHeight - visibleHeight

        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)
    }

    private fun bindBackButton() {
        getBindingSafety { applyBackButton(this) }
    }

    private fun applyBackButton(binding: SpringTouchBinding) {
        // Enlarges the back icon's tappable area so it is easier to hit.
        binding.ivBackSpringTouch.expandTouchArea(100)
        binding.ivBackSpringTouch.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        // Sends the tap to the activity's back dispatcher, so registered back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
