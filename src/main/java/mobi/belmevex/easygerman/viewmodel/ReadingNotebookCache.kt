/*
 * Edits an in-memory list of reading notebooks in place, matching entries by id. The methods keep
 * a leading default notebook first and leave the list unchanged when no id matches.
 */
package mobi.belmevex.easygerman.viewmodel

import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

object ReadingNotebookCache {
    fun addNotebook(cache: MutableList<ReadingNotebook>, created: ReadingNotebook) {
        // Keeps the default notebook at the top of the list
        val idxAfterDefault = if (cache.firstOrNull()?.isDefaultNotebook == true) 1 else 0
        val insertAt = idxAfterDefault.coerceAtMost(cache.size)
        cache.add(insertAt, created)
    }

    fun removeById(cache: MutableList<ReadingNotebook>, id: Int) {
        cache.removeAll { it.id == id }
    }

    fun renameNotebook(cache: MutableList<ReadingNotebook>, id: Int, name: String) {
        // Only the first notebook with this id is changed.
        cache.firstOrNull { it.id == id }?.name = name
    }

    fun addItemsCount(cache: MutableList<ReadingNotebook>, id: Int, count: Int) {
        cache.firstOrNull { it.id == id }?.let { it.itemsCount += count }
    }

    fun subtractItemsCount(cache: MutableList<ReadingNotebook>, id: Int, count: Int) {
        // Counts never drop below zero: an itemsCount of 3 minus 5 becomes 0.
        cache.firstOrNull { it.id == id }?.let { it.itemsCount = (it.itemsCount - count).coerceAtLeast(0) }
    }
}
