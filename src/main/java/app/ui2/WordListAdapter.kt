/*
 * Shows the strings from the stored user's deviceId list as rows, reading that list once at
 * construction, so later preference changes need a new adapter. In each row, firstText is visible
 * only when the entry equals getDeviceId(), secondText shows the entry, and tapping thirdText
 * passes the entry to onItemClick after a press animation.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.ui.binding.SummaryRowBinding
import app.ui.getLayoutInflater
import mobi.belmevex.easygerman.util.app.AppPreferences

class WordListAdapter(private val preferenceHelper: AppPreferences, private val onItemClick: ((String) -> Unit)?) :
    RecyclerView.Adapter<WordListAdapter.ItemViewHolder>() {
    /**
     * Null when getUser() or its deviceId is null, in which case getItemCount reports 0 and no row
     * is ever bound.
     */
    private val items: List<String?>?

    init {
        this.items = preferenceHelper.getUser()?.deviceId
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val b: SummaryRowBinding = SummaryRowBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        return ItemViewHolder(b)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.binding.firstText.setVisibility(if (items?.get(position) ?: "" == preferenceHelper.getDeviceId()) View.VISIBLE else View.GONE)
        holder.binding.secondText.setText(items?.get(position) ?: "")

        holder.binding.thirdText.setOnClickListener { v ->
            ViewAnimator.animatePress(
                v,
                ActionCallback {
                    // position is fixed when the row is bound, a null entry is passed as an empty
                    // string, and nothing happens when onItemClick is null.
                    onItemClick?.invoke(items?.get(position) ?: "")
                }, 0.95f
            )
        }
    }

    inner class ItemViewHolder(val binding: SummaryRowBinding) : RecyclerView.ViewHolder(binding.root)
}
