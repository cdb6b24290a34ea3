/*
 * Shows a bottom sheet where the user picks one level and any number of news topics, saving each
 * choice to userSession at once for the list chosen by diffMode. The host calls setContext,
 * setDiffMode and setDismissListener before showSheet. onViewCreated then loads the option names
 * from string arrays, builds the level and topic chips, wires the close paths and snapshots the
 * stored level and topic set. Topic taps reach onClick, which reloads the stored lists, toggles
 * one position and recolours the chips through applySelection. On closing, the listener hears of
 * it only when hasFilterChanged finds the level or topic set differs from the snapshot.
 */
package mobi.belmevex.easygerman.fragment.news

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import analytics.AnalyticsValue
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.FlowTagsBinding
import app.ui.binding.TextItemBinding
import mobi.belmevex.easygerman.listener.FilterDismissListener
import app.goethe.Logger2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import org.apmem.tools.layouts.FlowLayout
import app.ui.getLayoutInflater

class FilterNewsBottomSheet : BaseBottomSheetDF(), View.OnClickListener {
    private var _binding: FlowTagsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Set through setContext rather than taken from the fragment; chip building and recolouring
     * return early while it is null, and loadFilterOptions then skips reading the string arrays.
     */
    private var context: Context? = null
    private var diffMode: Boolean = false
    private var dismissListener: FilterDismissListener? = null
    /**
     * One flag per topic, true when that topic's position is in the stored list. It stays null
     * until topic chips are built, and while it is null, taps are logged but neither saved nor
     * recoloured.
     */
    private var selectedFlags: Array<Boolean>? = null
    /**
     * The highlighted level chip; selectTag moves the highlight, so only one level chip looks
     * selected at a time.
     */
    private var selectedView: AppCompatTextView? = null
    private var allView: AppCompatTextView? = null
    /**
     * Filter level read from userSession in onViewCreated, which hasFilterChanged compares
     * against.
     */
    private var savedTopic: String? = null
    /**
     * Stored topic positions at open time, kept as a set so order and repeated entries do not
     * count as a change.
     */
    private var savedTopicSet: Set<Int> = emptySet()

    // News filter option lists
    private var sourceNames: MutableList<String> = mutableListOf()
    private var topicNames: MutableList<String> = mutableListOf()
    private var levelNames: MutableList<String> = mutableListOf()

    // Dynamic view ID management for topic chips
    private var viewIdCounter = 4
    /**
     * While true, buildTagViews allocates a fresh all-false selectedFlags sized to topicNames;
     * loadFilterOptions clears it on later view creations, so the existing array is reused.
     */
    private var needsFlagArray = true

