/*
 * Binds read news items into expandable rows and reopens an article when a row is tapped. Each row
 * shows the title rendered from HTML and, under it, the key and source joined by a middle dot.
 * addItems appends a page of items and announces it as a range insert; reset empties the list.
 */
package mobi.belmevex.easygerman.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemExpandableBinding
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.model.news.News

/**
 * The news the user has read, newest first; a tap opens the article again (and is reported to
 * newsFilter when the history sheet set one).
 */
class HistoryNewsAdapter(
    private val context: Context?,
    private val items: ArrayList<Any?>,
    private val newsFilter: AnswerCallback?
) : RecyclerView.Adapter<HistoryNewsAdapter.Holder>() {

    class Holder(val binding: ItemExpandableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every element must be a News: the list is typed only as Any?, and anything else fails
        // this cast.
        val news = items[position] as News
        holder.binding.textTitle.text = HtmlCompat.fromHtml(news.value?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Missing parts are dropped, so a key on its own shows without a stray dot.
        holder.binding.textContent.text = listOfNotNull(news.key, news.value?.source).joinToString(" · ")
        holder.binding.root.setOnClickListener {
            newsFilter?.invoke(news, holder.bindingAdapterPosition)
            // The article is opened with true only for news of type normal; no reward ad is passed
            // from here.
            NewsFragment.intentNewsActivity(context as? Activity, news.idParent, news.value?.type == "normal", null, null)
        }
    }

    fun isEmpty() = items.isEmpty()

    fun addItems(list: ArrayList<Any?>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun reset() {
        items.clear()
        notifyDataSetChanged()
    }
}
