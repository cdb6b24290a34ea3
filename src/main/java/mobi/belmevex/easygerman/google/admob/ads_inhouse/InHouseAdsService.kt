/*
 * Declares Retrofit calls that each return an RxJava Single: posting a premium gift with an
 * authorization header and a map body, reporting an in-house ad action as form fields, and
 * fetching in-house ad details by language and country.
 */
package mobi.belmevex.easygerman.google.admob.ads_inhouse

import app.ads.inhouse.AdsInHouse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InHouseAdsService {

    @POST("https://premium-service.example/api/v1/premium/gift")
    fun giftPremium(@Header("Authorization") token:String, @Body body: HashMap<String, String>): Single<String>

    @FormUrlEncoded
    @POST("adsInhouseAction")
    fun trackActionAds(
        @Field("ad_group_id") ad_group_id: Int,
        @Field("ad_id") ad_id: Int,
        @Field("banner_id") banner_id: Int,
        @Field("click") click: Int,
        @Field("name") name: String,
        @Field("platforms") platform: String
    ):Single<String>

    @GET("adsInhouse?platform=android&project_id=22")
    fun fetchAdsDetail(
        @Query("language") language: String,
        @Query("country") country: String
    ):Single<AdsInHouse>

}
