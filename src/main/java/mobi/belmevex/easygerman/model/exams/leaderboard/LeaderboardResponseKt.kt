@file:JvmName("LeaderboardResponseKt")

package mobi.belmevex.easygerman.model.exams.leaderboard

/** Returns the leaderboard entries that have a non-null rank, already sorted by rank ascending. */
fun LeaderboardResponse.sortedEntries(): List<LeaderboardEntry> =
    (leaderboard ?: emptyList())
        .filter { it.rank != null }
        .sortedBy { it.rank }
