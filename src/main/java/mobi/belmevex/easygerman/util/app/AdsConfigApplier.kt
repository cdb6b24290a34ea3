package mobi.belmevex.easygerman.util.app

import android.content.Context
import mobi.belmevex.easygerman.model.news.ConfigAdsByGroup

/**
 * Stores the Remote Config ads settings for this user's group in the preferences the ads and the
 * free-news limit read; without a config its defaults apply.
 */
class AdsConfigApplier(private val context: Context) {
    fun applyConfig(config: ConfigAdsByGroup?) {
        val prefs = PreferenceHelper(context, "eup.mobi.germannews")
        val c = config ?: ConfigAdsByGroup()
        c.adsid?.android?.let { ids ->
            ids.banner?.let { prefs.setIdBanner(it) }
            ids.interstitial?.let { prefs.setIdInter(it) }
            ids.nativeSmall?.let { prefs.setIdNative(it) }
        }
        c.adsProb?.get("Group_${AutoSaleGroupHelper.groupOf(prefs)}")?.let { prob ->
            prefs.setBanner(prob.banner)
            prefs.setInterstitial(prob.interstitial)
            prefs.setAdPress(prob.adpress)
            prefs.setIntervalAdsInter(prob.intervalAdsInter)
        }
        prefs.setPremiumProb(c.probPremium)
        prefs.setLimitServerNews(c.limitNews)
        c.ggImgPattern?.let { prefs.setGgImagePattern(it) }
    }
}
