/*
 * Builds Retrofit calls for premium code activation, gift code redemption, gift code logging and
 * virtual bills, but does not run them. Code activation and virtual bills go to the premium
 * service, and both gift code calls go to the voucher service, both taken from
 * ActivateServiceProvider. Callers must enqueue or execute the returned Call themselves and must
 * handle its untyped response.
 */
package activation

import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import retrofit2.Call
import java.util.HashMap

/**
 * Cac request kich hoat Premium.
 *
 * Moi method tao request Retrofit trong mot khoi try/catch rieng
 * va tra ve null khi co exception.
 */
class ActivationRequests {

    fun activatePremiumByCode2(token: String,code : String):Call<*>?{
        try {
            // The code is sent as a one-entry map, and the token is passed to the service as a
            // separate argument.
            val dataMap: MutableMap<String, String> = HashMap()
            dataMap["code"] = code
            val activatePremium: Call<*> = ActivateServiceProvider.getPremiumService().activatePremiumByCode(token,dataMap)
            return  activatePremium
        } catch (e: Exception) {
            return null
        }
    }

    fun getGiftCodePremium2(code:String, userId: String?, email: String?):Call<*>?{
        try {
            val dataMap: MutableMap<String, String> = HashMap()

            // Both voucher requests send the same fixed product_id. A missing user id or email is
            // sent as an empty string, so the field is never left out.
            dataMap["product_id"] = "YOUR_PRODUCT_ID"

            dataMap["code"] = code
            dataMap["user_id"] = userId ?: ""
            dataMap["email"] = email ?: ""

            val activatePremium: Call<*> = ActivateServiceProvider.getVoucherService().getGiftCodePremium(dataMap)
            return  activatePremium
        } catch (e: Exception) {
            return null
        }
    }

    fun getVirtualBill2(token: String,packageInfo : ActiveAutoRequest):Call<*>?{
        try {
            val activateAuto: Call<*> = ActivateServiceProvider.getPremiumService().getVirtualBill(token,packageInfo)
            return  activateAuto
        } catch (e: Exception) {
            return null
        }
    }

    fun saveGiftCodeLog(
        code: String, packageKey: String, userId: String?, email: String?
    ): Call<*>? {
        try {
            val dataMap: MutableMap<String, String> = HashMap()

            dataMap["product_id"] = "YOUR_PRODUCT_ID"

            dataMap["code"] = code
            // package_key is the only field this log request has that the redemption request
            // lacks.
            dataMap["package_key"] = packageKey
            dataMap["user_id"] = userId ?: ""
            dataMap["email"] = email ?: ""

            return ActivateServiceProvider.getVoucherService().saveLogGiftCode(dataMap)
        } catch (_: Exception) {
            return null
        }
    }
}
