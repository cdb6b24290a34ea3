/*
 * Loads in-house ads for the chosen app language and device locale, and keeps two copies: a
 * filtered one for display and an unfiltered one used later for reward tracking. It also requests
 * gift premium for the saved user. Network calls go through BaseViewModel.subscribe, whose success
 * and error callbacks write the LiveData fields here. A loaded response blocks further fetches
 * until a load error clears it. getOrCreate hands out one process-wide instance, taken from the
 * first owner it is given.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.inhouse.InHouseAdsClient
import inhouse.InHouseAdsResponse
import inhouse.InHouseAdsResponse.InHouseAdsAction
import app.goethe.SingleLiveEvent
import com.google.gson.Gson
import mobi.belmevex.easygerman.base.BaseViewModel
import org.greenrobot.eventbus.EventBus
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.model.user.User
import java.util.Locale

class GiftViewModel(application: Application) : BaseViewModel(application) {

    private val repository = InHouseAdsClient()
    private val responseData = MutableLiveData<InHouseAdsResponse>()
    private val cachedResponse = MutableLiveData<InHouseAdsResponse>()
    private val premiumActive = SingleLiveEvent<Boolean>()

    fun getResponseData(): MutableLiveData<InHouseAdsResponse> = responseData
    fun getCachedResponse(): MutableLiveData<InHouseAdsResponse> = cachedResponse

    fun getPremiumActive(): SingleLiveEvent<Boolean> = premiumActive

    fun loadData() {
        if (cachedResponse.value == null) {
            // Locale.toString gives values like "vi" or "vi_VN"; only the bare "vi" is rewritten
            // to "vn".
            var deviceCode = Locale.getDefault().toString()
            if(deviceCode == "vi") deviceCode = "vn"
            val selectedCode = preferenceHelper.currentLanguageCode
            subscribe(
                repository.fetchAds(selectedCode, deviceCode),
                from = ::onLoadError,
                to = ::onResponse
            )
        }
    }

    fun redeemGift(action: String, duration: Int) {
        // Does nothing without a saved user, and nothing without a remember token.
        val user = preferenceHelper.user ?: return
        user.rememberToken?.let {
            subscribe(
                repository.requestGiftPremium(it, duration, "android_gift", action),
                from = ::onPremiumError,
                to = ::onUserLoaded
            )
        }
    }

    fun claimReward(adRevenue: Int, onTimes: Int, action: String) {
        // Nothing is tracked until loadData has produced a cached response carrying both ids.
        val groupId = cachedResponse.value?.ads?.adGroupId ?: return
        val adId = cachedResponse.value?.ads?.adId ?: return
        subscribe(
            repository.trackAction(groupId, adId, adRevenue, onTimes, action)
        )
    }

    private fun onResponse(response: InHouseAdsResponse) {
        // unfiltered copy of the response, published through cachedResponse
        val jsonString = toJson(response)
        // The JSON round trip builds a separate object, so the filtering below changes only the
        // response given to responseData.
        val newObj = Gson().fromJson(jsonString, InHouseAdsResponse::class.java)

        // An action is kept when it has no package name or when countWords returns fewer than 3
        // for it.
        response.ads?.top3 = response.ads?.top3?.let { filterPackages(it) }
        response.ads?.top2 = response.ads?.top2?.let { filterPackages(it) }

        // A single top1 is never filtered; top1List is filtered only when top1 is absent.
        if (response.ads?.top1 != null) {
            val packageName = response.ads?.top1?.packageName
            preferenceHelper.countWords(packageName)
        } else {
            // the filtered top1List is stored back
            response.ads?.top1List = response.ads?.top1List?.let { filterPackages(it) }
        }

        responseData.value = response
        cachedResponse.value = newObj
    }

    private fun filterPackages(list: List<InHouseAdsAction>): List<InHouseAdsAction> {
        return list.filter { action ->
            action.packageName == null || preferenceHelper.countWords(action.packageName) < 3
        }.toList()
    }

    private fun onLoadError(throwable: Throwable) {
        // Clearing the cache lets the next loadData call fetch again.
        responseData.value = null
        cachedResponse.value = null
    }

    private fun onUserLoaded(jsonRes: String) {
        val newUser = User.create(jsonRes)
        preferenceHelper.saveUser(newUser)

        // premiumActive is set only when premiumExpired is above zero; otherwise observers hear
        // nothing.
        if (newUser.premiumExpired > 0) {
            if (newUser.isPremiumDay) {
                premiumActive.value = true
                EventBus.getDefault().post(AdsHelper(AdsHelper.State.REMOVE_ADS))
            } else {
                premiumActive.value = false
            }
        }
    }

    private fun onPremiumError(throwable: Throwable) {
        premiumActive.value = false
    }

    companion object {
        private var instance: GiftViewModel? = null

        fun getOrCreate(owner: ViewModelStoreOwner): GiftViewModel? {
            // The first instance found is kept in the companion and returned for every later
            // owner, so all callers share its LiveData.
            val viewModel = if (instance != null) instance else findOwnerInstance(owner)
            if (instance == null)
                instance = viewModel
            return viewModel
        }

        fun findOwnerInstance(owner: ViewModelStoreOwner) = get(owner, GiftViewModel::class.java)
    }
}
