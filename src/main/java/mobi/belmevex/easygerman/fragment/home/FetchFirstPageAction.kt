/*
 * Suspends until the reward view model's quest log load, called with 50, delivers its result
 * through the fragment's awaitResult callback.
 */
package mobi.belmevex.easygerman.fragment.home

import mobi.belmevex.easygerman.viewmodel.RewardViewModel

internal class FetchFirstPageAction(
    private val fragment: MainNewsFragment,
    private val viewModel: RewardViewModel
) {

    suspend fun run() = fragment.awaitResult { callback ->
        viewModel.loadQuestLog(50, callback)
    }
}
