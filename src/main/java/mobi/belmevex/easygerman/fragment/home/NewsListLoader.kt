/*
 * A suspending call that turns a raw news list into home list entries by handing it entirely to
 * the fragment's applyFilterResults.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.model.news.HomeType
import mobi.belmevex.easygerman.model.news.News

internal class NewsListLoader(
    private val fragment: MainNewsFragment,
    private val list: List<News>
) {
    suspend fun load(): List<HomeType> {
        return fragment.applyFilterResults(list)
    }
}
