/*
 * Retrofit contract that fetches IP-based location details as IpInfo.
 */
package mobi.belmevex.easygerman.api.location

import ipinfo.IpInfo
import retrofit2.Call
import retrofit2.http.GET

interface IpApiService {
    @GET("json")
    fun getIpInfo(): Call<IpInfo>
}
