/*
 * Feeds one RecyclerView from a single mixed list, choosing a row type from each element's runtime
 * class: category rows, new-word rows, and a footer for anything else. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that mapping, because the bind step casts
 * each element back to the class its type implies. Category rows count remembered reviews from
 * WordReviewDao, while word rows take remembered counts from rememberList and level images from
 * jsonEventParse. Every setter replaces its state and refreshes all rows, so rememberList and
 * jsonEventParse can arrive before or after combinedList and visible rows still pick them up on
 * the next bind.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.CategoryClickCallback
import mobi.belmevex.easygerman.listener.ExploreClickCallback
import app.ui.binding.CategoryItemBinding
import app.ui.binding.FooterItemBinding
import app.ui.binding.ItemWordsNewBinding
import event.EventMessage
import event.EventType
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.explore.ExploreRemember
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.model.word.CategoryItem
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.event.EventDataReader
import mobi.belmevex.easygerman.util.event.EventImageLoader
import org.greenrobot.eventbus.EventBus
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils

/**
 * The callbacks receive row clicks, and preferenceHelper is read on every bind and every click, so
 * premium status and night mode reflect the values current at that moment rather than when the
 * adapter was built.
 */
class HomeAdapter(
    private val context: Context,
    private val preferenceHelper: AppPreferences,
    private val categoryClickCallback: CategoryClickCallback,
    private val exploreClickCallback: ExploreClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; any
     * unmatched id falls through to the footer in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_WORDS_NEW = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Elements may be CategoryItem, WordsNewItem or any other object; each other object becomes a
     * footer row.
     */
    private var combinedList: List<Any> = ArrayList()
    /**
     * Stays null until setJsonEventParse is called, so getLevelImage returns null for every level
     * before then.
     */
    private var jsonEventParse : EventDataReader? = null
    /**
     * Read by getRememberCount, which casts every element it scans to ExploreRemember.
     */
    private var rememberList: List<Any> = ArrayList()

    override fun getItemCount(): Int {
        return combinedList.size
    }

    /**
     * Classification is by type check, so a null element or any unrelated object maps to the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        val item = combinedList[position]
        return when {
            item is CategoryItem -> VIEW_TYPE_CATEGORY
            item is WordsNewItem -> VIEW_TYPE_WORDS_NEW
            else -> VIEW_TYPE_FOOTER
        }
    }

    /**
     * Footer rows hit neither branch and are left as inflated, since FooterViewHolder has nothing
     * to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_CATEGORY -> {
                val categoryItem = combinedList[position] as CategoryItem
                (holder as CategoryViewHolder).bind(categoryItem)
            }
            VIEW_TYPE_WORDS_NEW -> {
                val wordsNewItem = combinedList[position] as WordsNewItem
                (holder as WordsNewViewHolder).bind(wordsNewItem)
            }
        }
    }

    /**
     * The holder's binding is chosen by viewType; for example VIEW_TYPE_WORDS_NEW yields a
     * WordsNewViewHolder wrapping the item layout inflated against the parent without attaching
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val categoryBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val wordsNewBinding = ItemWordsNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val footerBinding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            VIEW_TYPE_CATEGORY -> CategoryViewHolder(categoryBinding)
            VIEW_TYPE_WORDS_NEW -> WordsNewViewHolder(wordsNewBinding)
            else -> FooterViewHolder(footerBinding)
        }
    }

    /**
     * The list is kept by reference rather than copied, and notifyDataSetChanged rebinds every row
     * instead of diffing.
     */
    fun setCombinedList(combinedList: List<Any>) {
        this.combinedList = combinedList
        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind so word rows already on screen reload their level images from the new
     * source.
     */
    fun setJsonEventParse(jsonEventParse: EventDataReader) {
        this.jsonEventParse = jsonEventParse
        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind so word-row progress counts refresh from the new list.
     */
    fun setRememberList(listRememberExplore: List<Any>) {
        this.rememberList = listRememberExplore
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(
        private val binding: CategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs the four steps in order; a null item leaves the recycled row showing whatever it
         * last displayed.
         */
        fun bind(item: CategoryItem?) {
            if (item == null) return
            bindName(item.name)
            bindDate(item)
            bindProgress(item)
            bindClick(item)
        }

        private fun bindName(name: String?) {
            name?.let { binding.tvName.text = it }
        }

        /**
         * Values with exactly ten digits are scaled to milliseconds, for example 1234567890
         * becomes 1234567890000; any other length is passed to Date unchanged.
         */
        private fun bindDate(item: CategoryItem): CategoryItemBinding {
            val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
            var dateTimestamp = item.date.toLong()
            // A 10-digit value is in seconds
            if (dateTimestamp.toString().length == 10) {
                dateTimestamp *= 1000
            }
            val netDate = Date(dateTimestamp)
            binding.tvDate.text = sdf.format(netDate)
            return binding
        }

        /**
         * The review source depends on the server-data flag, which selects the category by
         * idFromServer or by the local id, and that query runs on every bind.
         */
        private fun bindProgress(item: CategoryItem): CategoryItemBinding {
            val remember = context.resources.getString(R.string.remember)
            val sessions = context.resources.getString(R.string.sessions)

            val wordRemembers: ArrayList<WordReview>
            if (preferenceHelper.isUsingServerData()) {
                wordRemembers = WordReviewDao.getWordReviewsOfFavoriteOrCategory(item.idFromServer)
            } else {
                wordRemembers = WordReviewDao.getWordReviewsByCategory(item.id)
            }

            // Only reviews whose remember value equals 3 count toward progress; every other value
            // counts as not remembered.
            var rememberValue = 0
            for (i in wordRemembers.indices) {
                val rememberValueTmp = wordRemembers[i].remember
                if (rememberValueTmp == 3) rememberValue++
            }

            val totalWord = wordRemembers.size
            val progressText = String.format("%s", "$remember $rememberValue/$totalWord $sessions")
            binding.tvProgress.text = progressText
            if (totalWord == 0) {
                binding.progressBar.progress = 0
            } else {
                // Percentage is rounded, for example 3 of 8 gives 37.5 and roundToInt makes it 38;
                // the zero branch above avoids dividing by an empty total.
                binding.progressBar.progress = (rememberValue.toDouble() / totalWord * 100).roundToInt()
            }

            return binding
        }

        /**
         * The row's click runs the press effect through ViewAnimator.animatePress with scale 0.96f
         * and passes along the category callback with the local id, name and server id.
         */
        private fun bindClick(item: CategoryItem): CategoryItemBinding {
            binding.layoutCategory.setOnClickListener { view ->
                ViewAnimator.animatePress(view, {
                    categoryClickCallback.invoke(item.id, item.name, item.idFromServer)
                }, 0.96f)
            }
            return binding
        }
    }

    inner class WordsNewViewHolder(
        private val binding: ItemWordsNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The language code is read once and shared by bindName and bindClick, so the displayed
         * name and the name passed on click match; a null code falls back to "en".
         */
        fun bind(item: WordsNewItem) {
            val language = preferenceHelper.getLanguageCode() ?: "en"
            val isPremiumItem = item.isPremium
            bindName(language, item)
            bindCounts(item)
            bindStatus(item)
            bindPremiumLock(isPremiumItem)
            bindProgress(item)
            bindLevelColors(item.level)
            bindClick(language, isPremiumItem, item)
        }

        private fun bindName(language: String, item: WordsNewItem) {
            // Only "vi" selects the Vietnamese name; every other code, including the "en"
            // fallback, uses nameEn.
            if (language == "vi") {
                binding.tvName.text = item.nameVi
            } else {
                binding.tvName.text = item.nameEn
            }
        }

        private fun bindCounts(item: WordsNewItem) {
            binding.tvProgress.text = String.format("%s", "${item.count} ${context.resources.getString(R.string.sessions) }")
            binding.tvViews.text = String.format("%s", "\uD83D\uDC40 ${item.views * 6}")
        }

        private fun bindStatus(item: WordsNewItem) {
            binding.viewStatus.visibility = if (item.status) View.VISIBLE else View.GONE
        }

        /**
         * The lock icon is shown only for a premium item when the user is missing or not premium,
         * which is the same case in which openWord shows the upgrade dialog instead of opening the
         * item.
         */
        private fun bindPremiumLock(isPremiumItem: Boolean) {
            val currentUser = preferenceHelper.getUser()
            val isSub = currentUser != null && currentUser.isUserPremium

            if (isSub) {
                binding.ivPremium.visibility = View.GONE
            } else if (isPremiumItem) {
                val user = preferenceHelper.getUser()
                if (user != null && user.isUserPremium) {
                    binding.ivPremium.visibility = View.GONE
                } else {
                    binding.ivPremium.visibility = View.VISIBLE
                }
            } else {
                binding.ivPremium.visibility = View.GONE
            }
        }

        /**
         * Levels 1 to 6 use a remote image plus a per-level tint, levels 7 and 8 use bundled
         * locked images with neutral colours, and any other level falls back to the disabled
         * drawable with white tint and text.
         */
        private fun bindLevelColors(level: Int) {
            val imgLevel = getLevelImage(level, preferenceHelper.isNightMode())
            val defaultResId = R.drawable.bg_button_disabled
            var iconId: Int
            var levelColor: Int
            if (level in 1..6) {
                when (level) {
                    1 -> { levelColor = R.color.level_color_1 }
                    2 -> { levelColor = R.color.level_color_2 }
                    3 -> { levelColor = R.color.level_color_3 }
                    4 -> { levelColor = R.color.level_color_4 }
                    5 -> { levelColor = R.color.level_color_5 }
                    else -> { levelColor = R.color.level_color_6 }
                }
                EventImageLoader.loadImage(context, binding.ivBackground, imgLevel, placeholder = defaultResId)
                ViewCompat.setBackgroundTintList(binding.layoutLevel, ContextCompat.getColorStateList(context, levelColor))
                binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.progressBar.progressTintList = ContextCompat.getColorStateList(context, levelColor)
            } else if (level == 7) {
                iconId = R.drawable.img_note_color_locked_level
                ViewCompat.setBackgroundTintList(binding.layoutLevel, ContextCompat.getColorStateList(context, R.color.level_color_white))
                EventImageLoader.loadImage(context, binding.ivBackground, iconId, placeholder = defaultResId)
                binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.tab_default))
                binding.progressBar.progressTintList = ContextCompat.getColorStateList(context, R.color.progressbar_default)
            } else if (level == 8) {
                iconId = R.drawable.img_note_color_locked_premium
                ViewCompat.setBackgroundTintList(binding.layoutLevel, ContextCompat.getColorStateList(context, R.color.level_color_white))
                EventImageLoader.loadImage(context, binding.ivBackground, iconId, placeholder = defaultResId)
                binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.tab_default))
                binding.progressBar.progressTintList = ContextCompat.getColorStateList(context, R.color.progressbar_default)
            } else {
                levelColor = R.color.white
                binding.ivBackground.setBackgroundResource(defaultResId)
                EventImageLoader.loadImage(context, binding.ivBackground, defaultResId, placeholder = defaultResId)
                ViewCompat.setBackgroundTintList(binding.layoutLevel, ContextCompat.getColorStateList(context, levelColor))
                binding.tvName.setTextColor(ContextCompat.getColor(context, levelColor))
                binding.progressBar.progressTintList = ContextCompat.getColorStateList(context, R.color.progressbar_default)
            }
        }

        /**
         * Remembered count comes from rememberList while the total comes from item.count, so a row
         * with no matching ExploreRemember shows 0 of its total.
         */
        private fun bindProgress(item: WordsNewItem): ItemWordsNewBinding {
            val rememberValue = this@WordsNewViewHolder.getRememberCount(item)
            val totalWord = item.count
            val sessions = context.resources.getString(R.string.sessions)

            val progressText = String.format("%s", "$rememberValue/$totalWord $sessions")
            binding.tvProgress.text = progressText
            if (totalWord == 0) {
                binding.progressBar.progress = 0
            } else {
                // For example 7 remembered out of 20 gives 35; a zero count takes the branch above
                // and shows an empty bar.
                binding.progressBar.progress = (rememberValue.toDouble() / totalWord * 100).roundToInt()
            }

            return binding
        }

        /**
         * Scans linearly and returns the totalRemember of the first entry whose slug matches, or 0
         * when the list is empty or nothing matches.
         */
        private fun getRememberCount(item: WordsNewItem): Int {
            if (rememberList.isNotEmpty()) {
                for (i in rememberList.indices) {
                    val remember = rememberList[i] as ExploreRemember
                    if (remember.slug == item.slug) {
                        return remember.totalRemember
                    }
                }
            }
            return 0
        }


        /**
         * Picks the dark or light variant for levels 1 to 6 from jsonEventParse, and returns null
         * for other levels or while jsonEventParse is unset.
         */
        private fun getLevelImage(level: Int, isDarkMode: Boolean) : String? {
            return when (level) {
                1 -> if (isDarkMode) jsonEventParse?.noteWord1Dark else jsonEventParse?.noteWord1
                2 -> if (isDarkMode) jsonEventParse?.noteWord2Dark else jsonEventParse?.noteWord2
                3 -> if (isDarkMode) jsonEventParse?.noteWord3Dark else jsonEventParse?.noteWord3
                4 -> if (isDarkMode) jsonEventParse?.noteWord4Dark else jsonEventParse?.noteWord4
                5 -> if (isDarkMode) jsonEventParse?.noteWord5Dark else jsonEventParse?.noteWord5
                6 -> if (isDarkMode) jsonEventParse?.noteWord6Dark else jsonEventParse?.noteWord6
                else -> {
                    null
                }
            }
        }

        private fun bindClick(
            language: String,
            isPremiumItem: Boolean,
            item: WordsNewItem
        ) {
            val slug = item.slug
            val numberWords = item.count
            val name = if (language == "vi") item.nameVi else item.nameEn
            // Values are captured when the row binds, so a later language change only reaches the
            // click after the row is bound again; a null typeRead becomes "grammar".
            val promptName = item.typeRead ?: "grammar"

            binding.root.setOnClickListener { v ->
                ViewAnimator.animatePress(v, {
                    openWord(item, slug, name, promptName, numberWords, isPremiumItem)
                }, 0.96f)
            }
        }

        /**
         * The premium check runs at click time, so the callback fires for premium users and for
         * free items, and only a premium item with a missing or non-premium user is blocked.
         */
        private fun openWord(
            item: WordsNewItem,
            slug: String?,
            name: String?,
            promptName: String,
            numberWords: Int,
            isPremiumItem: Boolean
        ) {
            val currentUser = preferenceHelper.getUser()
            val isSub = currentUser != null && currentUser.isUserPremium

            if (isSub) {
                exploreClickCallback.onExploreClick(item.id, slug, name, promptName, numberWords)
                return
            }

            if (isPremiumItem) {
                val user = preferenceHelper.getUser()
                if (user != null && user.isUserPremium) {
                    exploreClickCallback.onExploreClick(item.id, slug, name, promptName, numberWords)
                } else {
                    val titleDialog = context.resources.getString(R.string.dialog_title_go_premium)
                    val contentDialog = context.resources.getString(R.string.noti_premium_access_category)
                    // Confirming posts an UPGRADE_PREMIUM message on the default EventBus for a
                    // subscriber elsewhere to handle, and cancelling leaves the row unopened.
                    DialogUtils.showConfirmDialog(context, titleDialog, contentDialog, {
                        EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM))
                    }, {
                        // do nothing
                    })
                }
            } else {
                exploreClickCallback.onExploreClick(item.id, slug, name, promptName, numberWords)
            }
        }
    }

    /**
     * Holds the footer layout only; onBindViewHolder never binds it, so it shows exactly what was
     * inflated.
     */
    class FooterViewHolder(private val binding: FooterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
