package storage

import android.content.Context

/**
 * The word list's store of the words last shown; they are kept as the preferences' recent pack
 * words (WordsActivity.saveRecentWords).
 */
class RecentWordStore(context: Context)
