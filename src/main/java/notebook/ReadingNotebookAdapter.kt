/*
 * Keeps the full notebook list in all and the rows on screen in shown; refresh rebuilds shown
 * whenever the list, the status filter or the search text changes. A notebook is shown when
 * NotebookStatusFilter.matches accepts it for the current status and its displayed title contains
 * the query, ignoring case. The default notebook is searched by defaultNotebookTitle, not by its
 * stored name. Each refresh calls notifyDataSetChanged, so the whole list rebinds, and row clicks
 * hand the notebook to the matching callback.
 */
package notebook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

/** The reading notebooks, filtered by status and by a name search; the default one shows [defaultNotebookTitle]. */
class ReadingNotebookAdapter(
    private val defaultNotebookTitle: String,
    private val onClick: (ReadingNotebook) -> Unit,
    private val onEditClick: (ReadingNotebook) -> Unit,
    private val onMoreClick: (ReadingNotebook) -> Unit
) : RecyclerView.Adapter<ReadingNotebookAdapter.Holder>() {

    private var all: List<ReadingNotebook> = emptyList()
    private var shown: List<ReadingNotebook> = emptyList()
    private var status = NotebookStatusFilter.ALL
    private var query = ""

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val count: TextView = view.findViewById(R.id.tv_count)
        val edit: View = view.findViewById(R.id.btn_edit)
        val more: View = view.findViewById(R.id.btn_more)
    }

    fun submitList(list: List<ReadingNotebook>) {
        all = list
        refresh()
    }

    fun setStatusFilter(status: Int) {
        this.status = status
        refresh()
    }

    fun setSearchQuery(query: String) {
        // Trimmed so that a query of only spaces counts as no search. An empty query matches every
        // title, since every string contains the empty string.
        this.query = query.trim()
        refresh()
    }

    fun isSearchActive(): Boolean = query.isNotEmpty()

    /**
     * A null name counts as empty text, so such a notebook matches only an empty query.
     */
    private fun title(notebook: ReadingNotebook) = if (notebook.isDefaultNotebook) defaultNotebookTitle else notebook.name.orEmpty()

    private fun refresh() {
        shown = all.filter { NotebookStatusFilter.matches(status, it) && title(it).contains(query, true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_reading_notebook, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notebook = shown[position]
        holder.name.text = title(notebook)
        holder.count.text = notebook.itemsCount.toString()
        holder.itemView.setOnClickListener { onClick(notebook) }
        holder.edit.setOnClickListener { onEditClick(notebook) }
        holder.more.setOnClickListener { onMoreClick(notebook) }
    }
}
