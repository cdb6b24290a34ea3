/*
 * Fetches an image-search page for query q as a raw string.
 */
package mobi.belmevex.easygerman.api.dictionary.offline

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GGImageAPI {
    @GET("search?tbm=isch")
    fun getHTMLImageString(@Query("q") query: String): Call<String>
}
