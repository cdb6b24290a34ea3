/*
 * Reads the chosen filter levels and filter types from the fragment's view model, both keyed on
 * whether newsType equals 1. It returns them as a pair with levels first and types second.
 */
package mobi.belmevex.easygerman.fragment.home

internal class FilterOptionsLoader(
    private val fragment: MainNewsFragment
) {
    suspend fun load(): Pair<List<Int>, List<Int>> {
        val newsLevels = fragment.viewModel.getFilterLevels(fragment.newsType == 1)
        val newsTypes = fragment.viewModel.getFilterTypes(fragment.newsType == 1)
        return Pair(newsLevels, newsTypes)
    }
}
