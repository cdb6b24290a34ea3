/*
 * Lazily builds one Retrofit service per repository for the given interface, using the shared HTTP
 * client and RxJava2 call adapters.
 */
package mobi.belmevex.easygerman.base

import network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class BaseRepository<T>(
    private var serviceClass: Class<T>,
    private val baseUrl: String = "https://api.newsapp.example/api/"
) : BaseReactiveFunction {

    val service: T by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientHolder.getClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(serviceClass)
    }
}
