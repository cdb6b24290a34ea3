package mobi.belmevex.easygerman.listener

import mobi.belmevex.easygerman.model.reward.RewardItemResponse

/** Receives the reward the user picked in a store section. */
fun interface RewardProductListener {
    fun onProductSelected(sourceSlug: String?, product: RewardItemResponse.Item)
}
