/*
 * Retrofit contract for goal and reward calls, each sending the caller's token in the
 * Authorization header. Goals are read and saved as a Target, and random rewards return a
 * BrewAndAiResponse.
 */
package mobi.belmevex.easygerman.api.new_year

import com.google.gson.JsonElement
import mobi.belmevex.easygerman.model.new_year.BrewAndAiResponse
import mobi.belmevex.easygerman.model.new_year.RandomReward
import mobi.belmevex.easygerman.model.new_year.Target
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface NewYearService {

    @GET("user/get-tet-goals")
    fun getTarget(@Header("Authorization") token: String): Call<Target>
    /**
     * The reply is a raw JsonElement, so callers must read its fields themselves.
     */
    @POST("user/tet-goals")
    fun saveTarget(
        @Header("Authorization") token: String,
        @Body targetRequest: Target
    ): Call<JsonElement>
    @POST("reward-quests/action-random")
    fun saveRandomRewardData(
        @Header("Authorization") token: String,
        @Body randomReward: RandomReward
    ): Call<BrewAndAiResponse>
}
