package mobi.belmevex.easygerman.api.activate

import mobi.belmevex.easygerman.model.activate.ActivateCodeResponse
import mobi.belmevex.easygerman.model.gift_code.GiftCode
import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import mobi.belmevex.easygerman.model.virtual_bill.VirtualBill
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Premium activation (api.example/api/v1/) and gift-code vouchers (voucher.example/voucher/), see
 * activation.ActivateServiceProvider. The stub server refuses every code and every bill: nothing
 * here grants premium.
 */
interface ActivateService {

    /** An activation code for the signed-in user. */
    @POST("premium/activate-code")
    fun activatePremiumByCode(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Call<ActivateCodeResponse>

    /** A gift code: the discount vouchers it carries, per package. */
    @POST("gift-code")
    fun getGiftCodePremium(@Body data: Map<String, String>): Call<GiftCode>

    /** A bank-transfer bill for a package (QR code + bank details). */
    @POST("premium/virtual-bill")
    fun getVirtualBill(
        @Header("Authorization") token: String,
        @Body request: ActiveAutoRequest
    ): Call<VirtualBill>

    /** Logs that a gift code was used for a package. */
    @POST("gift-code/log")
    fun saveLogGiftCode(@Body data: Map<String, String>): Call<Any>
}
