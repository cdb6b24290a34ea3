/*
 * Lists any objects as single-line rows, each showing its toString(). Rows use the platform's
 * simple_list_item_1 layout, whose root is the TextView that binding casts to.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the reward history screen: one line of text each. */
open class RewardHistoryAdapter(private val language: String) : RecyclerView.Adapter<RewardHistoryAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: MutableList<Any> = ArrayList()

    fun setData(data: MutableList<Any>) {
        /**
         * The given list itself is kept. Later changes to it show only after another notify.
         */
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }

    override fun getItemCount() = items.size
}
