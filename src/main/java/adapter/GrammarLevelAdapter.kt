/*
 * Shows grammar levels as fixed-width cards in a RecyclerView, each with a colored level code, a
 * structure count and a lock icon. Lock state combines the item's isLocked flag with the user's
 * premium status, which is read from preferences on each bind. A click on a locked card by a
 * non-premium user goes to onLockedClick; otherwise itemClick receives the level. setLevels
 * replaces the list and drops levels that have no structures.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemGrammarLevelBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.grammar.GrammarLevelResponse
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.app.AppPreferences

class GrammarLevelAdapter(
    listLevel: List<GrammarLevelResponse>,
    private val activity: AppPreferences?,
    private val itemClick: (GrammarLevelResponse) -> Unit,
    private val onLockedClick: () -> Unit
) : RecyclerView.Adapter<GrammarLevelAdapter.ViewHolder>() {

    private var levels = listLevel

    class ViewHolder(val binding: ItemGrammarLevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGrammarLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val screenWidth = parent.context.resources.displayMetrics.widthPixels
        val marginPx = (6 * parent.context.resources.displayMetrics.density).toInt()
        /**
         * Width is half the screen minus eight 6dp margins: on a 1080px screen at density 3,
         * marginPx is 18 and the card is 540 - 144 = 396px wide.
         */
        val itemWidth = (screenWidth / 2) - (marginPx * 8)

        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = itemWidth
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = levels[position]
        val context = holder.itemView.context
        with(holder.binding) {
            tvLevel.apply {
                text = item.levelCode
                val color = AppHelper.getLevelColor(item.levelCode)
                setTextColor(Color.parseColor(color))
            }

            tvTotal.text = "${item.total} ${context.getString(R.string.structures)}"
            // A null preferences object or a null user counts as not premium, so locked items stay
            // locked.
            val isPremium = activity?.getUser()?.isUserPremium() == true
            ivLock.visibility =
                if (item.isLocked && !isPremium)
                    View.VISIBLE
                else
                    View.GONE

            root.setOnClickListener {
                if (item.isLocked && !isPremium) {
                    onLockedClick.invoke()
                } else {
                    itemClick.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = levels.size

    @SuppressLint("NotifyDataSetChanged")
    fun setLevels(newList: List<GrammarLevelResponse>) {
        // Only levels with a positive total are kept; the list given to the constructor is shown
        // unfiltered.
        levels = newList.filter { it.total > 0 }
        notifyDataSetChanged()
    }
}
