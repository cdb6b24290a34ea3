package app.premium.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TabItemBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.PremiumTab

/**
 * Every row is styled by the one tab given at construction.
 */
class PremiumTabAdapter(
    private var tab: PremiumTab = PremiumTab.STANDARD_TAB
) : RecyclerView.Adapter<PremiumTabAdapter.TabViewHolder>() {

    private var items: MutableList<Int> = mutableListOf()

    class TabViewHolder(
        private val binding: TabItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(imageRes: Int, tab: PremiumTab) {
            binding.imageView.setImageResource(imageRes)
            // Only AI_TAB and PLUS_TAB set backgrounds. STANDARD_TAB keeps the backgrounds from
            // the layout.
            tab.takeIf { it == PremiumTab.AI_TAB }?.run {
                binding.root.setBackgroundResource(R.drawable.image_view_ai)
                binding.backgroundView.setBackgroundResource(R.drawable.circle_gradient_background)
            }
            tab.takeIf { it == PremiumTab.PLUS_TAB }?.run {
                binding.root.setBackgroundResource(R.drawable.image_view_plus)
                binding.backgroundView.setBackgroundResource(R.drawable.circle_gradient_background)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = TabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(items[position], tab)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show on the next bind.
     */
    fun setItems(listData: MutableList<Int>) {
        this.items = listData
        notifyItemRangeChanged(0, listData.size)
    }
}
