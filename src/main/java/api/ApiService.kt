package api

import mobi.belmevex.easygerman.api.new_year.NewYearService
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.model.new_year.RandomReward
import mobi.belmevex.easygerman.model.new_year.Target
import retrofit2.Call

/** The new-year event's calls on the reward server (the user's goals, the lucky-envelope reward); null when a call can't be built. */
@Suppress("UNCHECKED_CAST")
class ApiService {
    private val service by lazy { BaseRepository(NewYearService::class.java, "https://api.example/api/v1/").service }

    fun getTarget(token: String) = runCatching { service.getTarget(token) as Call<Any> }.getOrNull()

    fun requestTarget(token: String, target: Target) = runCatching { service.saveTarget(token, target) as Call<Any> }.getOrNull()

    fun claimReward(token: String, reward: RandomReward) = runCatching { service.saveRandomRewardData(token, reward) as Call<Any> }.getOrNull()
}
