/*
 * Retrofit endpoints for the signed-in user's profile: profile and password updates, study-time
 * reporting, and attendance, streak and summary metrics. Every method but the last takes the
 * Authorization header value as its first argument and passes it through unchanged, so callers
 * supply the complete header value themselves.
 */
package mobi.belmevex.easygerman.api.profile

import java.util.HashMap

import mobi.belmevex.easygerman.model.userprofile.RequestTimeStudy
import mobi.belmevex.easygerman.model.userprofile.RequestUpdateProfile
import mobi.belmevex.easygerman.model.userprofile.ResponseAttendanceList
import mobi.belmevex.easygerman.model.userprofile.ResponseMetrics
import mobi.belmevex.easygerman.model.userprofile.ResponseStreak
import mobi.belmevex.easygerman.model.userprofile.ResponseUpdateProfile
import mobi.belmevex.easygerman.model.videos.ResponseVideoObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProfileService {

    @PUT("user/profile/update")
    fun updateProfile(@Header("Authorization") token: String,
                      @Body profileUpdate: RequestUpdateProfile): Call<ResponseUpdateProfile>

    @POST("user/password/change")
    fun updatePassword(@Header("Authorization") token: String,
                      @Body body: HashMap<String, String>): Call<String>

    @POST("award/study")
    fun updateTimeStudy(@Header("Authorization") token: String,
                      @Body body: RequestTimeStudy): Call<String>

    @GET("award/attendance")
    fun getAttendanceList(@Header("Authorization") token: String): Call<ResponseAttendanceList>

    /**
     * When day is null, Retrofit leaves the day query parameter out of the URL entirely.
     */
    @GET("award/streak")
    fun getStreakData(@Header("Authorization") token: String,
                      @Query("day") day: Int?): Call<ResponseStreak>

    @GET("award/summary")
    fun getOtherMetrics(@Header("Authorization") token: String): Call<ResponseMetrics>

    /**
     * Unlike the others, this call sends no Authorization header and passes its id as the song_id
     * query parameter.
     */
    @GET("Songs/song")
    fun getListDetailVideoLiked(@Query("song_id") id: Int): Call<ResponseVideoObject>
}
