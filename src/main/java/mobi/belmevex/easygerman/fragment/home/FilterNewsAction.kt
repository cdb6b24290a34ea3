/*
 * Suspends until the reward view model's filtered quest log load for the given category and
 * language passes its result to the callback that the fragment's awaitResult supplies.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.viewmodel.RewardViewModel

internal class FilterNewsAction(
    private val fragment: MainNewsFragment,
    private val viewModel: RewardViewModel,
    private val category: String,
    private val language: String
) {

    suspend fun run() = fragment.awaitResult { callback ->
        viewModel.loadQuestLogFiltered(category, language, callback)
    }
}
