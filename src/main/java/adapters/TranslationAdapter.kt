/*
 * Holds a flat list of typed rows and builds a plain view for each type. Type 0 is a padded
 * TextView for a date, type 1 an inflated translation row, type 2 a 1 dp divider, and any other
 * type a 48 dp blank. addItems appends a page and announces only the new range. A translation row
 * reports its news id on a tap and its current position and id on retry. showRetry removes a row
 * by position and calls onEmpty once no translation row is left.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTranslationBinding
import mobi.belmevex.easygerman.listener.TranslationItemCallback
import mobi.belmevex.easygerman.model.news.translation.ResponseTranslation
import mobi.belmevex.easygerman.model.news.translation.TranslationType

/**
 * The user's translations grouped by TranslationGrouper: 0 date, 1 translation, 2 divider, 3 end
 * space. A translation row opens its news; its retry button asks to translate it again.
 */
class TranslationAdapter(private val callback: TranslationItemCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<TranslationType>()
    private var loading = true

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemHolder(val binding: ItemTranslationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Sizes in dp are scaled by the screen density: at density 3, the 16 dp left padding is 48
        // px and the divider is 3 px tall.
        val density = parent.resources.displayMetrics.density
        return when (viewType) {
            0 -> Holder(TextView(parent.context).apply { setPadding((16 * density).toInt(), (8 * density).toInt(), 0, 0) })
            1 -> ItemHolder(ItemTranslationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> Holder(View(parent.context).apply {
                // Type 2 and every other type share this branch: 2 gets the 1 dp divider, and any
                // other value a 48 dp spacer.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((if (viewType == 2) 1 else 48) * density).toInt())
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Date rows carry a String as their data. This check comes before the holder check because
        // date rows use the plain Holder, which the next line would return on.
        if (item.type == 0) (holder.itemView as TextView).text = item.data as String
        // Dates, dividers and spacers stop here, so only translation rows reach the cast of data
        // below.
        if (holder !is ItemHolder) return
        val data = item.data as ResponseTranslation.Result.Data
        // Falls back to the news id when there is no title.
        holder.binding.textTitle.text = data.title ?: data.newsId
        holder.binding.textTime.text = data.time
        // A resource id of 0 is skipped instead of being passed to setImageResource.
        if (data.resourceImage != 0) holder.binding.imageFlag.setImageResource(data.resourceImage)
        holder.binding.root.setOnClickListener { callback.onNewsClick(data.newsId) }
        // The position is read on tap, so it matches the row even after showRetry has removed
        // earlier rows.
        holder.binding.buttonRetry.setOnClickListener { callback.onRetry(holder.bindingAdapterPosition, data.id) }
    }

    fun addItems(list: List<TranslationType>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun stopLoading() {
        loading = false
    }

    /**
     * The retried translation leaves the list; when no translation is left, onEmpty runs.
     */
    fun showRetry(position: Int, onEmpty: () -> Unit) {
        // A stale index, or NO_POSITION (-1), is ignored.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
        // Dates, dividers and spacers may remain; only the absence of type 1 rows counts. For
        // example, [date, translation] minus the translation leaves [date], and onEmpty runs.
        if (items.none { it.type == 1 }) onEmpty()
    }
}
