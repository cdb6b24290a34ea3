/*
 * Shows leaderboard entries through ListAdapter, which diffs each submitted list against the
 * previous one and updates only the rows that differ. Filling each row's rank, avatar, name and
 * score is handed to LeaderboardItemBinder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLeaderboardBinding
import ranking.LeaderboardItemBinder
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardEntry

class LeaderboardAdapter :
    ListAdapter<LeaderboardEntry, LeaderboardAdapter.LeaderboardViewHolder>(DIFF_CALLBACK) {

    class LeaderboardViewHolder(val binding: ItemLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder(
            ItemLeaderboardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: LeaderboardViewHolder, position: Int) {
        // getItem reads from the most recently submitted list.
        val item = getItem(position)
        val binding = holder.binding
        LeaderboardItemBinder.bind(binding.tvRank, binding.ivAvatar, binding.tvName, binding.tvScore, item)
    }
    companion object {
        /**
         * Rows are matched by rank, so if a different entry takes rank 2, the row at rank 2 is
         * updated in place rather than moved. areContentsTheSame then decides whether the row
         * rebinds, using LeaderboardEntry's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LeaderboardEntry>() {
            override fun areItemsTheSame(oldItem: LeaderboardEntry, newItem: LeaderboardEntry): Boolean =
                oldItem.rank == newItem.rank

            override fun areContentsTheSame(oldItem: LeaderboardEntry, newItem: LeaderboardEntry): Boolean =
                oldItem == newItem
        }
    }
}
