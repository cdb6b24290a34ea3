package app.reward

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMissionBinding
import mobi.belmevex.easygerman.listener.MissionCallbacks
import mobi.belmevex.easygerman.model.reward.MissionResponse
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener

/**
 * The daily missions: name, progress and reward. A finished mission is claimed with its button, an
 * unfinished one opens the screen where it is done.
 */
class MissionAdapter(private val callbacks: MissionCallbacks) : RecyclerView.Adapter<MissionAdapter.MissionHolder>() {
    /**
     * The list is replaced as a whole by setItems and is never changed in place.
     */
    private var items: List<MissionResponse> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(missions: List<MissionResponse>) {
        items = missions
        // Every row is redrawn because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MissionHolder(ItemMissionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MissionHolder, position: Int) = holder.bind(items[position])

    inner class MissionHolder(private val binding: ItemMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: MissionResponse) {
            // A null count or target counts as 0. Progress 3 of target 5 is not done, 5 of 5 is,
            // and with both null 0 >= 0 also counts as done.
            val done = (mission.complete ?: 0) >= (mission.condition ?: 0)
            binding.tvName.text = mission.actionName ?: mission.keyAction
            // For complete 3, condition 5 and beerReceive 10, this reads "3/5 · +10".
            binding.tvProgress.text = "${mission.complete ?: 0}/${mission.condition ?: 0} · +${mission.beerReceive}"
            // A mission with check true shows "✓" and its button is disabled, so it cannot be
            // tapped again.
            binding.btnClaim.isEnabled = mission.check != true
            binding.btnClaim.text = if (mission.check == true) "✓" else if (done) "+${mission.beerReceive}" else "→"
            // The listener captures this bind's mission and done flag and is replaced on each
            // bind. A recycled row therefore acts on the mission it currently shows.
            binding.btnClaim.setThrottledClickListener {
                // A done mission passes the button view and its keyAction (null becomes "") to
                // onKeyAction. Otherwise its typeScreen goes to onTypeScreen.
                if (done) callbacks.onKeyAction(binding.btnClaim, mission.keyAction ?: "")
                else callbacks.onTypeScreen(mission.typeScreen ?: "")
            }
        }
    }
}
