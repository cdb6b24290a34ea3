package network

import mobi.belmevex.easygerman.api.reward.RewardService
import mobi.belmevex.easygerman.base.BaseRepository

/** The reward server's service (missions, coins, exchanges), built once. */
object ApiClient {
    private val service by lazy { BaseRepository(RewardService::class.java, "https://api.example/api/v1/").service }

    @JvmStatic
    fun getRewardService(): RewardService = service
}
