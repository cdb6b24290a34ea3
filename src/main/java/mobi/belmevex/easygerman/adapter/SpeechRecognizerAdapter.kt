/*
 * Shows a list of recognized phrases, newest first, and reports the phrase of a tapped row through
 * onItemClickListener. addItem puts new text at the top, skipping empty and repeated strings, and
 * clearData empties the list.
 */
package mobi.belmevex.easygerman.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.databinding.ItemSpeechRecognizerBinding
import mobi.belmevex.easygerman.util.exts.layoutInflater
import mobi.belmevex.easygerman.util.app.AnimationHelperKT

class SpeechRecognizerAdapter(private val context: Context) : RecyclerView.Adapter<SpeechRecognizerAdapter.ViewHolder>() {

    private val dataList = ArrayList<String>()

    /**
     * The default is a no-op, so taps before a listener is assigned do nothing.
     */
    var onItemClickListener: (String) -> Unit = {}

    fun addItem(data: String) {
        // The duplicate check compares whole strings, so adding "hallo" twice keeps one row, and
        // the first row is always the most recently added phrase.
        if(!dataList.contains(data) && data.isNotEmpty()) {
            dataList.add(0, data)
            // A full refresh is used because inserting at index 0 shifts the position of every
            // existing row.
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemSpeechRecognizerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvSearch: TextView = binding.tvSearch
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        holder.tvSearch.text = data

        // The listener is set again on each bind and captures this row's text, so a recycled view
        // reports the phrase it currently shows.
        holder.itemView.setOnClickListener {
            // The tap reaches onItemClickListener through AnimationHelperKT.scaleAnimation with a
            // 0.95 factor rather than being invoked directly.
            AnimationHelperKT.scaleAnimation(it, {
                onItemClickListener.invoke(data)
            }, 0.95f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSpeechRecognizerBinding.inflate(context.layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }
}
