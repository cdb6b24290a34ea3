/*
 * Handles the result of a choice made on one news item. It always tells the fragment that the item
 * was selected and opened. Only when the result is marked selected and the fragment is still added
 * does it open the news screen for that item, passing its level, the stored filter options and the
 * stored level.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.listener.ResultListener
import mobi.belmevex.easygerman.model.news.News
import options.NewsOptions

class FilterSelectionListener(
    private val fragment: MainNewsFragment,
    private val news: News,
    private val position: Int,
    private val filterOptions: NewsOptions.Filter?,
    private val level: Int?
) : ResultListener {

    override fun onResult(key: String, position: Int, selected: Boolean) {
        // This reports the position given to the constructor, not the position argument of this
        // callback.
        fragment.onNewsSelected(news.idParent, this.position)
        fragment.onNewsOpened(news.idParent)

        // Without the isAdded check, a late result could start navigation from a detached
        // fragment.
        if (fragment.isAdded && selected) {
            fragment.activity?.let { activity ->
                MainNewsFragment.openNews(
                    activity,
                    news.idParent,
                    news.value?.level,
                    fragment.newsType == 1,
                    true,
                    null,
                    false,
                    "",
                    filterOptions,
                    level
                )
            }
        }
    }
}
