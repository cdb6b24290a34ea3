package mobi.belmevex.easygerman.adapter.dictionnary

import mobi.belmevex.easygerman.adapter.dictionnary.TuVungAdapter.EntryData

private class EntryFlagToggler(
    private val adapter: TuVungAdapter, val position: Int, val data: Any?, val value2: Any?
) : () -> Unit {
    override fun invoke() {
        // After the walk, the clicked entry's value2 is flipped; the cast throws unless data is
        // EntryData holding a Boolean value2.
        adapter.coroutineHelper?.execute({
            // Walk backwards while the previous item is of type 5, toggling each entry's flag
            var i = position - 1
            while (i >= 0 && i < adapter.dataList.size && adapter.dataList[i].type == 5) {
                // The type test and the flag flipped are both on row i itself.
                val itemData = adapter.dataList[i].data
                if (itemData is EntryData) {
                    val value1 = itemData.value1
                    if (value1 is Boolean) {
                        itemData.value1 = !value1
                    }
                }
                i--
            }
            (data as EntryData).value2 = !(value2 as Boolean)
            i
        }, {
            adapter.notifyDataSetChanged()
        })
    }
}
