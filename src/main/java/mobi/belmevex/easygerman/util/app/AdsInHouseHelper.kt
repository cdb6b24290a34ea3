package mobi.belmevex.easygerman.util.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.ads.inhouse.AdsInHouse
import app.goethe.StoreLauncher
import event.EventMessage
import event.EventType
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.viewmodel.AdsInHouseViewModel
import org.greenrobot.eventbus.EventBus

/** Carries out an in-house ad's action: the premium offer, a package's store page or a link. */
object AdsInHouseHelper {
    /**
     * The ad's own action wins; without an ad, [type] and [packageName] say what to open. [onDone]
     * runs after the action has started (callers hide the ad there).
     */
    @JvmStatic
    fun actionAds(
        ads: AdsInHouse.TopAction?, context: Context, activity: Activity, prefs: AppPreferences,
        viewModel: AdsInHouseViewModel?, fragmentManager: FragmentManager, type: String,
        packageName: String, onDone: ActionCallback?
    ) {
        val action = ads?.action ?: type
        when {
            action.equals("premium", true) -> EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM))
            action.equals("package", true) -> StoreLauncher.openStore(context, ads?.packageField ?: packageName)
            !ads?.link.isNullOrEmpty() -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ads?.link)))
        }
        onDone?.execute()
    }
}
