/*
 * Binds WordsNewItem entries to cards that show a localized name, a view count, remembered
 * progress, level-based styling and a premium badge. A tap goes either to the item callback or to
 * the upgrade callback. Three setters feed shared adapter state: the item list, the
 * EventDataReader that supplies level image URLs, and per-slug remember totals. Each setter
 * triggers a full rebind and every bind reads that state afresh, so the setters can arrive in any
 * order. Rows bound before the reader or the totals are set get a null image URL and zero
 * remembered counts until the next refresh.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.ItemWordsNewBinding
import mobi.belmevex.easygerman.listener.ExploreClickCallback
import mobi.belmevex.easygerman.listener.UnitCallback
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.explore.ExploreRemember
import mobi.belmevex.easygerman.model.word.WordsNewItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.event.EventDataReader
import mobi.belmevex.easygerman.util.event.EventImageLoader
import kotlin.math.roundToInt

class WordsNewAdapter(
    private val context: Context,
    private val preferenceHelper: AppPreferences,
    private val itemClickCallback: ExploreClickCallback,
    private val upgradeCallback: UnitCallback
) :
    RecyclerView.Adapter<WordsNewAdapter.WordsNewViewHolder>() {
    private var items: List<WordsNewItem> = mutableListOf()
    /**
     * Null until setJsonEventParse is called; until then every level maps to a null image URL.
     */
    private var jsonEventParse: EventDataReader? = null
    /**
     * Empty by default, which makes every remembered count 0.
     */
    private var remembers: List<ExploreRemember> = listOf()

    inner class WordsNewViewHolder(private val binding: ItemWordsNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WordsNewItem) {
            // A null language code falls back to English; only the code vi selects the Vietnamese
            // name.
            val lang = preferenceHelper.getCurrentLanguageCode() ?: "en"
            val isPremium = item.isPremium
            bindName(lang, item)
            // bindProgress runs after this and overwrites tvProgress, so the row ends up showing
            // the remembered/total text.
            bindCount(item)
            bindStatus(item)
            bindPremium(isPremium)
            bindProgress(item)
            bindBackground(item.level)
            bindClick(lang, isPremium, item)
        }

        private fun bindClick(lang: String, isPremium: Boolean, item: WordsNewItem) =
            binding.run {
                val slug = item.slug
                val count = item.count
                val name = if (lang == "vi") item.nameVi else item.nameEn
                // A missing read type is passed on as grammar.
                val type = item.typeRead ?: "grammar"

                root.setOnClickListener {
                    onItemClick(item, slug, name, type, count, isPremium, it)
                }
            }

        private fun onItemClick(
            item: WordsNewItem,
            slug: String,
            name: String,
            type: String,
            count: Int,
            isPremium: Boolean,
            view: View
        ) {
            // handleClick is handed to ViewAnimator.animatePress as its action, together with the
            // tapped view and 0.96f, rather than being called directly in the listener.
            ViewAnimator.animatePress(view, {
                handleClick(item, slug, name, type, count, isPremium)
            }, 0.96f)
        }

        private fun handleClick(
            item: WordsNewItem,
            slug: String,
            name: String,
            type: String,
            count: Int,
            isPremium: Boolean
        ) {
            // Net effect: the item opens when the user is premium or the item is free. A premium
            // item for a non-premium or missing user invokes the upgrade callback. A null user
            // fails the comparison with true, so it counts as non-premium.
            if (preferenceHelper.getUser()?.isUserPremium() == true) {
                itemClickCallback.onExploreClick(item.id, slug, name, type, count)
            } else if (isPremium && preferenceHelper.getUser()?.isUserPremium() == true) {
                itemClickCallback.onExploreClick(item.id, slug, name, type, count)
            } else if (!isPremium) {
                itemClickCallback.onExploreClick(item.id, slug, name, type, count)
            } else upgradeCallback.invoke()
        }

        private fun getRememberCount(item: WordsNewItem): Int {
            // Returns totalRemember of the first entry whose slug matches; with duplicate slugs
            // the first one wins, and no match gives 0.
            if (remembers.isNotEmpty()) {
                remembers.forEach { rememberItem ->
                    if (rememberItem.slug == item.slug) {
                        return rememberItem.totalRemember
                    }
                }
            }
            return 0
        }

        private fun bindBackground(level: Int) = binding.run {
            val resId = R.color.colorPrimary
            val imageUrl = getLevelImageUrl(
                level,
                preferenceHelper.isNightMode()
            )

            // Every branch sets the image, pin tint, name colour and progress tint, so a recycled
            // holder keeps none of the styling from the row it showed before. Levels 1–6 use the
            // remote URL and a per-level pin colour; levels 7 and 8 use bundled drawables with
            // dark text.
            if(level in 1..6) {
                val pinColor = when (level) {
                    1 -> R.color.levelA1
                    2 -> R.color.levelA2
                    3 -> R.color.levelB1
                    4 -> R.color.levelB2
                    5 -> R.color.levelC1
                    else -> R.color.levelC2
                }

                EventImageLoader.loadImage(context, ivBackground, imageUrl, placeholderRes = resId)
                ViewCompat.setBackgroundTintList(viewPin,
                    ContextCompat.getColorStateList(context, pinColor))
                tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                progressBar.progressTintList =
                    ContextCompat.getColorStateList(context, pinColor)
            }else if(level == 7){
                ViewCompat.setBackgroundTintList(viewPin,
                    ContextCompat.getColorStateList(context, R.color.green_muted))
                EventImageLoader.loadImage(context, ivBackground, R.drawable.ic_book_open_reader, placeholderRes = resId)
                tvName.setTextColor(ContextCompat.getColor(context, R.color.dark_text))
                progressBar.progressTintList =
                    ContextCompat.getColorStateList(context, R.color.colorSecondary)
            } else if(level == 8){
                ViewCompat.setBackgroundTintList(viewPin,
                    ContextCompat.getColorStateList(context, R.color.green_muted))
                EventImageLoader.loadImage(context, ivBackground, R.drawable.ic_document, placeholderRes = resId)
                tvName.setTextColor(ContextCompat.getColor(context, R.color.dark_text))
                progressBar.progressTintList =
                    ContextCompat.getColorStateList(context, R.color.colorSecondary)
            }
            else {
                // For levels outside 1–8, imageUrl is null because getLevelImageUrl maps only
                // levels 1–6; the colorPrimary background is also passed as the placeholder.
                ivBackground.setBackgroundResource(resId)
                EventImageLoader.loadImage(context, ivBackground, imageUrl, placeholderRes = resId)
                ViewCompat.setBackgroundTintList(viewPin,
                    ContextCompat.getColorStateList(context, R.color.white))
                tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                progressBar.progressTintList =
                    ContextCompat.getColorStateList(context, R.color.colorSecondary)
            }
        }

        // Picks the dark or light URL for levels 1–6 from jsonEventParse; any other level, or a
        // reader that has not been set yet, yields null.
        private fun getLevelImageUrl(level: Int, isNightMode: Boolean): String? = when (level) {
            1 -> if (isNightMode) jsonEventParse?.getNoteWord1Dark() else jsonEventParse?.getNoteWord1()
            2 -> if (isNightMode) jsonEventParse?.getNoteWord2Dark() else jsonEventParse?.getNoteWord2()
            3 -> if (isNightMode) jsonEventParse?.getNoteWord3Dark() else jsonEventParse?.getNoteWord3()
            4 -> if (isNightMode) jsonEventParse?.getNoteWord4Dark() else jsonEventParse?.getNoteWord4()
            5 -> if (isNightMode) jsonEventParse?.getNoteWord5Dark() else jsonEventParse?.getNoteWord5()
            6 -> if (isNightMode) jsonEventParse?.getNoteWord6Dark() else jsonEventParse?.getNoteWord6()
            else -> null
        }

        private fun bindPremium(isPremium: Boolean) = binding.run {
            // Mirrors handleClick: the badge is visible only for a premium item when the user is
            // missing or not premium.
            if (preferenceHelper.getUser()?.isUserPremium() == true) {
                viewPremium.visibility = View.GONE
            } else if (isPremium && preferenceHelper.getUser()?.isUserPremium() == true) {
                viewPremium.visibility = View.GONE
            } else if (!isPremium) {
                viewPremium.visibility = View.GONE
            } else {
                viewPremium.visibility = View.VISIBLE
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindProgress(item: WordsNewItem) = binding.run {
            var rememberCount = getRememberCount(item)
            val max = item.count
            val word =
                context.resources.getString(R.string.word)
            tvProgress.text = "$rememberCount/$max ${word}"
            // Avoids 0.0/0, which is NaN and makes roundToInt throw; otherwise 5 remembered out of
            // 20 gives 25.
            if (max == 0)
                progressBar.progress = 0
            else
                progressBar.progress = (rememberCount.toDouble() / max * 100).roundToInt()
        }

        private fun bindStatus(item: WordsNewItem) = binding.run {
            viewStatus.visibility = if (item.status) View.VISIBLE else View.GONE
        }

        private fun bindName(lang: String, item: WordsNewItem) = binding.run {
            if (lang == "vi")
                tvName.text = item.nameVi
            else tvName.text = item.nameEn
        }

        private fun bindCount(item: WordsNewItem) = binding.run {
            tvProgress.text =
                "${item.count} ${
                    context.resources.getString(
                        R.string.word
                    )
                }"
            tvViews.text = "👀 ${item.views * 6}"
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WordsNewViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: WordsNewViewHolder, position: Int) {
        // Indexes items directly; positions stay in range because getItemCount reports items.size.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsNewViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding =
            ItemWordsNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return WordsNewViewHolder(binding)
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    fun setItems(listExplore: List<WordsNewItem>) {
        items = listExplore
        notifyDataSetChanged()
    }

    fun setJsonEventParse(data: EventDataReader) {
        // Rebinds all rows so that visible cards pick up the new level image URLs.
        this.jsonEventParse = data
        notifyDataSetChanged()
    }

    fun setRemembers(listRemember: List<ExploreRemember>) {
        // Rebinds all rows so that progress reflects the new per-slug totals.
        this.remembers = listRemember
        notifyDataSetChanged()
    }
}
