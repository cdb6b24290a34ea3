/*
 * Shows news in simple one-line rows, each title in the language set by setNews. setNews replaces
 * the whole list and redraws every row. removeNews drops the first item whose idParent matches and
 * announces only that row.
 */
package app.examples.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.model.news.News

/** The news that use the looked-up word, titled in the dictionary's language; a tap opens one. */
class NewsAdapter(private val onClick: (News) -> Unit) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    private val news = mutableListOf<News>()
    private var lang = ""

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun setNews(lang: String, list: List<News>) {
        /**
         * The language is kept for binding, so a new one takes effect only together with a new
         * list from setNews.
         */
        this.lang = lang
        news.clear()
        news.addAll(list)
        notifyDataSetChanged()
    }

    fun removeNews(id: String) {
        val index = news.indexOfFirst { it.idParent == id }
        // An unknown id changes nothing.
        if (index < 0) return
        news.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = news.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = news[position]
        // A news item without a value gets a null title, so the row shows no text.
        holder.text.text = item.value?.getDisplayTitle(lang)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
