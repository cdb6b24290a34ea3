/*
 * Builds one Retrofit TipService on first use and hands it out through service, with Gson for JSON
 * and the shared HTTP client from HttpClientHolder.
 */
package tips.network

import network.HttpClientHolder
import mobi.belmevex.easygerman.api.tips.TipService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TipApiHolder {

    /**
     * Default lazy is synchronized, so concurrent first callers share one instance.
     */
    private val serviceLazy = lazy { createTipService() }

    val service: TipService
        get() = serviceLazy.value

    private fun createTipService(): TipService {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://service.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(HttpClientHolder.getClient())
            .build()

        return retrofit.create(TipService::class.java)
    }
}
