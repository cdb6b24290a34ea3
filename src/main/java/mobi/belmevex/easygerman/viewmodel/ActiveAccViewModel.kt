package mobi.belmevex.easygerman.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import activation.ActivationRequests
import mobi.belmevex.easygerman.model.activate.ActivateCodeResponse
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.gift_code.GiftCode
import mobi.belmevex.easygerman.model.virtual_bill.ActiveAutoRequest
import mobi.belmevex.easygerman.model.virtual_bill.VirtualBill
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gift codes, activation codes and bank-transfer bills (PremiumBSDF, InstructActiveAccBSDF); created
 * with its no-argument constructor by those sheets. Every answer arrives as a ResultWrapper: Success
 * with the body, Failure with the HTTP code and the server's message, NullResponse when the call
 * could not be built or the body is empty.
 */
class ActiveAccViewModel : ViewModel() {

    private val requests = ActivationRequests()

    private val activateResult = MutableLiveData<ResultWrapper<GiftCode>>()
    private val activateCodeResult = MutableLiveData<ResultWrapper<ActivateCodeResponse>>()
    val responseVirtualBill = MutableLiveData<ResultWrapper<VirtualBill>>()

    /** The answer to activateGiftCode(code, userId, email). */
    fun getActivateResult(): LiveData<ResultWrapper<GiftCode>> = activateResult

    /** The answer to activateByCode. */
    fun getActivateCodeResult(): LiveData<ResultWrapper<ActivateCodeResponse>> = activateCodeResult

    /** Asks the voucher server what a typed gift code is worth. */
    fun activateGiftCode(code: String, userId: String, email: String?) {
        @Suppress("UNCHECKED_CAST")
        deliver(requests.getGiftCodePremium2(code, userId, email) as Call<GiftCode>?, activateResult)
    }

    /** Logs the gift code used for a package (no answer is shown). */
    fun activateGiftCode(code: String, packageKey: String, userId: String, email: String?) {
        @Suppress("UNCHECKED_CAST")
        deliver(requests.saveGiftCodeLog(code, packageKey, userId, email) as Call<Any>?, null)
    }

    /** InstructActiveAccBSDF's name for the gift-code log. */
    fun sendGiftCode(code: String, packageKey: String, userId: String, email: String?) =
        activateGiftCode(code, packageKey, userId, email)

    fun activateByCode(token: String, code: String) {
        @Suppress("UNCHECKED_CAST")
        deliver(requests.activatePremiumByCode2(token, code) as Call<ActivateCodeResponse>?, activateCodeResult)
    }

    /** Asks for a bank-transfer bill for a package. */
    fun requestActiveAuto(token: String, request: ActiveAutoRequest) {
        @Suppress("UNCHECKED_CAST")
        deliver(requests.getVirtualBill2(token, request) as Call<VirtualBill>?, responseVirtualBill)
    }

    private fun <T> deliver(call: Call<T>?, target: MutableLiveData<ResultWrapper<T>>?) {
        if (call == null) {
            target?.value = ResultWrapper.NullResponse
            return
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                target?.value = when {
                    response.isSuccessful && body != null -> ResultWrapper.Success(body)
                    response.isSuccessful -> ResultWrapper.NullResponse
                    else -> ResultWrapper.Failure(response.code(), errorMessage(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                target?.value = ResultWrapper.Failure(-1, t.message)
            }
        })
    }

    private fun errorMessage(response: Response<*>): String? {
        val text = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        } ?: return response.message()
        return try {
            JSONObject(text).optString("message", text)
        } catch (e: Exception) {
            text
        }
    }
}
