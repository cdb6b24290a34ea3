/*
 * Suspends until the reward view model's quest log load by type, given the query string, returns
 * its result through the fragment's awaitResult callback.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.viewmodel.RewardViewModel

internal class SearchNewsAction(
    private val fragment: MainNewsFragment,
    private val viewModel: RewardViewModel,
    private val query: String
) {

    suspend fun run() = fragment.awaitResult { callback ->
        viewModel.loadQuestLogByType(query, callback)
    }
}
