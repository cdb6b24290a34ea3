/*
 * Loads the saved filter levels and types from the fragment's view model, then asks the news view
 * model for a page. It uses a plain paged load when no level, type or query is set, and a filtered
 * load otherwise. A Firebase Performance trace named "api_filter_news" wraps the branch choice and
 * the view model call, but not the option loading. In both branches the level argument is sent as
 * the page number, the limit is fixed at 10, and a null category falls back to
 * NewsViewModel.easyType.
 */
package mobi.belmevex.easygerman.fragment.home

import androidx.fragment.app.Fragment
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.viewmodel.NewsViewModel

internal class ApplyFiltersCoroutine(
    private val query: String?,
    private val fragment: MainNewsFragment,
    private val level: Int,
    private val category: String?
) {

    suspend fun run() {
        // Options load on the IO dispatcher, then work continues on the caller's context.
        val (newsLevels, newsTypes) = withContext(Dispatchers.IO) {
            FilterOptionsLoader(fragment).load()
        }

        val trace = FirebasePerformance.getInstance()
            .newTrace("api_filter_news")
        trace.start()

        when {
            // Both an empty string and a null query count as no query here. A query alone is
            // therefore enough to take the filtered branch.
            newsLevels.isEmpty() && newsTypes.isEmpty() && query.isNullOrEmpty() -> {
                fragment.getViewModelSafety { viewModel ->
                    applyLevelFilter(level, fragment, category, query, viewModel)
                }
            }
            else -> {
                // Each saved level is an index into R.array.news_level. For example, saved levels
                // [0, 2] become "name0, name2", using the entries at those positions.
                val formattedLevels = newsLevels.joinToString(", ") { formatLevelName(fragment, it) }
                val formattedTypes = newsTypes.map {
                    // A type is a topic position of the filter sheet; the codes start after "all".
                    fragment.resources.getStringArray(R.array.news_topic_code)[it + 1]
                }
                fragment.getViewModelSafety { viewModel ->
                    applyTypeFilter(
                        query,
                        formattedTypes,
                        category,
                        formattedLevels,
                        level,
                        viewModel
                    )
                }
            }
        }
        // The trace stops once the view model call returns, so it measures only the dispatch.
        trace.stop()
    }

    private fun applyLevelFilter(
        level: Int,
        fragment: MainNewsFragment,
        category: String?,
        query: String?,
        viewModel: NewsViewModel
    ) {
        // The class's level value is sent as the page, and the query is sent as the sort value.
        viewModel.loadNewsPage(
            page = level,
            limit = 10,
            type = category ?: NewsViewModel.easyType,
            sort = query
        )
    }

    private fun applyTypeFilter(
        query: String?,
        newsTypes: List<String>,
        category: String?,
        newsLevels: String,
        level: Int,
        viewModel: NewsViewModel
    ) {
        // Argument order is query, topic codes, the comma-joined level names, the category or
        // easyType, limit 10, then the level value as the page.
        viewModel.filterNews(
            query,
            newsTypes,
            newsLevels,
            category ?: NewsViewModel.easyType,
            10,
            level
        )
    }

    /**
     * Precondition: level is non-null and a valid index into R.array.news_level, or the lookup
     * throws.
     */
    private fun formatLevelName(fragment: Fragment, level: Int?): CharSequence {
        val levelName = fragment.resources.getStringArray(R.array.news_level)
        return levelName!![level!!]
    }
}
