/*
 * Shows a list of numbers, each with a selected flag, as rows whose text colour reflects the
 * selection and whose divider is hidden on the last row. replaceData swaps the whole map and
 * redraws; each bind reads the key at the row's position in the map's insertion order. Taps on the
 * label or the icon pass the row's number, not its position, to itemClick by way of
 * ViewAnimator.animatePress.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.CompactRowBinding

class DataListAdapter(
    val context: Context,
    val itemClick: (Int) -> Unit,
) : RecyclerView.Adapter<DataListAdapter.DataViewHolder>() {

    // Mapping of (count -> is selected)
    private val dataMap = linkedMapOf<Int, Boolean>()

    override fun getItemCount(): Int = dataMap.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // elementAt walks the key set from the start, so each bind costs time in proportion to
        // position.
        val count = dataMap.keys.elementAt(position)
        val isSelected = dataMap[count] == true

        holder.bind(
            position = position,
            count = count,
            isSelected = isSelected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CompactRowBinding.inflate(inflater, parent, false)

        return DataViewHolder(binding)
    }

    /**
     * Entries are copied, so later edits to the caller's map are not seen until replaceData is
     * called again.
     */
    fun replaceData(mapData: LinkedHashMap<Int, Boolean>) {
        dataMap.clear()
        dataMap.putAll(mapData)
        notifyDataSetChanged()
    }

    inner class DataViewHolder(private val binding: CompactRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, count: Int, isSelected: Boolean) {
            bindCount(binding, position, count, isSelected)
            setClickListeners(binding, count)
        }

        /**
         * Both views get the same handler, so a tap on either reports the same count; listeners
         * are set again on every bind, so a recycled holder reports its current value.
         */
        private fun setClickListeners(binding: CompactRowBinding, count: Int) {
            binding.labelText.setOnClickListener { view ->
                ViewAnimator.animatePress(view,
                    {
                        itemClick.invoke(count)
                    }, 0.96f)
            }

            binding.iconImage.setOnClickListener { view ->
                ViewAnimator.animatePress(view,
                    {
                        itemClick.invoke(count)
                    }, 0.96f)
            }
        }

        private fun bindCount(
            binding: CompactRowBinding,
            position: Int,
            pageNumber: Int,
            isSelected: Boolean,
        ) {
            // Colour resources for the selected / unselected state
            val colorRes = if (isSelected) 2131099959 else 2131100151
            binding.labelText.setTextColor(ContextCompat.getColor(context, colorRes))
            binding.labelText.text = pageNumber.toString()

            // Only the final row hides its divider; with five entries that is position 4.
            // notifyDataSetChanged rebinds every row, so this stays correct after replaceData.
            if (position == dataMap.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
