package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import app.user.UserProfileService
import com.google.gson.JsonParser
import mobi.belmevex.easygerman.api.reward.RewardRequests
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.AddressUser
import mobi.belmevex.easygerman.model.reward.ExchangeItemsRequest
import mobi.belmevex.easygerman.model.reward.ExchangeItemsResponse
import mobi.belmevex.easygerman.model.reward.MarkMissionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Coins: claiming a daily mission, exchanging coins for an item, the delivery address. */
class RewardViewModel(application: Application) : BaseViewModel(application) {
    /** A claimed mission and the server's answer. */
    data class MarkedMission(val keyAction: String, val response: MarkMissionResponse)

    private val requests = RewardRequests()
    private val markResult = MutableLiveData<ResultWrapper<MarkedMission>>()
    val exchangeResult = MutableLiveData<ResultWrapper<ExchangeItemsResponse>>()
    val addressResult = MutableLiveData<ResultWrapper<AddressUser>>()
    /** The rows the reward history shows. */
    val dataTypes = MutableLiveData<List<Any>>()

    fun setItems(items: List<Any>) {
        dataTypes.value = items
    }

    /** The items the user bought with coins, one row each (name and code). */
    val redemptionHistory = MutableLiveData<ResultWrapper<List<Any>>>()

    fun loadRedemptionHistory(token: String) =
        requests.fetchRedemptionHistory(token).post(redemptionHistory) { it.items.orEmpty().map { i -> "${i.name}: ${i.code}" } }

    fun markResult(): LiveData<ResultWrapper<MarkedMission>> = markResult

    /** Claims the mission [keyAction]; the coins it gives are stored with the user's balance. */
    fun markMission(token: String, userId: String, keyAction: String) {
        requests.markMissionAsDone2(token, preferenceHelper.getCountry() ?: "", keyAction).post(markResult) { response ->
            response.numberDiamonds?.let { preferenceHelper.setNumberDiamonds(it) }
            MarkedMission(keyAction, response)
        }
    }

    fun exchangeItems(token: String, request: ExchangeItemsRequest) {
        requests.exchangeItems2(token, request).post(exchangeResult) { it }
    }

    /** Refreshes the signed-in user (coins, premium state) from the account server. */
    fun updateUser(token: String, deviceId: String) =
        UserProfileService().initLogin2(token, deviceId).applyScheduler({}, { preferenceHelper.saveUser(it) })

    fun loadAddress(token: String) = requests.fetchAddressUser(token).post(addressResult) { it }

    companion object {
        fun get(owner: ViewModelStoreOwner): RewardViewModel = newInstanceSuper(owner, RewardViewModel::class.java)
    }
}

/** Sends the call and posts its body (mapped by [map]) or the failure: HTTP status, message and error code of the body. */
fun <T, R> Call<T>?.post(target: MutableLiveData<ResultWrapper<R>>, map: (T) -> R) {
    if (this == null) return target.postValue(ResultWrapper.NullResponse)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            target.value = when {
                response.isSuccessful && body != null -> ResultWrapper.Success(map(body))
                response.isSuccessful -> ResultWrapper.NullResponse
                else -> {
                    val error = runCatching { JsonParser.parseString(response.errorBody()!!.string()).asJsonObject }.getOrNull()
                    ResultWrapper.Failure(response.code(), error?.get("message")?.asString, error?.get("error_code")?.asString)
                }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            target.value = ResultWrapper.Failure(0, t.message)
        }
    })
}
