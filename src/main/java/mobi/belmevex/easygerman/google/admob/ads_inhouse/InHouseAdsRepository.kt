/*
 * Forwards in-house ad calls to InHouseAdsService through a BaseRepository built with the service
 * class and a base URL, and each call returns an RxJava Single. Callers fetch ads by language,
 * request premium gift days and report ad clicks, and the repository only shapes the arguments.
 */
package mobi.belmevex.easygerman.google.admob.ads_inhouse

import app.ads.inhouse.AdsInHouse
import io.reactivex.Single
import mobi.belmevex.easygerman.base.BaseRepository

class InHouseAdsRepository : BaseRepository<InHouseAdsService>(
    InHouseAdsService::class.java,
    "https://ads.example/resapi/ads/"
) {
    fun fetchAdsInHouseDetail(language: String): Single<AdsInHouse> {
        return service.fetchAdsDetail(language, "")
    }

    fun giftPremium(
        token: String,
        dayExpired: Int,
        transaction: String,
        provider: String
    ): Single<String> {
        // Builds a string map from the arguments, so dayExpired 7 is sent as "7".
        val params = HashMap<String, String>()
        params["day"] = dayExpired.toString()
        params["transaction"] = transaction
        params["provider"] = provider
        return service.giftPremium(token, params)
    }


    fun trackClickAds(
        adGroupId: Int,
        adId: Int,
        bannerId: Int,
        click: Int,
        action: String
    ): Single<String> {
        // Passes the five arguments in order and adds the fixed string "android" last.
        return service.trackActionAds(
            adGroupId,
            adId,
            bannerId,
            click,
            action,
            "android"
        )
    }
}
