/*
 * Invoking it calls clearJob on the helper, then recomputes every row's secondaryType against the
 * word's active tag and refreshes the whole adapter.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import mobi.belmevex.easygerman.model.offline_dictionary.Word

private class TagWorkRestarter(
    private val adapter: TuVungAdapter, private val word: Word
) : () -> Unit {
    override fun invoke() {
        adapter.tagWorkCoroutinesHelper?.clearJob()
        adapter.tagWorkCoroutinesHelper?.execute(
            {
                // This is the first index whose entry equals 1. It stays 0 if none does, which
                // cannot be told apart from a match at index 0.
                var currTagDisplay = 0
                for ((index, value) in word.tagDictState.withIndex()) {
                    if (value.toInt() == 1) {
                        currTagDisplay = index
                        break
                    }
                }



                adapter.dataList.forEach { dataWord ->
                    if (dataWord.word == word) {
                        // Rows of this word get 17 only if their tag is not -1 or 0 and differs
                        // from a nonzero active tag. For example, active tag 2 marks a row with
                        // tag 1 but clears a row with tag 2.
                        if (dataWord.tagDisplayDict != -1 && dataWord.tagDisplayDict != 0) {
                            if (currTagDisplay != 0)
                                dataWord.secondaryType =
                                    if (dataWord.tagDisplayDict != currTagDisplay) 17
                                    else null
                            else dataWord.secondaryType = null
                        } else {
                            dataWord.secondaryType = null
                        }
                    } else dataWord.secondaryType = null
                }
            },
            {
                adapter.notifyDataSetChanged()
            }
        )
    }
}
