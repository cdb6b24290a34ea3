/*
 * Holds one lazily built Retrofit service per interface, both on the same base URL. The first
 * getter call builds the service and later calls reuse it.
 */
package network

import mobi.belmevex.easygerman.api.reward.RewardService
import mobi.belmevex.easygerman.api.study_group.StudyGroupService
import mobi.belmevex.easygerman.base.BaseRepository

/** The reward server's services (missions, coins, exchanges; study groups), built once. */
object ApiClient {
    private val service by lazy { BaseRepository(RewardService::class.java, "https://api.example/api/v1/").service }

    private val studyGroups by lazy { BaseRepository(StudyGroupService::class.java, "https://api.example/api/v1/").service }

    @JvmStatic
    fun getRewardService(): RewardService = service

    fun getStudyGroupService(): StudyGroupService = studyGroups
}
