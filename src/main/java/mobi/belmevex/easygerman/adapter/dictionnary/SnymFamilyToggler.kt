/*
 * Invoking it flips isShow on the synonym and word-family content entries in the run of type-12 or
 * type-13 rows that begins three rows past position, then requests a full adapter refresh.
 */
package mobi.belmevex.easygerman.adapter.dictionnary

import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordFamilyContentViewHolder
import mobi.belmevex.easygerman.adapter.dictionnary.view_holder.word.WordSnymContentViewHolder

private class SnymFamilyToggler(
    private val adapter: TuVungAdapter, val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.coroutineHelper?.execute({
            for (i in position + 3 until adapter.dataList.size) {
                if (i >= 0 && i < adapter.dataList.size && listOf(12, 13).contains(
                        adapter.dataList[i].type
                    )
                ) {
                    val data = adapter.dataList[i].data
                    // Rows of type 12 or 13 holding other data are left unchanged but do not end
                    // the scan; the first row of any other type does.
                    if (data is WordSnymContentViewHolder.SnymContent) {
                        data.isShow = !data.isShow
                    } else if (data is WordFamilyContentViewHolder.WordFamily) {
                        data.isShow = !data.isShow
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
