/*
 * Shows a fixed list of strings as platform single-line text rows. Each bind runs the word through
 * HtmlText.highlight with searchText and the primary colour, and a tap hands that same word to
 * onClick.
 */
package app.examples.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.language.HtmlText
import mobi.belmevex.easygerman.R

/** Related words, the search text highlighted in each; a tap looks the word up. */
class RelatedAdapter(
    private val searchText: String,
    private val words: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<RelatedAdapter.ViewHolder>() {
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * simple_list_item_1 has a TextView as its root, so the cast holds and the holder wraps the
     * row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = words.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val word = words[position]
        holder.text.text = HtmlText.highlight(word, searchText, ContextCompat.getColor(holder.text.context, R.color.colorPrimary))
        // The listener is set on every bind, so a recycled row reports the word it now shows.
        holder.itemView.setOnClickListener { onClick(word) }
    }
}
