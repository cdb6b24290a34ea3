/*
 * Retrofit endpoints for onboarding: fetch the question list for one language, then post the
 * user's answers as a free-form JSON map.
 */
package mobi.belmevex.easygerman.api.onboarding

import java.util.ArrayList
import java.util.HashMap

import mobi.belmevex.easygerman.model.onboarding.OnBoarding

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OnBoardingService {
    @GET("auth/info/question")
    fun getDataOnboarding(@Query("lang") lang: String): Call<ArrayList<OnBoarding>>

    @POST("auth/info")
    fun pushAnswerOnboarding(@Body body: HashMap<String, Any>): Call<String>
}
