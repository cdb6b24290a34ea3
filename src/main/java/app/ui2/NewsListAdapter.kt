/*
 * Binds a news feed whose first row is a header of tappable suggestion chips, followed by one row
 * per news item. setNews replaces the items and refreshes everything; the header's visibility
 * depends on two flags, and an empty list still yields one blank news row. Each news row fills in
 * title, image, read time, source, translation count, date and level from the News value, asks
 * mHandlerCheckSeen to check that news, and sends taps and long presses to the two callbacks with
 * the row position. Suggestion taps go to clickSuggest with the chip text.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.listener.TextSelectCallback
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.language.HtmlText
import app.sync.SeenCheckThread
import app.ui.binding.FooterItemBinding
import app.ui.binding.NewsItemBinding
import app.ui.binding.SuggestionsHeaderBinding
import app.ui.capitalizeFirst
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.apmem.tools.layouts.FlowLayout
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil

class NewsListAdapter(
    private val context: Context,
    listSuggest: List<String>,
    private val mHandlerCheckSeen: SeenCheckThread,
    private val itemClickCallback: AnswerCallback,
    private val itemLongClickCallback: AnswerCallback,
    private val clickSuggest: TextSelectCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Converts dp to pixels with the system display density, truncating; at density 2.0,
         * dp(12) gives 24.
         */
        private fun dp(value: Int): Int {
            return (value * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    /**
     * View type for row 0 only; every other row uses TYPE_NEWS_ITEM.
     */
    private val TYPE_SUGGEST = 0
    private val TYPE_NEWS_ITEM = 1
    /**
     * Supplies night mode and the current language code and name used when binding rows.
     */
    private val preferenceHelper = AppPreferences(context, "eup.mobi.germannews")

    private var suggestions: List<String> = listSuggest
    private val items = mutableListOf<News>()
    /**
     * Row 0 shows only while both this flag and suggestionsVisible are true; hideHeader only ever
     * clears this one, and the suggestion flags notify nothing, so they take effect at the next
     * bind of row 0.
     */
    private var headerVisible = true
    private var suggestionsVisible = true

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_SUGGEST
            else -> TYPE_NEWS_ITEM
        }
    }

    // Row 0 is the suggestion header; one empty news row is shown while there are no items.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 2 else items.size + 1
    }

    fun hideHeader() {
        // Returns early when the header is already hidden. Otherwise the header row (row 0) is
        // notified.
        if (!headerVisible) return
        headerVisible = false
        val index = 0
        notifyItemChanged(index)
    }

    fun hideSuggestions() {
        suggestionsVisible = false
    }

    fun showSuggestions() {
        suggestionsVisible = true
    }

    /**
     * A news row at position p shows items[p - 1], so the first news row, at position 1, shows
     * items[0]. With no items the news row binds null and stays blank.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPosition: News? = if (items.isEmpty()) null else {
            if (position == 0) items[0]
            else {
                items[position - 1]
            }
        }
        when (holder.itemViewType) {
            TYPE_SUGGEST -> {
                val itemHolder = holder as SuggestionHolder
                // When hidden, the row is both GONE and given 0x0 layout params so it takes no
                // height in the list; showing restores full width and wrapped height.
                if (suggestionsVisible && headerVisible) {
                    itemHolder.itemView.visibility = View.VISIBLE
                    itemHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    itemHolder.itemView.visibility = View.GONE
                    itemHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                // The chip container shows only once news items exist.
                itemHolder.bindSuggestions(
                    context,
                    suggestions,
                    clickSuggest,
                    items.isNotEmpty()
                )
            }

            TYPE_NEWS_ITEM -> {
                val itemHolder = holder as NewsItemHolder
                itemHolder.bind(itemPosition, itemHolder, mHandlerCheckSeen, position)
            }
        }
    }

    /**
     * Any view type other than the two known ones gets a PlaceholderHolder wrapping the footer
     * layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val bindingSuggest = SuggestionsHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val bindingEssay = NewsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val bindingFooter = FooterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return when (viewType) {
            TYPE_NEWS_ITEM -> NewsItemHolder(context, bindingEssay)
            TYPE_SUGGEST -> SuggestionHolder(bindingSuggest, suggestionsVisible, preferenceHelper)
            else -> PlaceholderHolder(bindingFooter)
        }
    }

    /**
     * A null list clears the adapter; the count then falls back to the header plus one blank news
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNews(list: ArrayList<News>?) {
        items.clear()
        items.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    class PlaceholderHolder(binding: FooterItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds one text chip per suggestion inside a FlowLayout; its expanded flag starts from the
     * adapter's suggestionsVisible and is cleared when a chip is tapped.
     */
    class SuggestionHolder(
        private val binding: SuggestionsHeaderBinding, private var expanded: Boolean,
        private val preferenceHelper: AppPreferences,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindSuggestions(
            context: Context,
            listSuggest: List<String>,
            clickSuggest: TextSelectCallback,
            isDataReady: Boolean
        ) {
            val suggestionsContainer = binding.suggestionsContainer
            if (isDataReady) suggestionsContainer.visibility = View.VISIBLE
            else suggestionsContainer.visibility = View.GONE
            // Clearing first keeps rebinds from stacking duplicate chips.
            binding.flowSuggestions.removeAllViews()
            val googleSansRoundedFontFamily = ResourcesCompat.getFont(context, R.font.google_sans_rounded_bold)
            val horizontalMargin = dp(12)
            val verticalPadding = dp(8)
            val horizontalPadding = dp(14)

            if (listSuggest.isNotEmpty()) {
                for (i in listSuggest.indices) {
                    val p = listSuggest[i]
                    val lp = FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Right and bottom margins of 12 dp separate chips side by side and between
                    // wrapped lines.
                    lp.setMargins(0, 0, horizontalMargin, horizontalMargin)
                    val sv = AppCompatTextView(context)
                    sv.setLayoutParams(lp)
                    sv.setText(p)
                    // Each chip's id is its index in listSuggest.
                    sv.setId(i)
                    sv.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    sv.setBackgroundResource(R.drawable.suggestion_bg)

                    // Night mode picks the dark text and tint colors; otherwise the light pair is
                    // used.
                    if (!preferenceHelper.isNightMode()) {
                        sv.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.suggestion_text_color
                            )
                        )
                        ViewCompat.setBackgroundTintList(
                            sv, ContextCompat.getColorStateList(
                                context,
                                R.color.suggestion_background
                            )
                        )
                    } else {
                        sv.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.dark_suggestion_text_color
                            )
                        )
                        ViewCompat.setBackgroundTintList(
                            sv, ContextCompat.getColorStateList(
                                context,
                                R.color.dark_suggestion_background
                            )
                        )
                    }
                    sv.setTypeface(googleSansRoundedFontFamily)
                    sv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)


                    binding.flowSuggestions.addView(sv)
                }
                // Listeners are attached in a second pass over the FlowLayout's children; the
                // chip's current text is what reaches clickSuggest, from inside the action handed
                // to ViewAnimator.animatePress.
                for (j in 0..<binding.flowSuggestions.childCount) {
                    val sv1 = binding.flowSuggestions.getChildAt(j)
                    sv1.setOnClickListener { v ->
                        ViewAnimator.animatePress(v, {
                            expanded = false
                            clickSuggest.onTextSelected((sv1 as AppCompatTextView).text.toString())
                        }, 0.96f)
                    }
                }
            }
        }
    }

    /**
     * Inner, so it reaches the adapter's preferences and both click callbacks.
     */
    inner class NewsItemHolder(
        private val context: Context,
        private val binding: NewsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * idParent of the news last bound, or null for a blank row; set before the null check in
         * bind.
         */
        private var parentId: String? = null

        /**
         * Zero hides the label; otherwise it reads as the current language name followed by the
         * count in brackets, so a count of 3 gives "<name> [3]".
         */
        fun bindTranslationCount(translateData: Int) {
            if (translateData == 0) binding.tvTranslation.visibility = View.GONE
            else {
                binding.tvTranslation.visibility = View.VISIBLE
                val langCode = preferenceHelper.getCurrentLanguageName()
                val translationText = "$langCode [$translateData]"
                binding.tvTranslation.text = String.format(
                    "%s", translationText
                )
            }
        }

        /**
         * The saved icon is set before the null return so a blank row hides it, and the seen check
         * is requested before bindReadTime styles the read-time views. The holder passes itself to
         * requestCheck along with idParent.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            v: News?,
            listNewsHolder: NewsItemHolder,
            mHandlerCheckSeen: SeenCheckThread,
            position: Int,
        ) {
            parentId = v?.idParent
            bindSaved(v)
            if (v == null) return
            bindContent(v)
            val newsValue = v.value
            mHandlerCheckSeen.requestCheck(listNewsHolder, v.idParent)
            bindReadTime(v, binding.tvReadTime, binding.ivReadTime)
            bindSource(newsValue)
            bindTranslation(v)
            bindDate(v)
            bindLevel(newsValue)
            bindClick(v, position)
        }

        /**
         * Callbacks receive the adapter position captured at bind time, which counts the header,
         * so the news at items[0] is reported as position 1. The long click returns true so the
         * event is consumed.
         */
        private fun bindClick(
            v: News?,
            position: Int
        ) {
            if (v != null) {
                binding.root.setOnClickListener { view ->
                    ViewAnimator.animatePress(view, {
                        itemClickCallback.invoke(v, position)
                    }, 0.95f)
                }

                binding.root.setOnLongClickListener {
                    itemLongClickCallback.invoke(v, position)
                    true
                }
            }
        }

        /**
         * Word count comes from splitting the HTML-stripped title plus body on single spaces; 250
         * words give 250 / 120 = 2.08, shown as "3 min" after rounding up. The label and clock
         * icon take the accent color; either caught exception hides both views, and a missing view
         * skips the display.
         */
        private fun bindReadTime(
            v: News?,
            readTimeView: AppCompatTextView?,
            readTimeIcon: AppCompatImageView?
        ) {
            if (v != null) {
                try {
                    val newsValue = v.value
                    if (newsValue != null) {
                        val langCode = preferenceHelper.getCurrentLanguageCode()
                        val title = newsValue.getDisplayTitle(langCode)
                        val cleanedBody =
                            HtmlText.html2String(title + ". " + newsValue.body)
                        // Estimated reading time at 120 words per minute.
                        val wordCount =
                            cleanedBody.split(" ").size
                        var minutes = wordCount / 120.0f
                        if (minutes == 0f) minutes = 1f

                        if (readTimeView != null && readTimeIcon != null) {
                            readTimeView.visibility = View.VISIBLE
                            readTimeIcon.visibility = View.VISIBLE
                            val accentColor = ContextCompat.getColor(readTimeView.context, R.color.accent_700)

                            readTimeView.setTextColor(accentColor)

                            readTimeIcon.setImageResource(R.drawable.ic_avg_time)
                            ImageViewCompat.setImageTintList(readTimeIcon, ColorStateList.valueOf(accentColor))

                            readTimeView.text =
                                "${ceil(minutes).toInt()} min"
                        }
                    }
                } catch (e: NullPointerException) {
                    readTimeView?.visibility = View.GONE
                    readTimeIcon?.visibility = View.GONE
                } catch (e: com.google.gson.s_2) {
                    readTimeView?.visibility = View.GONE
                    readTimeIcon?.visibility = View.GONE
                }

            }
        }

        /**
         * The text color also becomes the card stroke color, so each level's outline matches its
         * label.
         */
        private fun setLevelBadge(
            label: String,
            @ColorRes textColorRes: Int,
            @ColorRes backgroundColorRes: Int
        ) {
            with(binding.tvLevel) {
                text = label
                setTextColor(ContextCompat.getColor(context, textColorRes))
            }
            with(binding.cardLevel) {
                setCardBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
                setStrokeColor(ContextCompat.getColor(context, textColorRes))
            }
        }

        /**
         * Levels 2 to 6 map to A2, B1, B2, C1 and C2; any other number, such as 0, 1 or 7, falls
         * to A1. A missing value or level hides the card.
         */
        private fun bindLevel(newsValue: News.Value?) {
            if (newsValue != null) {
                val level = newsValue.level
                if (level != null) {
                    val levelInt = level.toInt()
                    binding.cardLevel.visibility = View.VISIBLE

                    // Stroke width is 1 pixel, reapplied on every bind.
                    binding.cardLevel.strokeWidth = 1

                    when (levelInt) {
                        2 -> setLevelBadge("A2", R.color.text_a2, R.color.bg_a2)
                        3 -> setLevelBadge("B1", R.color.text_b1, R.color.bg_b1)
                        4 -> setLevelBadge("B2", R.color.text_b2, R.color.bg_b2)
                        5 -> setLevelBadge("C1", R.color.text_c1, R.color.bg_c1)
                        6 -> setLevelBadge("C2", R.color.text_c2, R.color.bg_c2)
                        else -> setLevelBadge("A1", R.color.text_a1, R.color.bg_a1)
                    }
                    return
                }
            }
            binding.cardLevel.visibility = View.GONE
        }

        /**
         * ivSaved is visible for any bound news and hidden only for the blank row.
         */
        private fun bindSaved(v: News?) {
            if (v != null) binding.ivSaved.visibility = View.VISIBLE
            else binding.ivSaved.visibility = View.GONE
        }

        /**
         * A missing or empty source blanks the label, so a recycled row drops the previous text.
         * Otherwise the text derived from source is shown either as the fixed label "EG news" or
         * with its first letter capitalized, wrapped in square brackets.
         */
        private fun bindSource(newsValue: News.Value?) {
            if (newsValue != null && newsValue.source.isNotEmpty()) {
                val source =
                    Bd.s_2.Q(Bd.s_2.Q(newsValue.source, "[", "", false, 4, null), "]", "", false, 4, null)
                val display = if (Bd.s_2.I(source, "derwesten", true)) "EG news" else source.capitalizeFirst()
                binding.tvSource.text =
                    String.format("%s", "[$display]")
            } else {
                binding.tvSource.text = ""
            }
        }

        /**
         * The key is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as day/month/year, a bullet,
         * then hours and minutes, both in the default locale; if parsing throws, the raw key is
         * shown.
         */
        private fun bindDate(v: News) {
            val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val output = SimpleDateFormat("dd/MM/yyyy • HH:mm", Locale.getDefault())
            try {
                val dateObj = input.parse(v.key)
                if (dateObj != null) {
                    val outputDate = output.format(dateObj)
                    binding.tvDate.setText(outputDate)
                }
            } catch (e: Exception) {
                binding.tvDate.setText(v.key)
            }
        }

        /**
         * A missing translation map or no entry for the current language code counts as 0, which
         * hides the label.
         */
        private fun bindTranslation(v: News) {
            val translateData = v.translateData
            val count = translateData?.get(preferenceHelper.getCurrentLanguageCode()) ?: 0
            bindTranslationCount(count)
        }

        /**
         * The title follows the current language code; Glide loads value.image into ivImage, with
         * bg_news given to the request.
         */
        private fun bindContent(v: News) {
            val value = v.value
            if (value != null) {
                binding.tvTitle.setText(value.getDisplayTitle(preferenceHelper.getCurrentLanguageCode()))

                Glide.with(context).load(value.image)
                    .a0(R.drawable.bg_news)
                    .i(R.drawable.bg_news)
                    .into(binding.ivImage)
            }
        }

        /**
         * Only true changes the views: the eye icon, accent_400 tint and the seen string replace
         * the read-time display, while false leaves what bindReadTime set.
         */
        fun setSeen(seen: Boolean) {
            if (seen) {
                binding.ivReadTime.setImageResource(R.drawable.ic_eye_close)

                val color = ContextCompat.getColor(context, R.color.accent_400)
                ImageViewCompat.setImageTintList(
                    binding.ivReadTime,
                    ColorStateList.valueOf(color)
                )
                binding.tvReadTime.setTextColor(color)

                binding.tvReadTime.text = context.getString(R.string.seen)
            }
        }
    }
}
