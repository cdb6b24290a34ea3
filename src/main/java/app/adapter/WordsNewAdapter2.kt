/*
 * Shows word sets in a RecyclerView, each row with a localized name, a remembered-of-total count,
 * a progress bar, a view count, a level-based background and tint, and a lock for premium content.
 * Three setters feed the adapter independently: setItems gives the rows, setRemembers gives
 * per-slug remembered counts, and setEventParser gives the level background images. Each setter
 * replaces its data and rebinds all rows, so they may arrive in any order. A tap either forwards
 * the item to ExploreClickCallback or, for locked premium content, logs analytics and offers an
 * upgrade through a dialog and the default EventBus.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemWordsNewBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.explore.ExploreRemember
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.event.EventDataReader
import mobi.belmevex.easygerman.util.event.EventImageLoader
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import app.analytics.PremiumFeature
import app.dialog.DialogUtils
import app.ExploreClickCallback
import app.MathUtils
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import event.EventType

class WordsNewAdapter2(
    private val context: Context,
    private val preferenceHelper: AppPreferences,
    private val itemClickCallback: ExploreClickCallback
) : RecyclerView.Adapter<WordsNewAdapter2.WordViewHolder>() {

    /**
     * Rows shown by the adapter; getItemCount and onBindViewHolder index into this list, so it is
     * replaced as a whole, never edited in place.
     */
    private var items = emptyList<WordsNewItem>()
    /**
     * Remembered counts matched to rows by slug; while empty, every row shows 0 remembered and an
     * empty progress bar.
     */
    private var remembers = emptyList<ExploreRemember>()
    /**
     * Source of level image URLs; while null, getLevelImage yields null for every level.
     */
    private var eventParser: EventDataReader? = null

    fun setItems(listExplore: List<WordsNewItem>) {
        items = listExplore
        // A full rebind is used because the new list may differ from the old one in any way.
        notifyDataSetChanged()
    }

    fun setEventParser(jsonEventParse: EventDataReader) {
        eventParser = jsonEventParse
        notifyDataSetChanged()
    }

    fun setRemembers(listRemember: List<ExploreRemember>) {
        remembers = listRemember
        // Every row is rebound because any row's progress may depend on the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val binding = ItemWordsNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WordViewHolder(binding)
    }

    inner class WordViewHolder(private val binding: ItemWordsNewBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WordsNewItem) {
            // Falls back to "en" when no language is stored; only "vi" selects the Vietnamese
            // name, and any other value uses the English one.
            val lang = preferenceHelper.getLanguage() ?: "en"
            val premium = item.isPremium

            binding.apply {
                setName(lang, item)
                updateCountAndViews(item)
                updateStatus(item)
                updateLock(premium)
                // This runs after updateCountAndViews and sets tvCount again, so the row finally
                // shows the remembered/total form.
                updateProgress(item)

                handleLevelLabelAndBackground(item.level)
                setupClick(lang, premium, item)
            }
        }

        private fun updateCountAndViews(item: WordsNewItem) {
            binding.apply {
                tvCount.text = String.format("%s", "${item.count} ${context.resources.getString(R.string.words)}")
                // The shown number is the stored views times 6, for example 10 views displays 60.
                tvViews.text = String.format("%s", "\uD83D\uDC40 ${item.views * 6}")
            }
        }

        private fun setName(lang: String, item: WordsNewItem) {
            binding.tvName.text = if (lang == "vi") item.nameVi else item.nameEn
        }

        private fun updateStatus(item: WordsNewItem) {
            binding.ivStatus.visibility = if (item.status) View.VISIBLE else View.GONE
        }

        private fun updateProgress(item: WordsNewItem) {
            binding.pbProgress.apply {
                val progress = getRememberCount(item)
                val totalWords = item.count

                // Text reads like "7/20 words" when 7 of 20 words are remembered.
                binding.tvCount.text = String.format(
                    "%s",
                    "$progress/$totalWords ${this@WordsNewAdapter2.context.resources.getString(R.string.words)}"
                )

                // This guard keeps an empty set from dividing by zero.
                if (totalWords == 0) {
                    setProgress(0)
                } else {
                    // Percentage of remembered words, for example 7 remembered of 20 gives 7.0 /
                    // 20 * 100 = 35.0, so the bar is set to 35.
                    setProgress(MathUtils.roundToInt(progress.toDouble() / totalWords * 100))
                }
            }
        }

        private fun updateLock(premium: Boolean) {
            val isPremiumUser = preferenceHelper.getUser()?.isUserPremium() == true
            // The lock is visible only when the item is premium and the current user is not
            // premium.
            binding.ivLock.visibility = if (isPremiumUser || !premium) View.GONE else View.VISIBLE
        }

        private fun setupClick(lang: String, premium: Boolean, item: WordsNewItem) {
            val slug = item.slug
            val count = item.count
            val name = if (lang == "vi") item.nameVi else item.nameEn
            // Rows without typeRead are opened with type "grammar".
            val type = item.typeRead ?: "grammar"

            binding.root.setThrottledClickListener {
                // The user is read again at tap time rather than at bind time, so a user who
                // became premium after binding can open the item even if the lock icon has not
                // been redrawn yet.
                val user = preferenceHelper.getUser()
                val isPremiumUser = user?.isUserPremium() == true

                if (isPremiumUser || !premium) {
                    // Slug, name, type and count were captured when the row was bound, so the
                    // callback receives the values from that bind.
                    itemClickCallback.onItemClick(item.id, slug, name, type, count)
                } else {
                    // Logged before the dialog is shown, so it counts every tap on locked content
                    // whatever the user picks next.
                    AnalyticsTracker.logEvent(AnalyticsEvent.UNLOCK_SCR_VIEW.label, AnalyticsParam.SOURCE.label, PremiumFeature.VOCAB_UNLOCK.label)
                    val title = context.resources.getString(R.string.premium_content_title)
                    val content = context.resources.getString(R.string.premium_content_message)
                    DialogUtils.showTwoButtonDialog(
                        context,
                        title,
                        content,
                        {
                            // Runs from the dialog's first callback; the second callback does
                            // nothing, so choosing it just closes the dialog without any analytics
                            // or event.
                            AnalyticsTracker.logEvent(
                                AnalyticsEvent.UNLOCK_UPGRADE_CLICK.label,
                                AnalyticsParam.SOURCE.label,
                                PremiumFeature.VOCAB_UNLOCK.label
                            )
                            // Upgrade handling is left to whichever EventBus subscriber takes
                            // UPGRADE_PREMIUM, with VOCAB_UNLOCK as the source feature.
                            EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM, PremiumFeature.VOCAB_UNLOCK))
                        },
                        {}
                    )
                }
            }
        }

        private fun getRememberCount(item: WordsNewItem): Int {
            // Linear search that takes the first remember entry whose slug matches; a missing
            // entry or no match gives 0.
            return remembers.find { it.slug == item.slug }?.totalRemember ?: 0
        }

        private fun handleLevelLabelAndBackground(levelWord: Int): ItemWordsNewBinding {
            return binding.apply {
                // For levels outside 1..6 this is null, which the else branch still passes to the
                // image loader.
                val levelImage = getLevelImage(levelWord, preferenceHelper.isNightMode())
                when {
                    // Levels 1 to 6 use the parser's image and a per-level color for both the
                    // level label tint and the progress bar, with white title text.
                    levelWord in 1..6 -> {
                        EventImageLoader.loadImage(context, ivBackground, levelImage, placeholder = R.color.white_6)
                        val colorRes = when (levelWord) {
                            1 -> R.color.colorBeginner
                            2 -> R.color.colorHelper
                            3 -> R.color.colorIntermediate
                            4 -> R.color.colorAdvanced
                            5 -> R.color.colorConfident
                            6 -> R.color.colorMaster
                            else -> R.color.colorMaster
                        }
                        ViewCompat.setBackgroundTintList(llLevel, ContextCompat.getColorStateList(context, colorRes))
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                        pbProgress.progressTintList = ContextCompat.getColorStateList(context, colorRes)
                    }
                    // Levels 7 and 8 share the same label tint, dark title text and progress
                    // color, and differ only in their bundled drawable.
                    levelWord == 7 -> {
                        ViewCompat.setBackgroundTintList(llLevel, ContextCompat.getColorStateList(context, R.color.colorWeek))
                        EventImageLoader.loadImage(context, ivBackground, R.drawable.ic_have_remember, placeholder = R.color.white_6)
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.dark_blue_3))
                        pbProgress.progressTintList = ContextCompat.getColorStateList(context, R.color.colorHaveRemember)
                    }
                    levelWord == 8 -> {
                        ViewCompat.setBackgroundTintList(llLevel, ContextCompat.getColorStateList(context, R.color.colorWeek))
                        EventImageLoader.loadImage(context, ivBackground, R.drawable.ic_week, placeholder = R.color.white_6)
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.dark_blue_3))
                        pbProgress.progressTintList = ContextCompat.getColorStateList(context, R.color.colorHaveRemember)
                    }
                    else -> {
                        // Any level outside 1..8, such as 0 or a negative value, ends here with a
                        // white_6 background behind the image, a white label tint and white text.
                        EventImageLoader.loadImage(context, ivBackground, levelImage, placeholder = R.color.white_6)
                        ivBackground.setBackgroundResource(R.color.white_6)
                        ViewCompat.setBackgroundTintList(llLevel, ContextCompat.getColorStateList(context, R.color.white))
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                        pbProgress.progressTintList = ContextCompat.getColorStateList(context, R.color.colorHaveRemember)
                    }
                }
            }
        }

        // Background image for levels 1..6, using the dark variant in night mode
        private fun getLevelImage(levelInfo: Int, isNightMode: Boolean): String? {
            // Each level maps to a light or dark getter on eventParser, so the image follows the
            // night-mode preference read at bind time.
            return when (levelInfo) {
                1 -> if (isNightMode) eventParser?.getNoteWord1Dark() else eventParser?.getNoteWord1()
                2 -> if (isNightMode) eventParser?.getNoteWord2Dark() else eventParser?.getNoteWord2()
                3 -> if (isNightMode) eventParser?.getNoteWord3Dark() else eventParser?.getNoteWord3()
                4 -> if (isNightMode) eventParser?.getNoteWord4Dark() else eventParser?.getNoteWord4()
                5 -> if (isNightMode) eventParser?.getNoteWord5Dark() else eventParser?.getNoteWord5()
                6 -> if (isNightMode) eventParser?.getNoteWord6Dark() else eventParser?.getNoteWord6()
                else -> null
            }
        }
    }
}
