/*
 * Exposes the in-house ads endpoints through the InHouseAdsService instance set up by
 * BaseRepository with BASE_URL. Each method forwards to one service call and returns its Single
 * unchanged, so subscribing and threading are up to the caller.
 */
package app.ads.inhouse

import io.reactivex.Single
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.google.admob.ads_inhouse.InHouseAdsService

class InHouseAdsClient : BaseRepository<InHouseAdsService>(
    InHouseAdsService::class.java,
    baseUrl = BASE_URL
) {
    companion object {
        const val BASE_URL = "https://ads.service.example/resapi/ads/"
    }

    /**
     * Each call goes through the InHouseAdsService passed to the base constructor.
     */
    fun fetchAds(
        language: String,
        country: String
    ): Single<*> = service.fetchAdsDetail(language, country)

    /**
     * The day count goes into the form map as text, so 30 is sent as "30".
     */
    fun requestGiftPremium(
        token: String,
        day: Int,
        transaction: String,
        provider: String
            ): Single<*> = service.giftPremium(
        token,
        hashMapOf(
            "day" to "$day",
            "transaction" to transaction,
            "provider" to provider
        )
    )

    fun trackAction(
        adId: Int,
        adGroupId: Int,
        topId: Int,
        position: Int,
        action: String
            ): Single<*> = service.trackActionAds(adGroupId, adId, topId, position, action, "android")
}
