/*
 * Shows page numbers as buttons whose background tint marks the selected page, and reports the
 * tapped page number to itemClick by way of ViewAnimator.animatePress. replaceData replaces every
 * entry and redraws the whole list.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.PageItemBinding

class PageListAdapter(
    val context: Context,
    val itemClick: (Int) -> Unit,
) : RecyclerView.Adapter<PageListAdapter.PageViewHolder>() {

    // Mapping of (page number -> is selected)
    private val states = HashMap<Int, Boolean>()

    override fun getItemCount(): Int = states.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Row order follows HashMap iteration order, which depends on key hashes rather than on
        // the order in which the caller added pages; elementAt also rescans the keys on each bind.
        val pageNumber = states.keys.elementAt(position)
        val isSelected = states[pageNumber] == true

        holder.bind(
            pageNumber = pageNumber,
            isSelected = isSelected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PageItemBinding.inflate(inflater, parent, false)
        return PageViewHolder(binding)
    }

    /**
     * Entries are copied rather than shared, and any insertion order in the caller's map is not
     * kept, because the target is a HashMap.
     */
    fun replaceData(mapPage: HashMap<Int, Boolean>) {
        states.clear()
        states.putAll(mapPage)
        notifyDataSetChanged()
    }

    inner class PageViewHolder(private val binding: PageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(pageNumber: Int, isSelected: Boolean) {
            bindState(binding, pageNumber, isSelected)
            setClickListener(binding, pageNumber)
        }

        /**
         * Reports the page number captured at bind time; each bind replaces the listener, so a
         * recycled button reports its new page.
         */
        private fun setClickListener(binding: PageItemBinding, pageNumber: Int) {
            binding.button.setOnClickListener { view ->
                ViewAnimator.animatePress(view,
                    {
                        itemClick.invoke(pageNumber)
                    }, 0.96f)
            }
        }

        /**
         * The chosen colour resource is loaded as a ColorStateList and set as the button's
         * background tint through ViewCompat.
         */
        private fun bindState(binding: PageItemBinding, pageNumber: Int, isSelected: Boolean) {
            // Colour resources for the selected / unselected state
            val colorRes = if (isSelected) 2131099959 else 2131099926
            ViewCompat.setBackgroundTintList(
                binding.button,
                ContextCompat.getColorStateList(context, colorRes)
            )

            binding.button.text = pageNumber.toString()
        }
    }
}
