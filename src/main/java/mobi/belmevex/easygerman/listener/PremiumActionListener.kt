package mobi.belmevex.easygerman.listener

import app.ads.inhouse.AdsInHouse

/** The premium sheet, told which top action (banner button) of the in-house ad was chosen. */
fun interface PremiumActionListener {
    fun onTopAction(topAction: AdsInHouse.TopAction)
}
