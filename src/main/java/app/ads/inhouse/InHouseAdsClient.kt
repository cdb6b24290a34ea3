package app.ads.inhouse

import app.network.BaseApiService
import io.reactivex.Single
import mobi.belmevex.easygerman.google.admob.ads_inhouse.InHouseAdsService

class InHouseAdsClient : BaseApiService(
    InHouseAdsService::class.java,
    baseUrl = BASE_URL
) {
    companion object {
        const val BASE_URL = "https://ads.service.example/resapi/ads/"
    }

    /**
     * Each call casts service() to InHouseAdsService, the class passed to the base constructor.
     */
    fun fetchAds(
        language: String,
        country: String
    ): Single<*> = (service() as InHouseAdsService).fetchAdsDetail(language, country)

    /**
     * The day count is sent as a string, like the other form values.
     */
    fun requestGiftPremium(
        token: String,
        day: Int,
        transaction: String,
        provider: String
            ): Single<*> = (service() as InHouseAdsService).giftPremium(
        token,
        mapOf(
            "day" to "$day",
            "transaction" to transaction,
            "provider" to provider
        )
    )

    /**
     * The platform type is always sent as "android".
     */
    fun trackAction(
        adId: Int,
        adGroupId: Int,
        topId: Int,
        position: Int,
        action: String
            ): Single<*> = (service() as InHouseAdsService).trackActionAds(
        adId = adId,
        adGroupId = adGroupId,
        topId = topId,
        position = position,
        action = action,
        type = "android"
    )
}
