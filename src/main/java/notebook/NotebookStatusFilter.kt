package notebook

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook

/** Which reading notebooks the list shows: all, those holding news, or the empty ones. */
object NotebookStatusFilter {
    const val ALL = 0
    const val WITH_NEWS = 1
    const val EMPTY = 2

    fun next(status: Int): Int = (status + 1) % 3

    fun iconFor(status: Int): Int = when (status) {
        WITH_NEWS -> R.drawable.ic_notebook_with_news
        EMPTY -> R.drawable.ic_notebook_empty
        else -> R.drawable.ic_notebook_all
    }

    fun matches(status: Int, notebook: ReadingNotebook): Boolean = when (status) {
        WITH_NEWS -> notebook.itemsCount > 0
        EMPTY -> notebook.itemsCount == 0
        else -> true
    }
}
