/*
 * Sends three kinds of token requests through one shared ApiService and publishes each outcome
 * into its own LiveData. Each public method launches a coroutine on the IO dispatcher, gets a
 * Retrofit Call from the service and enqueues it. The callback then writes Success with the
 * response body, or NullResponse on a non-2xx status, an empty body or a transport failure.
 * Observers read targetResult, tokenResult and rewardResult, and each field keeps only the latest
 * outcome written to it.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import api.ApiService
import mobi.belmevex.easygerman.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.new_year.RandomReward
import mobi.belmevex.easygerman.model.new_year.Target
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewYearViewModel(application: Application) :BaseViewModel(application){
  companion object {
    /**
     * Builds the instance through the base class helper for the given owner, keyed by this class.
     */
    fun get(owner: ViewModelStoreOwner): NewYearViewModel {
      return newInstanceSuper(owner, NewYearViewModel::class.java)
    }
  }

  /**
   * Created on first use by any request method and reused afterwards.
   */
  private val apiService by lazy {
    ApiService()
  }
  val targetResult: MutableLiveData<ResultWrapper<Any>> = MutableLiveData()
  val tokenResult: MutableLiveData<ResultWrapper<Any>> = MutableLiveData()
  val rewardResult: MutableLiveData<ResultWrapper<Any>> = MutableLiveData()

  /**
   * Fetches through getTarget and reports into tokenResult.
   */
  fun fetchToken(token: String){
    viewModelScope.launch(Dispatchers.IO) {
      val apiCall = apiService.getTarget(token)

      // When the service returns no Call, nothing is posted, so observers see no change.
      apiCall?.apply {
        enqueue(object : Callback<Any> {
          override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // A successful status with a null body still counts as NullResponse, so Success always
            // holds a non-null value.
            if (response.isSuccessful && response.body() != null) {
              tokenResult.value = ResultWrapper.Success(response.body()!!)
            } else {
              tokenResult.value = ResultWrapper.NullResponse
            }
          }

          // The throwable is dropped, so observers cannot tell network or conversion errors apart
          // from an empty response.
          override fun onFailure(call: Call<Any>, throwable: Throwable) {
            tokenResult.value = ResultWrapper.NullResponse
          }
        })
      }
    }
  }

  fun claimReward(token: String, randomReward: RandomReward){
    viewModelScope.launch(Dispatchers.IO) {
      val apiCall = apiService.claimReward(token, randomReward)

      apiCall?.apply {
        enqueue(object : Callback<Any> {
          override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful && response.body() != null) {
              rewardResult.value = ResultWrapper.Success(response.body()!!)
            } else {
              rewardResult.value = ResultWrapper.NullResponse
            }
          }

          override fun onFailure(call: Call<Any>, throwable: Throwable) {
            rewardResult.value = ResultWrapper.NullResponse
          }
        })
      }
    }
  }

  fun requestTarget(token: String, targetRequest: Target){
    viewModelScope.launch(Dispatchers.IO) {
      val apiCall = apiService.requestTarget(token, targetRequest)

      apiCall?.apply {
        enqueue(object : Callback<Any> {
          override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful && response.body() != null) {
              targetResult.value = ResultWrapper.Success(response.body()!!)
            } else {
              targetResult.value = ResultWrapper.NullResponse
            }
          }

          override fun onFailure(call: Call<Any>, throwable: Throwable) {
            targetResult.value = ResultWrapper.NullResponse
          }
        })
      }
    }
  }
}
