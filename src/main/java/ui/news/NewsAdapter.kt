/*
 * Feeds a RecyclerView of news from a flat list of HomeType entries, where each entry's type picks
 * one of four holders: a filter header, a larger first news card, a regular news row, or a bare
 * progress row. Callers grow the list with addItems, drop the trailing entry with removeLastItem,
 * wipe it with clearItems and flag entries read with markSeen, and each of these posts the
 * matching notify call. Both news holders share the private bind helpers further down. Those
 * helpers read the language code, flag, filter level and last-read source from AppPreferences, and
 * route taps to the two callbacks passed in.
 */
package ui.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import mobi.belmevex.easygerman.util.app.ViewAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.card.MaterialCardView
import app.ui.binding.ImageTextRowBinding
import databinding.ItemNewsBinding
import databinding.ItemNewsFirstBinding
import app.ui.binding.ProgressBarBinding
import filter.FilterCallback
import app.goethe.Logger2
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.news.HomeType
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

// View types: 0 = filter header, 1 = first news, 2 = news item, 3 = loading
class NewsAdapter(
    private val preferenceHelper: AppPreferences,
    private val filterCallback: FilterCallback?,
    private val itemClickCallback: (News, Int) -> Unit,
    private val itemLongClickCallback: (News, Int) -> Unit,
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * The adapter owns this list and changes it in place, so every change has to go through the
     * methods below that also notify the RecyclerView.
     */
    private var items: MutableList<HomeType> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * The entry's own type is returned unchanged, so it has to be one of the values
     * onCreateViewHolder handles; any value other than 0, 1 or 3 gets a regular news row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A stale position returns without binding anything.
        if (position < 0 || position >= items.size) return
        val viewType = items[position].type
        // data may be null; for types 1 and 2 a null data skips binding, and the reused holder
        // keeps whatever it showed before.
        val item = items[position].data

        // Type 3 needs no binding because the progress row has no data; the casts assume
        // onCreateViewHolder built the holder for the same type.
        when (viewType) {
            0 -> {
                (holder as FilterHeaderViewHolder).bind()
            }
            1 -> {
                // The payload is cast to News, so a non-News payload throws ClassCastException.
                item?.let {
                    (holder as NewsFirstViewHolder).bind(it as News, position, items.size)
                }
            }
            2 -> {
                item?.let {
                    (holder as NewsItemViewHolder).bind(it as News, position)
                }
            }
        }
    }

    /**
     * All four bindings are inflated on every call, but only the one matching viewType is wrapped
     * and returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val loadingBinding =
            ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val headerBinding =
            ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val firstBinding =
            ItemNewsFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            0 -> {
                FilterHeaderViewHolder(headerBinding)
            }

            1 -> {
                NewsFirstViewHolder(firstBinding)
            }

            3 -> {
                SpecialViewHolder(loadingBinding)
            }

            else -> {
                NewsItemViewHolder(itemBinding)
            }
        }

    }

    /**
     * Regular row: binds key, seen state and translation count, then the Value fields, and makes
     * the whole itemView clickable.
     */
    inner class NewsItemViewHolder(private val binding: ItemNewsBinding) :
        ViewHolder(binding.root) {

        fun bind(item: News, position: Int) {
            bindKeyOf(binding.tvTimeItemNews, item)
            bindSeen(binding.root.context, item, binding.tvTimeReadItemNews, binding.ivTimeReadItemNews)
            setTranslation(binding.tvTransItemNews, findTranslateValue(item))
            // value may be null; the helpers below hide their view in that case, except
            // bindImageOf, which hands a null model to Glide.
            item.value.let { value ->
                bindTitleOf(binding.tvContentItemNews, value)
                bindSourceOf(binding.tvSourceItemNews, value)
                bindTotalViewsOf(binding.tvNumViewsItemNews, value)
                bindImageOf(binding.root.context, binding.ivItemNews, value, false)
                bindLevelOf(binding.root.context, binding.cardViewItemLevel, binding.tvLevelItemNews, value)
            }
            setClickListeners(itemView, item, position)
        }
    }

    /**
     * Differs from the regular row in its full-width image size, its divider rule and its click
     * target, constNewsFirst instead of the whole item view.
     */
    inner class NewsFirstViewHolder(val binding: ItemNewsFirstBinding) :
        ViewHolder(binding.root) {

        /**
         * size is the total entry count, header and progress rows included.
         */
        fun bind(item: News, position: Int, size: Int) {
            // The divider is hidden only when the list holds exactly 3 entries.
            setDividerVisibility(size)

            bindKeyOf(binding.tvTimeNewsFirst, item)
            bindSeen(binding.root.context, item, binding.tvTimeReadNewsFirst, binding.ivTimeReadNewsFirst)
            setTranslation(binding.tvTransNewsFirst, findTranslateValue(item))
            item.value.let { value ->
                bindTitleOf(binding.tvContentNewsFirst, value)
                bindSourceOf(binding.tvSourceNewsFirst, value)
                bindTotalViewsOf(binding.tvNumViewsNewsFirst, value)
                bindImageOf(binding.root.context, binding.ivNewsFirst, value, true)
                bindLevelOf(binding.root.context, binding.cardViewLevelFirst, binding.tvLevelNewsFirst, value)
            }
            setClickListeners(binding.constNewsFirst, item, position)
        }

        private fun setDividerVisibility(itemCount: Int) {
            binding.dividerNewsFirst.visibility = if (itemCount == 3) View.GONE else View.VISIBLE
        }

        /**
         * Shows or collapses the included content block; code holding this holder sets it
         * directly.
         */
        fun setIncludedContentVisible(visible: Boolean) {
            binding.includeNewsFirst.viewContent.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Header row that shows the active level filter and opens the filter action from either of its
     * two rows.
     */
    inner class FilterHeaderViewHolder(private val binding: ImageTextRowBinding) :
        ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind() {
            bindHeaderText()
            setupFilterClicks()
        }

        @SuppressLint("SetTextI18n")
        private fun bindHeaderText() {
            // filterLevel string codes map to labels: for example "3" gives the filter label
            // followed by ": B1". A null preference shows the all-levels string, while any
            // non-null code outside the listed ones, "1" included, reads as A1.
            val headerText =
                "${binding.root.context.getString(R.string.txt_filter_level)}: ${
                    preferenceHelper.filterLevel?.let { level ->
                        when (level) {
                            "7" -> "A0"
                            "2" -> "A2"
                            "3" -> "B1"
                            "4" -> "B2"
                            "5" -> "C1"
                            "6" -> "C2"
                            else -> "A1"
                        }
                    } ?: binding.root.context.getString(R.string.txt_all_level)
                }"

            // Formatting with "%s" returns the text unchanged.
            binding.labelFirst.text = String.format("%s", headerText)
        }

        private fun setupFilterClicks() {
            // filterCallback is fixed at construction, so either every header gets both listeners
            // or none does; being a private val also lets it smart-cast inside the lambdas.
            if (filterCallback != null) {
                binding.rowFirst.setThrottledClickListener {
                    filterCallback.onFilterClick()
                }

                binding.rowSecond.setThrottledClickListener {
                    filterCallback.onFilterClick()
                }
            }
        }
    }

    /**
     * Progress row with nothing to bind.
     */
    inner class SpecialViewHolder(private val binding: ProgressBarBinding) :
        ViewHolder(binding.root)

    fun addItems(newItems: List<HomeType>) {
        if (newItems.isEmpty()) return

        /**
         * New entries are appended after the current end; with 10 entries and 5 new ones,
         * positions 10 to 14 are announced as inserted. An empty list returns first, so no
         * zero-length insert is posted.
         */
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        // Every position disappears at once, so a full refresh is posted.
        notifyDataSetChanged()
    }

    /**
     * Matches on idParent rather than the entry's own id, so every entry with that parent is
     * flagged. Already-seen entries are skipped so they are not rebound, and the News objects are
     * changed in place. A null id returns at once.
     */
    fun markSeen(newsId: String?) {
        if (newsId == null) return
        items.forEachIndexed { index, item ->
            val childNews = item.data as? News
            if (childNews != null && childNews.idParent == newsId && !childNews.isSeen) {
                childNews.isSeen = true
                notifyItemChanged(index)
            }
        }
    }

    fun removeLastItem() {
        // On an empty list lastIndex is -1, which the range check rejects.
        val lastIndex = items.size - 1
        if (lastIndex in 0 until items.size) {
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }

    /**
     * The position captured at bind time is what both callbacks receive. The tap is wrapped in
     * ViewAnimator.animatePress with 0.95f, and the item callback and the last-read source save
     * are passed to it as a lambda.
     */
    private fun setClickListeners(view: View, item: News, position: Int) {
        view.setOnClickListener { clickedView ->
            ViewAnimator.animatePress(clickedView, {
                itemClickCallback(item, position)
                item.value?.source?.let { source ->
                    preferenceHelper.setLastReadSource(source)
                }
            }, 0.95f)
        }
        view.setOnLongClickListener {
            itemLongClickCallback(item, position)
            // Returning true consumes the long press, so no normal click follows it.
            return@setOnLongClickListener true
        }
    }

    private fun findTranslateValue(item: News): Int? {
        // translateData is keyed by the current language code; a missing map or key gives null.
        return item.translateData?.get(preferenceHelper.currentLanguageCode);
    }

    private fun setTranslation(
        tvTranslationState: AppCompatTextView,
        value: Int?
    ) {
        // Hidden for null and for 0, yet the text is set for any non-null value: 4 shows the flag
        // followed by "[4]", while 0 sets the text but stays hidden.
        tvTranslationState.visibility =
            if (value != null && value != 0) View.VISIBLE else View.GONE
        value?.let {
            tvTranslationState.text =
                String.format(
                    "%s",
                    "${preferenceHelper.currentFlag} [${it}]"
                )
        }
    }

    private fun bindKeyOf(tvKey: AppCompatTextView, item: News) {
        tvKey.text = item.key
    }

    private fun bindSourceOf(tvSource: AppCompatTextView, value: News.Value?) {
        value?.let {
            Logger2.log("dev_news_dairy", "source: ${it.kind}")
            // dataTopic turns kind into a string resource id; any brackets are stripped and then
            // one pair is added back, so "[News]" and "News" both end up as "[News]".
            tvSource.context.getString(it.dataTopic(it.kind))
                .let { source ->
                    tvSource.text =
                        "[${
                            source.replace("[", "").replace("]", "")
                        }]"
                }
            tvSource.visibility = View.VISIBLE
        } ?: run {
            tvSource.visibility = View.GONE
        }
    }

    private fun bindTitleOf(tvTitle: AppCompatTextView, value: News.Value?) {
        // The title can be null even when value is present, which also hides the view.
        val title = value?.getDisplayTitle(preferenceHelper.currentLanguageCode)
        title?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = it
        } ?: run {
            tvTitle.visibility = View.GONE
        }
    }

    private fun bindTotalViewsOf(tvDesc: AppCompatTextView, value: News.Value?) {
        value?.let {
            tvDesc.text = it.displayTotalViews()
            tvDesc.visibility = View.VISIBLE
        } ?: run {
            tvDesc.visibility = View.GONE
        }

    }

    @SuppressLint("ResourceType")
    private fun bindImageOf(
        context: Context,
        image: AppCompatImageView?,
        value: News.Value?,
        isFirst: Boolean
    ) {
        // with(resources) lets displayMetrics and getDimensionPixelSize resolve against the
        // context's resources.
        with(context.resources) {
            val requestOptions = Glide.with(context).load(value?.image)
                .placeholder(R.drawable.bg_image_placeholder).error(R.drawable.bg_image_placeholder)

            if (isFirst) {
                // The first card spans the screen width minus common_margin on each side, so 1080
                // px with a 16 px margin gives 1048 px; its height is a fixed dimension.
                requestOptions.override(
                    displayMetrics.widthPixels - getDimensionPixelSize(R.dimen.common_margin) * 2,
                    getDimensionPixelSize(R.dimen.first_content_image_height)
                )
            } else {
                // Regular rows decode at a fixed thumbnail size in RGB_565, which uses 2 bytes per
                // pixel instead of ARGB_8888's 4 and has no alpha.
                requestOptions.override(
                    getDimensionPixelSize(R.dimen.content_image_width),
                    getDimensionPixelSize(R.dimen.content_image_higth)
                )
                    .format(DecodeFormat.PREFER_RGB_565)
            }
            // The request starts here; the !! throws if image is null.
            requestOptions.into(image!!)

        }
    }

    private fun bindSeen(
        context: Context,
        item: News?,
        tvSeen: AppCompatTextView?,
        ivSeen: AppCompatImageView?
    ) {
        // Both branches set the icon, its tint, the text and the text color, so a reused view
        // never keeps the other state.
        if (item?.isSeen == true) {
            val primary = ContextCompat.getColor(context, R.color.primary)
            ivSeen?.run {
                setImageResource(R.drawable.ic_check)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(primary))
            }
            tvSeen?.run {
                setTextColor(primary)
                text = context.getString(R.string.txt_seen)
            }
        } else {
            tvSeen?.run {
                setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                // A null timeRead shows an empty string.
                text = item?.timeRead ?: ""
            }
            ivSeen?.run {
                setImageResource(R.drawable.ic_time_read)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_secondary))
                )
            }
        }
    }

    private fun bindLevelOf(
        context: Context,
        layoutTags: MaterialCardView,
        tvTagsLabel: AppCompatTextView,
        value: News.Value?
    ) {
        // Numeric levels 2 to 7 get the same labels as the header filter, and any other non-null
        // level, 0 and 1 included, shows as A1; a null level or value hides the card. The stroke
        // width is set in pixels on every bind.
        value?.level?.let { level ->
            layoutTags.visibility = View.VISIBLE
            layoutTags.strokeWidth = 2
            when (level) {
                2 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "A2",
                    R.color.orange_fc,
                    R.color.orange_3f,
                    R.color.orange_fc
                )

                3 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "B1",
                    R.color.brown_E6,
                    R.color.brown_0E,
                    R.color.brown_E6
                )

                4 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "B2",
                    R.color.baby_blue_3C,
                    R.color.baby_blue_0C,
                    R.color.baby_blue_3C
                )

                5 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "C1",
                    R.color.lime_B5,
                    R.color.lime_0B,
                    R.color.lime_B5
                )

                6 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "C2",
                    R.color.blue_4A,
                    R.color.blue_0A,
                    R.color.blue_4A
                )

                // A0 is the only level whose stroke color differs from its text color.
                7 -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "A0",
                    R.color.red_21,
                    R.color.red_00,
                    R.color.red_20
                )

                else -> bindLevelColors(
                    context,
                    layoutTags,
                    tvTagsLabel,
                    "A1",
                    R.color.music_level_a1_text,
                    R.color.music_level_a1_background,
                    R.color.music_level_a1_text
                )
            }
        } ?: run {
            layoutTags.visibility = View.GONE
        }
    }

    /**
     * Sets the label and resolves the three color resource ids through ContextCompat.
     */
    private fun bindLevelColors(
        context: Context,
        layoutTags: MaterialCardView,
        tvTagsLabel: AppCompatTextView,
        levelText: String,
        textColorRes: Int,
        bgColorRes: Int,
        strokeColorRes: Int
    ) {
        tvTagsLabel.text = levelText
        tvTagsLabel.setTextColor(ContextCompat.getColor(context, textColorRes))
        layoutTags.setCardBackgroundColor(ContextCompat.getColor(context, bgColorRes))
        layoutTags.setStrokeColor(ContextCompat.getColor(context, strokeColorRes))
    }

    companion object
}
