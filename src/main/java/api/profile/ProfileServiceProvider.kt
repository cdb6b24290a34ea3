/*
 * Creates two ProfileService instances, one for each base URL, and caches them. Both use Gson and
 * share the client from HttpClientHolder. Kotlin lazy in its default synchronized mode builds each
 * one once, on first access.
 */
package api.profile

import mobi.belmevex.easygerman.api.profile.ProfileService
import network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ProfileServiceProvider {
    private val userService = lazy { createUserService() }
    /**
     * This uses the same interface as userService, and only the host differs. Which server a
     * method reaches depends on which getter the caller uses.
     */
    private val videoService = lazy { createVideoService() }

    private fun createUserService(): ProfileService {
        // Retrofit requires the base URL to end in a slash, otherwise build throws.
        return Retrofit.Builder()
            .baseUrl("https://accounts.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(HttpClientHolder.getClient())
            .build()
            .create(ProfileService::class.java)
    }

    private fun createVideoService(): ProfileService {
        return Retrofit.Builder()
            .baseUrl("https://media.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(HttpClientHolder.getClient())
            .build()
            .create(ProfileService::class.java)
    }

    fun getUserService(): ProfileService = userService.value
    fun getVideoService(): ProfileService = videoService.value
}
