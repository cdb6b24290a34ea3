package ranking

import mobi.belmevex.easygerman.model.exams.leaderboard.LeaderboardEntry

/** What the pinned card at the bottom of the ranking shows for the signed-in user. */
sealed class PinnedState {
    data class InTop(val entry: LeaderboardEntry) : PinnedState()
    object NotInTop : PinnedState()
    object NotLoggedIn : PinnedState()

    companion object {
        fun create(isLoggedIn: Boolean, userId: Int?, entries: List<LeaderboardEntry>): PinnedState {
            if (!isLoggedIn) return NotLoggedIn
            val entry = entries.firstOrNull { userId != null && it.userId == userId.toLong() } ?: return NotInTop
            return InTop(entry)
        }
    }
}
