/*
 * Builds two Retrofit clients for the same ActivateService interface, one per base URL. Each uses
 * a Gson converter and the call factory from HttpClientHolder, and each is built once, on first
 * access. The getters only return these two instances.
 */
package activation

import mobi.belmevex.easygerman.api.activate.ActivateService
import network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ActivateServiceProvider {

    private val premiumClient: ActivateService by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(HttpClientHolder.getClient())
            .build()
            .create(ActivateService::class.java)
    }

    private val voucherClient: ActivateService by lazy {
        Retrofit.Builder()
            .baseUrl("https://voucher.example/voucher/")
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(HttpClientHolder.getClient())
            .build()
            .create(ActivateService::class.java)
    }

    /**
     * Used for code activation and virtual bills. Both gift code calls go through
     * getVoucherService instead.
     */
    fun getPremiumService(): ActivateService = premiumClient

    fun getVoucherService(): ActivateService = voucherClient
}
