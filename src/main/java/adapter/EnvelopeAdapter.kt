/*
 * Shows one envelope image per prize given to setItems, which replaces the list and redraws every
 * cell. Each cell shows the same face-up drawable, picked by isDark. A tap passes the cell's view
 * and its prize to onPrizeClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.new_year.LuckyEnvelopePrize

/** The lucky envelopes of the new-year screen, one a cell; a tap reports the envelope's view and its prize. */
class EnvelopeAdapter(private val onPrizeClick: (View, LuckyEnvelopePrize) -> Unit, private val isDark: Boolean) :
    RecyclerView.Adapter<EnvelopeAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<LuckyEnvelopePrize> = emptyList()

    fun setItems(prizes: List<LuckyEnvelopePrize>) {
        items = prizes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_envelope, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as ImageView).setImageResource(
            if (isDark) R.drawable.bg_tet_envelope_face_up_dark else R.drawable.bg_tet_envelope_face_up
        )
        // The prize is looked up when tapped, by bindingAdapterPosition, not captured at bind.
        holder.itemView.setOnClickListener { onPrizeClick(it, items[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = items.size
}
