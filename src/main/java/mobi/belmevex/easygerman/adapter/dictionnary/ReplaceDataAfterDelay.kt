/*
 * After a 400 ms pause, it appends the words to the adapter's word list and adds one display row
 * per word, plus a trailing type-2 row for the first word.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import kotlinx.coroutines.delay
import mobi.belmevex.easygerman.model.offline_dictionary.Word
import mobi.belmevex.easygerman.util.language.HskStringHelper

suspend fun replaceDataAfterDelay(adapter: TuVungAdapter, wordList: List<Word>) {
    delay(400)

    adapter.wordList.addAll(wordList)

    wordList.forEach {
        // && binds tighter than ||, so a single-word list always takes the type-0 branch and is
        // analysed.
        if (HskStringHelper.isMatch(
                it.word, adapter.searchText
            ) && adapter.isDetail || wordList.size == 1
        ) {
            adapter.dataList.add(adapter.DataWord(it, 0, it, 0))
            adapter.analyticWord(it)
        } else {
            adapter.dataList.add(adapter.DataWord(it, 1, it, -1))
        }
    }

    if (wordList.isNotEmpty()) adapter.dataList.add(
        adapter.DataWord(
            0, 2, wordList.first(), -1
        )
    )


}
