/*
 * Retrofit endpoint that sends a rating as a JSON map via PUT, authorized by the given header
 * value.
 */
package mobi.belmevex.easygerman.api.rating

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface RatingService {
    @PUT("rate")
    fun createRating(@Header("Authorization") token: String,
                     @Body body: HashMap<String, Any>): Call<String>?
}
