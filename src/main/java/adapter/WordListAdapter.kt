package adapter

import history.RewardHistoryAdapter

/** The words of the new-year pen screen: one word a row (the reward history's one-line rows). */
class WordListAdapter : RewardHistoryAdapter("") {
    fun setItems(words: List<String>) = setData(words.toMutableList())
}
