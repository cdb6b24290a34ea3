/*
 * Base for RecyclerView adapters whose list is kept by an AsyncListDiffer. replaceData submits a
 * new list, the differ works out the changes and notifies this adapter, and onBindViewHolder hands
 * each subclass the item at its position through bindView. Shared colors and a preference helper
 * are set up once for each adapter when it is constructed.
 */
package mobi.belmevex.easygerman.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.util.app.PreferenceHelper

abstract class BaseAdapter<T : RecyclerView.ViewHolder, D>(
    val context: Context,
    val scope: CoroutineScope
) : RecyclerView.Adapter<T>() {
    val preferenceHelper: PreferenceHelper =
        PreferenceHelper(context, "eup.mobi.germannews")

    /**
     * Colors are resolved from resources once here, so a later configuration change shows only in
     * a newly built adapter.
     */
    val colorHSK1: Int = getColor(R.color.colorN1)
    val colorHSK2: Int = getColor(R.color.colorN2)
    val colorHSK3: Int = getColor(R.color.colorN3)
    val colorHSK4: Int = getColor(R.color.colorN4)
    val colorHSK5: Int = getColor(R.color.colorN5)
    val colorHSK6: Int = getColor(R.color.colorN6)

    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    private val asyncDiffUtil =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<D & Any>() {
            // Both identity and content are judged by equals. An edited item that is no longer
            // equal therefore counts as removed and reinserted rather than changed.
            override fun areItemsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
                return oldItem == newItem
            }
        })

    abstract fun bindView(viewHolder: T, position: Int, viewType: Int, item: D)

    override fun getItemCount(): Int {
        return asyncDiffUtil.currentList.size
    }

    fun getListData(): ArrayList<D> {
        // Returns a copy, so changing it does not touch the differ's list.
        return asyncDiffUtil.currentList.toCollection(ArrayList())
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        bindView(holder, position, getItemViewType(position), asyncDiffUtil.currentList[position])
    }

    fun ViewGroup.getViewInflater(resLayout: Int): View {
        return LayoutInflater
            .from(context)
            .inflate(resLayout, this, false)
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceData(data: Any) {
        // Input that is not an ArrayList is ignored and the shown list stays as it was. The cast
        // does not check element types.
        if (data !is ArrayList<*>) return
        asyncDiffUtil.submitList(data as ArrayList<D & Any>)
    }

}
