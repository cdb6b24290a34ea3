/*
 * Retrofit contract that posts a MiniGameData word as JSON to vocabulary/word, sending the
 * Authorization token and reading the reply as a String.
 */
package mobi.belmevex.easygerman.api.minigame

import mobi.belmevex.easygerman.model.MiniGameData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GameService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("vocabulary/word")
    fun postRememberWord(@Header("Authorization") token: String, @Body data: MiniGameData): Call<String>
}
