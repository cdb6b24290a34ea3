/*
 * Shows one CheckBox per string given to submit, checked according to the position-keyed
 * SparseBooleanArray. submit replaces both and redraws every row. The text colour is fixed per
 * adapter by isDarkMode.
 */
package adapter

import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** The suggested goals of the spring screen: one check chip a row; a tap reports (position, checked, text). */
class ChipAdapter(private val isDarkMode: Boolean, private val listener: (Int, Boolean, String) -> Unit) :
    RecyclerView.Adapter<ChipAdapter.Holder>() {
    class Holder(val chip: CheckBox) : RecyclerView.ViewHolder(chip)

    private var checked = SparseBooleanArray()
    private var items: List<String> = emptyList()

    fun submit(checked: SparseBooleanArray, items: List<String>) {
        this.checked = checked
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckBox(parent.context).apply { setTextColor(if (isDarkMode) Color.WHITE else Color.BLACK) })

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.chip.run {
        // The listener is cleared before isChecked is set, so restoring a recycled chip's state
        // does not report a change.
        setOnCheckedChangeListener(null)
        text = items[position]
        // Positions missing from checked read as false. The adapter never updates checked itself,
        // so a new state shows only after the owner calls submit again.
        isChecked = checked[position]
        // The position and text are read at tap time through bindingAdapterPosition, not taken at
        // bind.
        setOnCheckedChangeListener { _, isChecked -> listener(holder.bindingAdapterPosition, isChecked, items[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = items.size
}
