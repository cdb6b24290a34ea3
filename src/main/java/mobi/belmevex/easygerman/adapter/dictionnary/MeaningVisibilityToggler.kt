/*
 * Invoking it flips isShow on the Word.Mean items in the run of type-4 rows that starts four rows
 * after position, then requests a full adapter refresh.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter.EntryData
import mobi.belmevex.easygerman.model.offline_dictionary.Word

private class MeaningVisibilityToggler(
    private val adapter: TuVungAdapter, val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.coroutineHelper?.execute({
            // The scan stops at the first row that is not type 4, or at the list end. For example,
            // position 2 with rows 6 and 7 of type 4 and row 8 of type 3 toggles only rows 6 and
            // 7.
            for (i in position + 4 until adapter.dataList.size) {
                if (i >= 0 && i < adapter.dataList.size) {
                    if (adapter.dataList[i].type == 4) {
                        val data = adapter.dataList[i].data
                        if (data is EntryData) {
                            val value1 = data.value1
                            if (value1 is Word.Mean) {
                                value1.isShow = !value1.isShow
                            }
                        }
                    } else {
                        break
                    }
                } else {
                    break
                }
            }
        }, {
            adapter.notifyDataSetChanged()
        })
    }
}
