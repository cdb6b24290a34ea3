/*
 * Loads in-house ads for the current language, drops entries already counted three or more times,
 * and exposes both the filtered and the unfiltered result through LiveData. Click tracking reads
 * group and ad ids from the unfiltered copy, so fetchAdsInHouse must have delivered before
 * trackClickAds sends anything. Gifting premium stores the returned user and, on a premium day,
 * posts true and broadcasts ad removal. A companion holds one shared instance.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.Gson
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.google.admob.AdsHelper
import app.ads.inhouse.AdsInHouse
import mobi.belmevex.easygerman.google.admob.ads_inhouse.InHouseAdsRepository
import mobi.belmevex.easygerman.model.user.User
import org.greenrobot.eventbus.EventBus

class AdsInHouseViewModel(application: Application) : BaseViewModel(application) {


    private val inhouseRepository = InHouseAdsRepository()

    val adsInHouseLiveData = MutableLiveData<AdsInHouse?>()
    val adsInHouseOriginalLiveData = MutableLiveData<AdsInHouse?>()
    val giftPremiumResponseLiveData = MutableLiveData<Boolean>()

    fun fetchAdsInHouse() {
        // Skips the fetch once an unfiltered copy is stored; after the first callback posts null,
        // a later call fetches again.
        if (this.adsInHouseOriginalLiveData.value != null) return
        val localeCode = preferenceHelper.currentLanguageCode
        inhouseRepository.fetchAdsInHouseDetail(localeCode).applyScheduler(
            {
                this.adsInHouseLiveData.postValue(null)
                this.adsInHouseOriginalLiveData.postValue(null)
            },
            { adsInHouse ->

                // Unfiltered copy of the AdsInHouse, taken before the ad lists are filtered
                val originalAdInHouse = Gson().fromJson(adsInHouse.toJson(), AdsInHouse::class.java)

                // Keeps an entry while getShowAppAds for its package is below 3, so a count of 2
                // stays and 3 is dropped; entries without a package always stay.
                adsInHouse.ads?.top3 = adsInHouse.ads?.top3?.filter { android ->
                    android.packageField?.let {
                        preferenceHelper.getShowAppAds(it) < 3
                    } ?: true
                }?.toMutableList()

                adsInHouse.ads?.top2 = adsInHouse.ads?.top2?.filter { android ->
                    android.packageField?.let {
                        preferenceHelper.getShowAppAds(it) < 3
                    } ?: true
                }?.toMutableList()

                // top1 is a single ad, so takeIf sets it to null instead of filtering a list.
                adsInHouse.ads?.top1 = adsInHouse.ads?.top1?.takeIf { android ->
                    android.packageField?.let {
                        preferenceHelper.getShowAppAds(it) < 3
                    } ?: true
                }

                this.adsInHouseLiveData.postValue(adsInHouse)
                this.adsInHouseOriginalLiveData.postValue(originalAdInHouse)
            }
        )
    }

    fun giftPremium(action: String, dayExpired: Int) {
        // Without a stored remember token, nothing is requested and no value is posted.
        val authotoken: String = preferenceHelper.userData?.rememberToken ?: return
        inhouseRepository.giftPremium(authotoken, dayExpired, "android_gift", action).applyScheduler(
            {
                this.giftPremiumResponseLiveData.postValue(false)
            },
            { jsonRes ->
                val user = User.create(jsonRes)
                preferenceHelper.userData = user
                // When premiumExpired is 0 or less, no value is posted at all.
                if (user.premiumExpired > 0) {
                    if (user.isPremiumDay()) {
                        this.giftPremiumResponseLiveData.postValue(true)
                        //Disable Ads
                        EventBus.getDefault().post(AdsHelper(AdsHelper.State.REMOVE_ADS))
                    } else {
                        this.giftPremiumResponseLiveData.postValue(false)
                    }
                }
            }
        )
    }

    fun trackClickAds(bannerId: Int, click: Int, action: String) {
        // Tracking happens only when the unfiltered copy is loaded and has both a group id and an
        // ad id.
        this.adsInHouseOriginalLiveData.value?.ads?.adGroupId?.let { adGroupId ->
            this.adsInHouseOriginalLiveData.value?.ads?.adId?.let { adId ->
                inhouseRepository.trackClickAds(adGroupId, adId, bannerId, click, action).applyScheduler()
            }
        }
    }

    companion object {

        private var INSTANCE: AdsInHouseViewModel? = null

        fun getInstance(owner: ViewModelStoreOwner): AdsInHouseViewModel? {
            // The first owner passed creates the shared instance; owners in later calls are
            // ignored.
            if (INSTANCE == null) INSTANCE = newInstance(owner)
            return INSTANCE
        }

        fun newInstance(owner: ViewModelStoreOwner): AdsInHouseViewModel {
            return newInstanceSuper(owner, AdsInHouseViewModel::class.java)
        }

    }

}
