/*
 * Wraps RewardService calls obtained from ApiClient so that each method returns a ready Retrofit
 * Call, or null when getting the service or building the request throws. The Call is only created
 * here, not run; the caller must execute or enqueue it and handle the response. Two methods
 * assemble map bodies and drop empty strings from them, while the rest pass their arguments
 * straight through.
 */
package mobi.belmevex.easygerman.api.reward

import com.google.gson.JsonElement

import java.util.HashMap

import network.ApiClient

import mobi.belmevex.easygerman.model.reward.AddressUser
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.MarkMissionResponse
import mobi.belmevex.easygerman.model.reward.MissionResponse
import mobi.belmevex.easygerman.model.reward.RedemptionHistoryResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.model.reward.TransactionHistory

import retrofit2.Call

/** Builds [RewardService] calls; each returns null if the call can't be created. */
class RewardRequests {
    /**
     * The empty catch turns any exception into the null return below, so callers must null-check
     * before enqueueing.
     */
    fun fetchMissionDaily(token: String, country: String): Call<List<MissionResponse>>? {
        try {
            return ApiClient.getRewardService().getMissionDaily(token, country)
        } catch (e: Exception) {
        }
        return null
    }

    fun markMissionAsDone2(
        token: String,
        country: String,
        keyAction: String
    ): Call<MarkMissionResponse>? {
        try {
            val body = HashMap<String, String>()
            // Empty strings are left out of the body rather than sent; for example, country "" and
            // keyAction "quiz" give {"question": "quiz"}.
            if (country.isNotEmpty()) body["country"] = country
            // The action key is sent under the JSON name question.
            if (keyAction.isNotEmpty()) body["question"] = keyAction

            return ApiClient.getRewardService().markMissionAsDone(token, body)
        } catch (e: Exception) {
        }
        return null
    }

    fun fetchBonusQuestLog(token: String): Call<JsonElement>? {
        try {
            return ApiClient.getRewardService().getBonusQuestLog(token)
        } catch (e: Exception) {
        }
        return null
    }

    fun saveBrewBucks2(
        token: String,
        country: String,
        keyAction: String,
        count: Int
    ): Call<String>? {
        try {
            val body = HashMap<String, Any>()
            if (country.isNotEmpty()) body["country"] = country
            if (keyAction.isNotEmpty()) body["question"] = keyAction
            // count is always included, even when zero or negative, unlike the two string fields
            // above.
            body["count"] = count

            return ApiClient.getRewardService().saveBrewBucks(token, body)
        } catch (e: Exception) {
        }
        return null
    }

    fun fetchAddressUser(token: String): Call<AddressUser>? {
        try {
            return ApiClient.getRewardService().getAddressUser(token)
        } catch (e: Exception) {
        }
        return null
    }

    fun fetchRewardItems(token: String, language: String): Call<List<RewardItemResponse>>? {
        try {
            return ApiClient.getRewardService().getRewardItems(token, language)
        } catch (e: Exception) {
        }
        return null
    }

    fun exchangeItems2(
        token: String,
        requestData: ExchangeItemsRequest
    ): Call<ExchangeItemsResponse>? {
        try {
            return ApiClient.getRewardService().exchangeItems(token, requestData)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Only the token is passed, so the request uses the interface defaults, page 1 with limit 50.
     */
    fun fetchRedemptionHistory(token: String): Call<RedemptionHistoryResponse>? {
        try {
            return ApiClient.getRewardService().getRedemptionHistory(token)
        } catch (e: Exception) {
        }
        return null
    }

    fun fetchAiTurnsLeft(token: String): Call<Map<String, Int>>? {
        try {
            return ApiClient.getRewardService().getAITurnsLeft(token)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * No token is passed here, and page defaults to 1, so only the first page of limit entries is
     * requested.
     */
    fun fetchTransactionHistory(limit: Int): Call<TransactionHistory>? {
        try {
            return ApiClient.getRewardService().getTransactionHistory(limit)
        } catch (e: Exception) {
        }
        return null
    }
}
