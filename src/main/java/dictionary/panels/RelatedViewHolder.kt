/*
 * Shows words related to the current search, or collapses the whole section when there are none.
 * Tapping a related word passes the word string to relatedCallBack.
 */
package dictionary.panels

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.examples.ui.RelatedAdapter
import app.ui.binding.RelatedBinding
import mobi.belmevex.easygerman.listener.ValueCallback
import mobi.belmevex.easygerman.model.offline_dictionary.Word

class RelatedViewHolder(
    private var binding: RelatedBinding,
    private var relatedCallBack: ValueCallback<String>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each non-empty bind makes a new layout manager and adapter, built from the words of the
     * list. Each empty bind hides the container and sets its height to 0, so it takes up no space.
     */
    fun bindRelated(context: Context, listRelated: List<Word>, searchText: String) {
        if (listRelated.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(context)
            binding.container.visibility = View.VISIBLE
            binding.container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            binding.relatedList.layoutManager = layoutManager

            binding.relatedList.adapter = RelatedAdapter(searchText, listRelated.map { it.word }) { it ->
                onRelatedClicked(it)
            }
        } else {
            binding.container.visibility = View.GONE
            binding.container.layoutParams.height = 0
        }
    }


    private fun onRelatedClicked(word: String) {
        relatedCallBack.invoke(word)
    }
}
