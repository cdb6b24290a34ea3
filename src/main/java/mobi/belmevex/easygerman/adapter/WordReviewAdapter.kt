/*
 * Holds the word list's WordReview items and binds each into a row whose buttons report to
 * WordReviewListener or to the delete and stop callbacks. The show flags and categoryId apply to
 * every row, so their setters redraw everything. playingPosition tints one row, and lastPosition
 * fades rows in the first time they are reached. updateItem, updateMeaning and onNoteSaved change
 * items in place. removeItem calls onEmptyResult(true) once the list is empty.
 */
package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemWordReviewBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.listener.NoteSaveCallback
import mobi.belmevex.easygerman.listener.WordReviewListener
import mobi.belmevex.easygerman.model.news.WordReview
import mobi.belmevex.easygerman.util.word.WordMeanLoaderThread

/**
 * The rows of the word list screen: word, article, phonetic, meaning, plural and note, with buttons
 * to hear, note, remember or file the word; in a notebook folder ([setCategoryId]) also to edit or
 * delete it. A word without meaning gets it from [meanLoader], else from [onLoadMean].
 */
class WordReviewAdapter(
    private val context: Context,
    private val listener: WordReviewListener,
    private val meanLoader: WordMeanLoaderThread?,
    private val onEmptyResult: (Boolean) -> Unit,
    private val onLoadMean: (String, Int) -> Unit,
    private val onStopAudio: () -> Unit,
    private val onDeleteWord: (WordReview, Int) -> Unit
) : RecyclerView.Adapter<WordReviewAdapter.WordViewHolder>(), NoteSaveCallback {
    private val items = ArrayList<WordReview>()
    /**
     * -1 means no row is playing.
     */
    private var playingPosition = -1
    /**
     * -1 outside a notebook folder; any other value shows edit and delete and is passed on to
     * onEditWord.
     */
    private var categoryId = -1
    private var lastPosition = 0
    private var showMean = true
    private var showGenus = true
    private var showPlural = true

    inner class WordViewHolder(val binding: ItemWordReviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindMean(review: WordReview) = show(binding.tvMean, showMean, review.mean)
    }

    private fun show(view: android.widget.TextView, enabled: Boolean, text: String?) {
        view.text = text
        // A field stays hidden when it is turned off or has no text, so empty fields take no
        // space.
        view.visibility = if (enabled && !text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WordViewHolder(ItemWordReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = items[position]
        val word = item.word ?: ""
        holder.binding.apply {
            tvWord.text = word
            show(tvGenus, showGenus, item.genus)
            show(tvPhonetic, true, item.phonetic)
            show(tvPlural, showPlural, item.plural)
            show(tvNote, true, item.note)
            holder.bindMean(item)
            if (item.mean.isNullOrEmpty()) {
                // Without a loader the safe call gives null and the elvis calls onLoadMean
                // directly. With a loader, it receives the holder, the item, and onLoadMean
                // wrapped as a block.
                meanLoader?.queueMean(holder, item) { onLoadMean(word, position) } ?: onLoadMean(word, position)
            }
            btnEdit.visibility = if (categoryId != -1) View.VISIBLE else View.GONE
            btnDelete.visibility = btnEdit.visibility
            // 0 is a fully transparent color, which clears the tint a recycled row may carry.
            root.setBackgroundColor(if (position == playingPosition) ContextCompat.getColor(context, R.color.green_light) else 0)
            // The handlers read adapterPosition at tap time, because the bound position can be
            // stale after inserts or removals.
            root.setOnClickListener { listener.onWordDetail(it, word, holder.adapterPosition) }
            btnSpeak.setOnClickListener { listener.onSpeakAudio(it, word, item.linkAudio, holder.adapterPosition) }
            btnSpeak.setOnLongClickListener { listener.onSpeakWord(word); true }
            btnNote.setOnClickListener { listener.onEditNote(it, holder.adapterPosition, item) }
            btnAddNotebook.setOnClickListener { listener.onAddToNotebook(item, holder.adapterPosition) }
            btnRemember.setOnClickListener { listener.onToggleRemember(word) }
            btnEdit.setOnClickListener { listener.onEditWord(categoryId, holder.adapterPosition, item) }
            btnDelete.setOnClickListener {
                onStopAudio()
                onDeleteWord(item, holder.adapterPosition)
            }
        }
        // Rows fade in only past the furthest one animated so far: binding row 7 sets lastPosition
        // to 8, and scrolling back to row 3 plays nothing.
        if (position >= lastPosition) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            lastPosition = position + 1
        }
    }

    fun setData(list: List<WordReview>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): MutableList<WordReview> = items

    fun addItem(review: WordReview) {
        items.add(review)
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(review: WordReview) {
        val index = items.indexOf(review)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
        // Checked even when the review was not found, so an already empty list reports empty
        // again.
        if (items.isEmpty()) onEmptyResult(true)
    }

    /**
     * Unlike updateMeaning, this overwrites every field it takes, empty strings included, and
     * leaves plural as it was.
     */
    fun updateItem(position: Int, phonetic: String, mean: String, kind: String, genus: String) {
        // A position past the end of the list is ignored instead of throwing.
        val item = items.getOrNull(position) ?: return
        item.phonetic = phonetic
        item.mean = mean
        item.kind = kind
        item.genus = genus
        notifyItemChanged(position)
    }

    /** Empty values keep what the word had. */
    fun updateMeaning(position: Int, mean: String, kind: String, genus: String, phonetic: String, plural: String) {
        val item = items.getOrNull(position) ?: return
        if (mean.isNotEmpty()) item.mean = mean
        if (kind.isNotEmpty()) item.kind = kind
        if (genus.isNotEmpty()) item.genus = genus
        if (phonetic.isNotEmpty()) item.phonetic = phonetic
        if (plural.isNotEmpty()) item.plural = plural
        notifyItemChanged(position)
    }

    fun setPlayingPosition(position: Int) {
        val old = playingPosition
        playingPosition = position
        // The old and the new row are both redrawn, so the tint moves; -1 on either side skips
        // that redraw, so setPlayingPosition(-1) only clears the old row.
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    fun getWordAt(position: Int): String? = items.getOrNull(position)?.word

    fun getAudioAt(position: Int): String? = items.getOrNull(position)?.linkAudio

    /** Rows from [position] on fade in when they are next shown. */
    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    fun setShowMean(show: Boolean) {
        // These flags affect every row, so the whole list is redrawn.
        showMean = show
        notifyDataSetChanged()
    }

    fun setShowGenus(show: Boolean) {
        showGenus = show
        notifyDataSetChanged()
    }

    fun setShowPlural(show: Boolean) {
        showPlural = show
        notifyDataSetChanged()
    }

    fun setCategoryId(id: Int) {
        categoryId = id
        notifyDataSetChanged()
    }

    override fun onNoteSaved(position: Int, note: String) {
        // The note is stored in the item, so the next bind shows it through tvNote.
        items.getOrNull(position)?.note = note
        notifyItemChanged(position)
    }
}
