/*
 * Fetches static tip files, one for English and one for Vietnamese, both decoded into Tip without
 * authorization.
 */
package mobi.belmevex.easygerman.api.tips

import mobi.belmevex.easygerman.model.tips.Tip

import retrofit2.Call
import retrofit2.http.GET

interface TipService {
    @GET("storage/files/tips_en.json")
    fun getTipsEn() : Call<Tip>

    @GET("storage/files/tips_vi.json")
    fun getTipsVi() : Call<Tip>
}
