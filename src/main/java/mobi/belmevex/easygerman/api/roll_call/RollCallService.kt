/*
 * Declares the Retrofit calls for daily attendance: marking today, reading streak data, and
 * looking up a reward by key action and country. Each method returns an unexecuted Call that the
 * caller must execute or enqueue, and each sends the given token unchanged as the Authorization
 * header.
 */
package mobi.belmevex.easygerman.api.roll_call

import java.util.HashMap

import mobi.belmevex.easygerman.model.reward.BeerResponse
import mobi.belmevex.easygerman.model.roll_call.RollCallResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RollCallService {

    /**
     * The converter serializes the map entries as the request body, and the reply is decoded as
     * string keys mapped to integers.
     */
    @POST("award/attendance")
    fun markAttendanceForToday(
        @Header("Authorization") accessToken: String,
        @Body requestBody: HashMap<String, Any>,
    ): Call<Map<String, Int>>

    @GET("reward-quests/list-streak")
    fun getDataRollCall(
        @Header("Authorization") accessToken: String
    ): Call<RollCallResponse>

    @GET("reward-quests/detail")
    fun getBeerWithKeyAction(
        @Header("Authorization") accessToken: String,
        @Query("question") keyAction: String,
        @Query("country") country: String,
    ): Call<BeerResponse>
}
