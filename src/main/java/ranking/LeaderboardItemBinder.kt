/*
 * Fills a leaderboard row's rank, avatar, name and score views from one entry; the pinned card
 * goes through the same binding. The score text comes from LeaderboardFormatter.formatScore.
 */
package ranking

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardEntry

/** Fills one leaderboard row (or the pinned card) from an entry. */
object LeaderboardItemBinder {
    fun bind(tvRank: TextView, ivAvatar: ImageView, tvName: TextView, tvScore: TextView, entry: LeaderboardEntry) {
        // A missing rank leaves the field empty.
        tvRank.text = entry.rank?.toString() ?: ""
        loadAvatar(ivAvatar, entry.user?.image)
        tvName.text = displayName(tvName.context, entry)
        tvScore.text = LeaderboardFormatter.formatScore(entry.totalScore)
    }

    fun bindPinned(tvRank: TextView, ivAvatar: ImageView, tvName: TextView, tvScore: TextView, entry: LeaderboardEntry) =
        bind(tvRank, ivAvatar, tvName, tvScore, entry)

    fun loadAvatar(ivAvatar: ImageView, url: String?) {
        // A null or empty URL shows the default avatar without a Glide request; otherwise that
        // avatar is the placeholder while the image loads.
        if (url.isNullOrEmpty()) ivAvatar.setImageResource(R.drawable.img_avatar)
        else Glide.with(ivAvatar).load(url).placeholder(R.drawable.img_avatar).into(ivAvatar)
    }

    /**
     * A missing, empty or all-space name such as "  " falls back to the anonymous label.
     */
    fun displayName(context: Context, entry: LeaderboardEntry): String =
        entry.user?.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.ranking_anonymous)
}
