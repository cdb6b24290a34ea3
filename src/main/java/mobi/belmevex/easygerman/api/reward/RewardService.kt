/*
 * Retrofit declaration of the reward-quest endpoints: daily missions, recording mission actions,
 * quest logs, saved address, redeemable items and their exchange, redemption and transaction
 * history, and the remaining AI turns. Most calls take the Authorization header value first, but
 * the transaction history call takes none. Request bodies are either typed models or loose maps
 * whose keys the caller decides.
 */
package mobi.belmevex.easygerman.api.reward

import com.google.gson.JsonElement

import java.util.HashMap

import mobi.belmevex.easygerman.model.reward.AddressUser
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.MarkMissionResponse
import mobi.belmevex.easygerman.model.reward.MissionResponse
import mobi.belmevex.easygerman.model.reward.RedemptionHistoryResponse
import mobi.belmevex.easygerman.model.reward.RewardItemResponse
import mobi.belmevex.easygerman.model.reward.TransactionHistory

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RewardService {
    /**
     * The fixed include_group_quest=1 stays in the path, and Retrofit appends country as a further
     * query parameter.
     */
    @GET("reward-quests/list-daily?include_group_quest=1")
    fun getMissionDaily(@Header("Authorization") token: String, @Query("country") country: String): Call<List<MissionResponse>>

    @POST("reward-quests/action")
    fun markMissionAsDone(@Header("Authorization") token: String, @Body body: HashMap<String, String>): Call<MarkMissionResponse>

    /**
     * The response is returned as an untyped Gson JsonElement, so the caller parses its shape
     * itself.
     */
    @GET("reward-quests/log")
    @Headers("Content-Type: application/json")
    fun getBonusQuestLog(@Header("Authorization") token: String): Call<JsonElement>

    @GET("reward-quests/log/buy-item")
    fun getBuyItemQuestLog(@Header("Authorization") token: String): Call<JsonElement>

    @POST("reward-quests/action-daily")
    fun saveBrewBucks(@Header("Authorization") token: String, @Body body: HashMap<String, Any>): Call<String>

    @GET("reward-quests/address")
    fun getAddressUser(@Header("Authorization") token: String): Call<AddressUser>

    @POST("reward-quests/save-address")
    fun saveAddressUser(@Header("Authorization") token: String, @Body addressUser: AddressUser): Call<JsonElement>

    @GET("reward-quests/list-redeemable-item")
    @Headers("Content-Type: application/json")
    fun getRewardItems(
        @Header("Authorization") token: String,
        @Query("language") language: String
    ): Call<List<RewardItemResponse>>

    /**
     * Kotlin defaults give page 1 and limit 50 when callers omit them.
     */
    @GET("reward-quests/redemption-history")
    fun getRedemptionHistory(
        @Header("Authorization") token: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 50
    ): Call<RedemptionHistoryResponse>


    @GET("reward-quests/history")
    fun getTransactionHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int = 1
    ): Call<TransactionHistory>

    /**
     * The response object is read as a map from string keys to integer counts.
     */
    @GET("premium/ai")
    fun getAITurnsLeft(@Header("Authorization") token: String): Call<Map<String, Int>>

    @POST("reward-quests/item")
    fun exchangeItems(
        @Header("Authorization") token: String,
        @Body requestData: ExchangeItemsRequest
    ): Call<ExchangeItemsResponse>

}
