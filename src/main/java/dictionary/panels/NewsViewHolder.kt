/*
 * Shows a loading view or a list of news items for a word. A click on any item is passed to
 * itemClickCallback. The list adapter is created once per holder and kept, so later binds and
 * removals all act on the same adapter.
 */
package dictionary.panels

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.examples.ui.NewsAdapter
import app.ui.binding.NewsBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.news.News
import mobi.belmevex.easygerman.listener.ValueCallback

class NewsViewHolder(
    private val binding: NewsBinding,
    private val itemClickCallback: ValueCallback<News>
) : RecyclerView.ViewHolder(binding.root) {
    private val adapter = NewsAdapter {
        itemClickCallback.invoke(it)
    }

    /**
     * The layout manager and adapter are attached once, at construction, and are not set again on
     * bind.
     */
    init {
        binding.newsList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.newsList.adapter = adapter
    }

    /**
     * The title is always updated with the word. While loading, the list is hidden and the adapter
     * is left unchanged, so old items are not replaced until isLoading is false.
     */
    fun bindNews(context: Context, lang: String, isLoading: Boolean, word: String, listNews: List<News>) {
        binding.titleText.text = context.getString(R.string.title_news, word)

        if (isLoading) {
            binding.newsList.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.newsList.visibility = View.VISIBLE
            adapter.setNews(lang, listNews)
        }
    }

    fun removeNews(id: String) {
        adapter.removeNews(id)
    }
}
