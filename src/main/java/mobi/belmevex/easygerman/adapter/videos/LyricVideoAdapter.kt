/*
 * Shows a video's timed lyric lines in a RecyclerView, each with an optional translation and a
 * highlight for the selected line. Selection lives in each item's isSelected flag. Row clicks,
 * setSelectedItem and unSelected change it, and lastItem remembers the last clicked row.
 * getCurrentTime maps a playback time in milliseconds to a row index. When a bound row has no
 * translation, one is requested on an IO coroutine scope and written back on the main thread. That
 * scope is recreated on attach and cancelled on detach. setNewsData refills the list passed to the
 * constructor in place, so the caller's list changes too.
 */
package mobi.belmevex.easygerman.adapter.videos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.listener.LyricClickListener
import mobi.belmevex.easygerman.listener.StringCallback
import mobi.belmevex.easygerman.model.videos.LyricVideoObject
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import androidx.core.content.ContextCompat
import app.language.HtmlText
import mobi.belmevex.easygerman.util.word.WordTranslator

class LyricVideoAdapter(
    context: Context,
    private val itemLyricListener: LyricClickListener,
    private val data: MutableList<LyricVideoObject.Datum>,
    private val onSearchClickListener: StringCallback?
) : RecyclerView.Adapter<LyricVideoAdapter.ViewHolder>() {

    /**
     * Supplies currentLanguageCode, the target language for translations requested while binding
     * rows.
     */
    private val pref = PreferenceHelper(context, "eup.mobi.germannews")
    /**
     * Set to the clicked row on each accepted click and not read in this class.
     */
    var itemPosition: Int = 0

    /**
     * -1 means no row has been selected by a click yet; a click un-highlights this row before
     * highlighting the new one.
     */
    var lastItem = -1
    private var scrope = CoroutineScope(Dispatchers.IO)

    // Binary search for the lyric line whose time range contains the given time
    fun getCurrentTime(time: Int): Int {
        // Needs rows sorted by time with non-overlapping ranges. For rows 0–2000, 2000–4000 and
        // 4000–6000 and time 4500, the first probe is index 1, whose end 4000 is below 4500, so s
        // becomes 2 and index 2 matches. A time in a gap, or an empty list, returns -1.
        var s = 0
        var l = data.size - 1
        while (s <= l) {
            val ss = (s + l) / 2
            val startMillis =
                HtmlText.toMillis(data[ss].startTime)
            val endMillis =
                HtmlText.toMillis(data[ss].endTime)
            if (startMillis <= time && time <= endMillis) {
                return ss
            }
            if (time > endMillis) {
                s = ss + 1
            } else {
                l = ss - 1
            }
        }
        return -1
    }

    fun getItem(position: Int): LyricVideoObject.Datum? {
        // Indices at or past the end give null, but a negative index still throws.
        if (position < data.size) {
            return data[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holderS: ViewHolder, position: Int) {
        if (position < data.size) {
            val holder = holderS
            // The item and click handler use bindingAdapterPosition, while the translation
            // callback checks the captured position.
            val adapterPosition = holderS.bindingAdapterPosition
            val item = data[adapterPosition]
            // Null texts are stored back as empty strings, so the click and search handlers below
            // can use !! safely.
            if (item.sentenceValue == null)
                item.sentenceValue = ""
            if (item.sentenceHira == null)
                item.sentenceHira = ""
            if (item.sentenceValue != null) {
                val sentence = item.sentenceValue
                if (sentence != null) {
                    // Trimming every char up to a space also drops control characters, so a blank
                    // line hides the subtitle view.
                    if (sentence.trim { it <= ' ' }.isNotEmpty()) {
                        holder.lyricSubTV!!.visibility = View.VISIBLE
                        holder.lyricSubTV!!.text = sentence.trim { it <= ' ' }
                    } else {
                        holder.lyricSubTV!!.visibility = View.GONE
                    }
                } else {
                    holder.lyricSubTV!!.visibility = View.GONE
                }
            } else {
                holder.lyricSubTV!!.visibility = View.GONE
            }
            val transV = item.sentenceVn
            if (transV != null && transV.trim { it <= ' ' }.isNotEmpty()) {
                holder.lyricTransTV!!.visibility = View.VISIBLE
                holder.lyricTransTV!!.text = transV.trim { it <= ' ' }
            } else {
                holder.lyricTransTV!!.visibility = View.GONE
                // Each bind of a row with source text but no translation starts a new request.
                if (!item.sentenceValue.isNullOrEmpty()) {
                    // Fetch the missing translation in the background, then update the row
                    scrope.launch {
                        // The source language is fixed to German and the target comes from
                        // preferences.
                        val trans = WordTranslator.translateSentences(
                            "de",
                            pref.currentLanguageCode,
                            item.sentenceValue!!.trim()
                        )
                        withContext(Dispatchers.Main) {
                            // The list may have been replaced through setNewsData while the
                            // request ran, so the index and the row are checked again on the main
                            // thread before writing.
                            if (data.size > position && data[position] === item) {
                                data[position].sentenceVn = trans
                                // Rebinding the row shows the translation that was just stored.
                                notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
            // A selected row gets accent-colored icons and a highlight background, and the others
            // use the default colors.
            if (item.isSelected) {
                holder.icPlayBtn!!.setColorFilter(holder.colorAccent)
                holder.icSearch!!.setColorFilter(holder.colorAccent)
                holder.rootView!!.setBackgroundColor(holder.coloItemSelect)
            } else {
                holder.icPlayBtn!!.setColorFilter(holder.colorItem)
                holder.icSearch!!.setColorFilter(holder.colorItem)
                holder.rootView!!.setBackgroundColor(holder.colorFuriganaNight)
            }
            holder.icSearch!!.setOnClickListener {
                onSearchClickListener?.execute(item.sentenceValue!!)
            }
            // Rows without a start time ignore clicks and so can never become selected this way.
            holder.itemView.setOnClickListener {
                if (!data[adapterPosition].startTime.isNullOrEmpty()) {
                    // The bounds check skips the un-highlight when no row was clicked yet or the
                    // list has since shrunk below lastItem.
                    if (data.size > lastItem && lastItem >= 0) {
                        data[lastItem].isSelected = false
                        notifyItemChanged(lastItem)
                    }
                    data[adapterPosition].isSelected = true
                    notifyItemChanged(adapterPosition)
                    itemLyricListener.onLineClicked(
                        item,
                        adapterPosition
                    )
                    lastItem = adapterPosition
                    itemPosition = adapterPosition
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A cancelled scope cannot start new coroutines, so reattaching after a detach needs a
        // fresh scope for translations to keep working.
        scrope = CoroutineScope(Dispatchers.IO)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels pending translations so they do not write into a detached adapter.
        scrope.cancel()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_lyric_video, viewGroup, false)
        return ViewHolder(view)
    }

    /** Puts a line's translation in place; false when the line is gone. */
    fun setTranslation(value: String, isTranslated: Boolean, position: Int): Boolean {
        // Only changes the stored text and notifies nothing, so the caller must refresh the row
        // itself.
        if (!isTranslated || position !in data.indices) return false
        data[position].sentenceVn = value
        return true
    }

    fun setNewsData(mdata: List<LyricVideoObject.Datum>?) {
        this.data.clear()
        // mdata must not be null. Selection state such as lastItem is kept across the swap.
        this.data.addAll(mdata!!)
        notifyDataSetChanged()
    }

    fun setSelectedItem(nPlayPosition: Int) {
        // Only marks the row and does not clear earlier selections, so callers pair it with
        // unSelected for the previous line.
        if (nPlayPosition < data.size && nPlayPosition >= 0) {
            data[nPlayPosition].isSelected = true
            notifyItemChanged(nPlayPosition)
        }
    }

    fun unSelected(lastPosition: Int) {
        if (lastPosition < data.size && lastPosition >= 0) {
            // Notifies only when the row was actually selected, which avoids needless rebinds.
            if (data[lastPosition].isSelected == true) {
                data[lastPosition].isSelected = false
                notifyItemChanged(lastPosition)
            }
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rootView: RelativeLayout? = itemView.findViewById(R.id.root_view)
        var icPlayBtn: ImageButton? = itemView.findViewById(R.id.ic_play)
        var icSearch: ImageButton? = itemView.findViewById(R.id.ic_search)
        var lyricSubTV: TextView? = itemView.findViewById(R.id.lyric_sub_tv)
        var lyricTransTV: TextView? = itemView.findViewById(R.id.lyric_trans)

        /**
         * Colors are resolved once per holder when it is created, not on every bind.
         */
        var colorAccent = ContextCompat.getColor(itemView.context, R.color.colorAccentNight)
        var colorFuriganaNight =
            ContextCompat.getColor(itemView.context, R.color.colorTextLight)
        var coloItemSelect = ContextCompat.getColor(itemView.context, R.color.colorBlue_2)
        var colorItem = ContextCompat.getColor(itemView.context, R.color.colorItem)

    }
}