    // Track last modified filter type for dismiss callback
    private var lastIsSource = true
    /**
     * Each of the three close paths notifies dismissListener only when hasFilterChanged, passing
     * lastIsSource so the host knows whether a source or topic toggle came last; the notification
     * comes before dismiss().
     */
    private fun setupListeners() {
        dialog?.setOnCancelListener {
            if (hasFilterChanged()) {
                dismissListener?.onDismissFilter(lastIsSource)
            }
            dismiss()
        }
        binding.frameContainer.setOnClickListener {
            if (hasFilterChanged()) {
                dismissListener?.onDismissFilter(lastIsSource)
            }
            dismiss()
        }
        // Title tap = level filter + topic summary
        binding.titleText.setOnClickListener {
            if (hasFilterChanged()) {
                dismissListener?.onDismissFilter(lastIsSource)
            }
            // Logs the text of the highlighted level chip; nothing is logged if no level chip was
            // ever selected.
            selectedView?.let {
                val level = it.text.toString()
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.HOME_NEWS_OPTION_CLICK.label,
                    AnalyticsParam.LEVEL.label, level
                )
            }
            // topicFilter is refreshed only inside onClick, so this event is sent only after a
            // chip tap in this view leaves a non-empty list. With 3 of 3 topics chosen it logs
            // ALL; with 2 of 3 it logs the two names joined by a comma.
            if (topicFilter.isNotEmpty()) {
                val topicLabels = topicFilter.map { topicNames[it] }
                if (topicLabels.size == topicNames.size) {
                    AnalyticsTracker.logEvent(
                        AnalyticsEvent.HOME_NEWS_OPTION_CLICK.label,
                        AnalyticsParam.TOPIC.label, AnalyticsValue.ALL.label
                    )
                } else {
                    AnalyticsTracker.logEvent(
                        AnalyticsEvent.HOME_NEWS_OPTION_CLICK.label,
                        AnalyticsParam.TOPIC.label, topicLabels.joinToString(",")
                    )
                }
            }
            dismiss()
        }
    }


    // --- Data loading ---

    private fun loadFilterOptions() {
        // Reads the three arrays only when a context exists and both source and topic lists are
        // still empty, then returns before the reset below. Otherwise the lists are kept, the id
        // counter restarts at 4 so topic ids again begin at 5, and the flag array is reused.
        val ctx = context
        if (ctx != null && sourceNames.isEmpty() && topicNames.isEmpty()) {
            val sources = ctx.resources.getStringArray(mobi.belmevex.easygerman.R.array.news_sources)
            val topics = ctx.resources.getStringArray(mobi.belmevex.easygerman.R.array.news_categories)
            val levels = ctx.resources.getStringArray(mobi.belmevex.easygerman.R.array.audio_levels)
            sourceNames.addAll(sources.toList())
            topicNames.addAll(topics.toList())
            levelNames.addAll(levels.toList())
            return
        }
        viewIdCounter = 4
        needsFlagArray = false
    }

    // --- UI building ---

    private fun dpToPx(dp: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun buildTagViews() {
        val ctx = context ?: return
        // Every flow is emptied first, so rebuilding after the view is recreated does not
        // duplicate chips.
        binding.nounFlow.removeAllViews()
        binding.adjectiveFlow.removeAllViews()
        binding.verbFlow.removeAllViews()

        // Level chips in verbFlow
        if (levelNames.isNotEmpty()) {
            val inflater = ctx.getLayoutInflater()
            // Maps each level label to the key stored in userSession; tapping B1 stores "3". A
            // label absent from the map yields null, which is passed to setFilterLevel on tap and
            // matches a null stored level during the build.
            val levelKeys = mapOf(
                null to null,
                "A0" to "7",
                "A1" to "1",
                "A2" to "2",
                "B1" to "3",
                "B2" to "4",
                "C1" to "5",
                "C2" to "6"
            )
            levelNames.forEachIndexed { _, level ->
                val itemBinding = TextItemBinding.inflate(inflater, binding.verbFlow, false)
                itemBinding.textView.text = level
                itemBinding.textView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
                ViewCompat.setBackgroundTintList(
                    itemBinding.textView,
                    ContextCompat.getColorStateList(ctx, R.color.background_360)
                )
                // A tap highlights the chip, saves its key immediately and plays a press animation
                // scaled to 0.95.
                itemBinding.textView.setOnClickListener { v ->
                    selectTag(v as AppCompatTextView)
                    userSession.setFilterLevel(levelKeys[level])
                    ViewAnimator.animatePress(v, { }, 0.95f)
                }
                binding.verbFlow.addView(itemBinding.root)
                // Re-selects the chip whose key equals the stored level, so reopening the sheet
                // shows the saved choice.
                if (levelKeys[level] == userSession.getFilterLevel()) {
                    selectTag(itemBinding.textView)
                }
            }
        }

        val typeface = ResourcesCompat.getFont(ctx, R.font.laila_medium)
        // dpToPx uses the system display density and truncates, so at density 2.75 the 12 dp
        // margin becomes 33 px and the 14 dp padding becomes 38 px (38.5 truncated).
        val margin = dpToPx(12)
        val paddingY = dpToPx(8)
        val paddingX = dpToPx(14)

        // Topic chips in flowLayoutTopic, first chip is topicNames[0]
        if (topicNames.isNotEmpty()) {
            // Create "All" chip as first view with ID 999
            val allTv = AppCompatTextView(ctx).apply {
                layoutParams = FlowLayout.LayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, 0, margin, margin) }
                text = getString(mobi.belmevex.easygerman.R.string.all_topics)
                // onClick routes the fixed id 999 to toggleAllTopics. This chip is child 0 of
                // adjectiveFlow, hence the offset of 1 passed to updateItemColors.
                id = 999
                setPadding(paddingX, paddingY, paddingX, paddingY)
                setBackgroundResource(R.drawable.tag_selector_background)
                this.typeface = typeface
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                setOnClickListener(this@FilterNewsBottomSheet)
            }
            binding.adjectiveFlow.addView(allTv)
            allView = allTv
            // Colours the All chip from stored data before any topic chip is added.
            updateAllButton()

            // Create topic chips starting at ID 5 (first chip = topicNames[0])
            topicNames.forEachIndexed { i, topicName ->
                viewIdCounter++

                if (needsFlagArray) {
                    // While needsFlagArray holds, this runs on every iteration, and each pass
                    // yields the same all-false array with topicNames.size entries.
                    selectedFlags = Array(topicNames.size) { false }
                }

                val tv = AppCompatTextView(ctx).apply {
                    layoutParams = FlowLayout.LayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, margin, margin) }
                    text = topicName
                    // viewIdCounter is incremented before this assignment, so with the counter
                    // starting at 4, topic i gets id 5 + i, matching the id table in onClick.
                    id = viewIdCounter
                    setPadding(paddingX, paddingY, paddingX, paddingY)
                    setBackgroundResource(R.drawable.tag_selector_background)
                    ViewCompat.setBackgroundTintList(
                        this,
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.background_360
                        )
                    )
                    setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
                    userSession?.let {
                        // Marks the chip selected when index i appears in the stored topic list.
                        // The loop stops at the first match; non-matching entries before it only
                        // reapply the default colours.
                        val savedTopicNews = it.getListFilterTopicNews(diffMode)
                        if (savedTopicNews.isNotEmpty()) {
                            for (j in savedTopicNews.indices) {
                                if (savedTopicNews[j] == i) {
                                    setTextColor(ContextCompat.getColor(ctx, R.color.colorTextItemSelected))
                                    ViewCompat.setBackgroundTintList(
                                        this,
                                        ContextCompat.getColorStateList(
                                            ctx,
                                            R.color.background_100
                                        )
                                    )
                                    binding.nounFlow.requestLayout()
                                    break
                                } else {
                                    setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
                                    ViewCompat.setBackgroundTintList(
                                        this,
                                        ContextCompat.getColorStateList(
                                            ctx,
                                            R.color.background_360
                                        )
                                    )
                                    binding.nounFlow.requestLayout()
                                }
                            }
                        }
                    }

                    this.typeface = typeface
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    setOnClickListener(this@FilterNewsBottomSheet)
                }
                binding.adjectiveFlow.addView(tv)
            }
        }
    }

    private fun updateAllButton() {
        // All counts as selected when the stored topic list has as many entries as there are
        // topics; only the count is compared, so 4 stored entries for 4 topics shows it selected.
        val view = allView ?: return
        val ctx = context ?: return
        val allSelected = topicNames.isNotEmpty() &&
            userSession?.getListFilterTopicNews(diffMode)?.size == topicNames.size
        if (allSelected) {
            view.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextItemSelected))
            ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(ctx, R.color.background_100))
        } else {
            view.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
            ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(ctx, R.color.background_360))
        }
    }

    private fun updateItemColors(array: Array<Boolean>, flowLayout: FlowLayout, offset: Int) {
        val ctx = context ?: return
        // Flag index maps to child index + offset, so with offset 1, flags[2] colours child 3, the
        // third topic chip after All; children that are not AppCompatTextView are skipped.
        array.forEachIndexed { index, selected ->
            val textView = flowLayout.getChildAt(index + offset)
            if (textView is AppCompatTextView) {
                if (selected) {
                    textView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextItemSelected))
                    ViewCompat.setBackgroundTintList(
                        textView, ContextCompat.getColorStateList(
                            ctx,
                            R.color.background_100
                        )
                    )
                    flowLayout.requestLayout()
                } else {
                    textView.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
                    ViewCompat.setBackgroundTintList(
                        textView, ContextCompat.getColorStateList(
                            ctx,
                            R.color.background_360
                        )
                    )
                    flowLayout.requestLayout()
                }
            }
        }
    }

    private fun selectTag(clickedView: AppCompatTextView) {
        // Restores the previous chip's default colours. If a previous chip exists while context is
        // null, the whole method returns here, so the clicked chip is neither highlighted nor
        // recorded.
        selectedView?.let { prev ->
            val ctx = context ?: return
            prev.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextPrimary))
            ViewCompat.setBackgroundTintList(prev, ContextCompat.getColorStateList(ctx, R.color.background_360))
        }
        clickedView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorTextItemSelected
            )
        )
        ViewCompat.setBackgroundTintList(
            clickedView, ContextCompat.getColorStateList(
                requireContext(),
                R.color.background_100
            )
        )
        selectedView = clickedView
    }

    /**
     * Must be called before the view is created; without it no chips are built and no option names
     * are loaded.
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Chooses which stored lists are read and written, and the easy or diff label in the log
     * event. It must be set before showing, because onViewCreated takes its snapshot with it.
     */
    fun setDiffMode(diffMode: Boolean) {
        this.diffMode = diffMode
    }

    fun setDismissListener(listener: FilterDismissListener?) {
        this.dismissListener = listener
    }

    /**
     * Working copies replaced from userSession at the start of each onClick, so a toggle always
     * starts from the stored state.
     */
    private var sourceFilter = mutableListOf<Int>()
    private var topicFilter = mutableListOf<Int>()

    override fun onClick(view: View) {
        // Reloads both lists on every tap; the cast below assumes every view wired to this
        // listener is an AppCompatTextView.
        userSession?.let {
            sourceFilter = it.getListFilterSourceNews(diffMode)
            topicFilter = userSession.getListFilterTopicNews(diffMode)
        }
        val textView = view as AppCompatTextView
        Logger2.log("hcl_tv", "id textView: ${textView.id}")


        // Toggle logic: Add/remove position from filter list, then apply
        when (textView.id) {
            999 -> {
                toggleAllTopics()
            }

            // Ids 0 to 4 toggle source positions 0 to 4 and mark the last change as a source
            // change.
            0 -> {
                toggleFilter(0, sourceFilter, true)
            }

            1 -> {
                toggleFilter(1, sourceFilter, true)
            }

            2 -> {
                toggleFilter(2, sourceFilter, true)
            }

            3 -> {
                toggleFilter(3, sourceFilter, true)
            }

            4 -> {
                toggleFilter(4, sourceFilter, true)
            }

            // Ids 5 to 36 toggle topic position id - 5, so id 12 toggles position 7; this table
            // covers at most 32 topics.
            5 -> {
                toggleFilter(0, topicFilter, false)
            }

            6 -> {
                toggleFilter(1, topicFilter, false)
            }

            7 -> {
                toggleFilter(2, topicFilter, false)
            }

            8 -> {
                toggleFilter(3, topicFilter, false)
            }

            9 -> {
                toggleFilter(4, topicFilter, false)
            }

            10 -> {
                toggleFilter(5, topicFilter, false)
            }

            11 -> {
                toggleFilter(6, topicFilter, false)
            }

            12 -> {
                toggleFilter(7, topicFilter, false)
            }

            13 -> {
                toggleFilter(8, topicFilter, false)
            }

            14 -> {
                toggleFilter(9, topicFilter, false)
            }

            15 -> {
                toggleFilter(10, topicFilter, false)
            }

            16 -> {
                toggleFilter(11, topicFilter, false)
            }

            17 -> {
                toggleFilter(12, topicFilter, false)
            }

            18 -> {
                toggleFilter(13, topicFilter, false)
            }

            19 -> {
                toggleFilter(14, topicFilter, false)
            }

            20 -> {
                toggleFilter(15, topicFilter, false)
            }

            21 -> {
                toggleFilter(16, topicFilter, false)
            }

            22 -> {
                toggleFilter(17, topicFilter, false)
            }

            23 -> {
                toggleFilter(18, topicFilter, false)
            }

            24 -> {
                toggleFilter(19, topicFilter, false)
            }

            25 -> {
                toggleFilter(20, topicFilter, false)
            }

            26 -> {
                toggleFilter(21, topicFilter, false)
            }

            27 -> {
                toggleFilter(22, topicFilter, false)
            }

            28 -> {
                toggleFilter(23, topicFilter, false)
            }

            29 -> {
                toggleFilter(24, topicFilter, false)
            }

            30 -> {
                toggleFilter(25, topicFilter, false)
            }

            31 -> {
                toggleFilter(26, topicFilter, false)
            }

            32 -> {
                toggleFilter(27, topicFilter, false)
            }

            33 -> {
                toggleFilter(28, topicFilter, false)
            }

            34 -> {
                toggleFilter(29, topicFilter, false)
            }

            35 -> {
                toggleFilter(30, topicFilter, false)
            }

            36 -> {
                toggleFilter(31, topicFilter, false)
            }

            else -> {
                // Any other id, such as a 33rd topic chip with id 37, toggles topic position 0.
                toggleFilter(0, topicFilter, false)
            }
        }

        // The press animation runs after the selection is applied, scaled to 0.96.
        ViewAnimator.animatePress(view, {}, 0.96f)
    }

    private fun initViews() {
        if (binding != null) {
            // Options must load before buildTagViews, which skips any section whose name list is
            // empty.
            loadFilterOptions()
            buildTagViews()
            setupListeners()
        }
    }

    private fun hasFilterChanged(): Boolean {
        // True when the stored level differs from the snapshot or the stored topic positions form
        // a different set; stored sources are not compared.
        return userSession.getFilterLevel() != savedTopic ||
            userSession.getListFilterTopicNews(diffMode).toSet() != savedTopicSet
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FlowTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears per-view state and drops view references; selectedFlags and the option lists
        // survive for the next view creation.
        sourceFilter.clear()
        topicFilter.clear()
        allView = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Snapshots are taken after initViews and before any tap, so they hold the stored values
        // at open time.
        savedTopic = userSession.getFilterLevel()
        savedTopicSet = userSession.getListFilterTopicNews(diffMode).toSet()
    }

    companion object

    // --- Filter data helpers ---
    // Stored values are 0-based positions into the source/topic lists

    private fun toggleAllTopics() {
        // All is judged by count alone: with 5 topics and 3 chosen the list becomes 0 to 4, and
        // with all 5 chosen it becomes empty.
        val allSelected = topicFilter.size == topicNames.size
        topicFilter.clear()
        if (!allSelected) {
            topicFilter.addAll(topicNames.indices)
        }
        applySelection(topicFilter, isSource = false)
    }

    private fun toggleFilter(position: Int, list: MutableList<Int>, isSource: Boolean) {
        // Adds the position when absent and removes it when present; with an Int argument on a
        // MutableList<Int>, remove drops the value rather than the element at that index.
        if (position !in list) {
            list.add(position)
        } else {
            list.remove(position)
        }
        applySelection(list, isSource)
    }

    private fun applySelection(listPos: List<Int>, isSource: Boolean) {
        // Records the kind of the last change for the dismiss callback before anything else.
        lastIsSource = isSource
        val flags = selectedFlags
        if (flags != null) {
            for (i in flags.indices) {
                flags[i] = false
            }
            // Saving happens only inside this branch, after the flags are cleared. Each position
            // must be below the flag count, or the indexing below throws.
            userSession.setListFilterNews(listPos, diffMode)
            for (pos in listPos) {
                flags[pos] = true
            }
            updateItemColors(flags, binding.adjectiveFlow, 1)
            updateAllButton()
        }
        val type = if (isSource) "source" else "topic"
        // Logged whether or not the selection was saved, naming source or topic and the easy or
        // diff mode.
        logEvent("filter", type, if (diffMode) "diff" else "easy")
    }

    fun showSheet(fm: FragmentManager) {
        // Shows the sheet under a fixed tag; setContext and setDiffMode should already have been
        // called.
        show(fm, "FilterNewsBottomSheet")
    }
}
