/*
 * Sets up every screen in a fixed order in onCreate: preferences, then theme and night mode, then
 * the language through Lingver, then the interval ad, the EventBus registration and Firebase
 * Analytics. The EventBus handlers are open no-ops that subclasses override, apart from
 * onSettingsEvent, which handles UPGRADE_PREMIUM. openPremium posts that event, and
 * showPremiumSheet picks an info dialog, a toast or the premium sheet from the stored user and the
 * remote config. onResume and onPause time each visible stretch and save it, and interval ads show
 * on every resume after the first.
 */
package mobi.belmevex.easygerman.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle

import com.google.firebase.analytics.FirebaseAnalytics
import com.yariksoffice.lingver.Lingver

import app.analytics.PremiumFeature
import app.dialog.DialogUtils
import app.goethe.Logger2
import event.EventMessage
import event.EventType
import event.VideoEvent
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.PremiumBSDF
import mobi.belmevex.easygerman.google.admob.AdsBanner
import mobi.belmevex.easygerman.google.admob.AdsHelper
import mobi.belmevex.easygerman.google.admob.AdsInterval
import mobi.belmevex.easygerman.google.admob.AdsReward
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.google.admob.BannerEvent
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.app.EventState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of every activity: preferences, theme and language, ads, analytics, and the EventBus
 * handlers (registered from onCreate to onDestroy). A screen without a binding extends it
 * directly; [BaseActivityKT] adds the binding and [BaseViewModelActivity] the view model.
 */
abstract class BaseActivity : AppCompatActivity(), BannerEvent {
    /**
     * None of these three is assigned in this class, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adsBanner: AdsBanner
    protected lateinit var adsInterval: AdsInterval
    protected lateinit var adsReward: AdsReward
    /**
     * Made fresh in each onCreate, so the interval-ad count below belongs to this activity
     * instance.
     */
    private var adsCurrentInterval: AdsInterval? = null
    protected var searchCount: Int = 0
    /**
     * startTime is set on each resume, and countStart counts the resumes of this instance.
     */
    private var startTime: Long = 0
    private var countStart = 0

    /**
     * Assigned first thing in onCreate; any use before that throws.
     */
    lateinit var preferenceHelper: AppPreferences
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAdsmobEvent(event: AdsHelper) {}
    open fun initTheme() {}
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun playVideoEvent(event: VideoEvent) {}
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(eventState: EventState) {}
    /** The screen in front shows the premium sheet that its own code asks for (UPGRADE_PREMIUM). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSettingsEvent(event: EventMessage) {
        // Every live activity stays registered until onDestroy, so without the RESUMED check each
        // screen in the back stack would open its own sheet.
        if (event.type == EventType.UPGRADE_PREMIUM && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showPremiumSheet(event)
    }
    open fun setupTheme() {}

    /** The premium sheet for an UPGRADE_PREMIUM event, tied to the feature it carries, if any. */
    protected fun showPremiumSheet(event: EventMessage) {
        // A user who has both premium kinds gets an info dialog instead, since there is nothing
        // left to buy.
        if (preferenceHelper.getUser().isUserPremium && preferenceHelper.getUser().isUserPremiumAi) {
            DialogUtils.showInfoDialog(this, 2131232429, getString(2131952815), getString(2131952814), null)
            return
        }
        val isPaidUser = preferenceHelper.getUser().isUserPremium
        val isAiUser = preferenceHelper.getUser().isUserPremiumAi

        // Stops here when the remote config shows no premium tab for this user's combination of
        // flags.
        if (!RemoteConfigFeatureManager.hasVisiblePremiumTab(isPaidUser, isAiUser)) {
            Toast.makeText(this, R.string.feature_disabled_text, Toast.LENGTH_SHORT).show()
            return
        }
        val featureSource = event.data

        // Only a PremiumFeature payload is passed to the sheet; any other data, or null, opens the
        // plain sheet.
        if (featureSource is PremiumFeature) {
            Logger2.log("dev_check_log", "Nguồn gửi sự kiện: $featureSource")
            val bsdf = PremiumBSDF.newInstance(featureSource, true)
            bsdf.show(supportFragmentManager, bsdf.tag)
        } else {
            val bsdf = PremiumBSDF(true)
            bsdf.show(supportFragmentManager, bsdf.tag)
        }
    }

    /** Called by a non-medium [AdsBanner] with the banner height once the ad has loaded. */
    override fun updateContentViewWithBanner(height: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is read from preferences and set before super.onCreate, so the activity is
        // created already in that mode.
        preferenceHelper = AppPreferences(this, "eup.mobi.germannews")
        initTheme()
        AppCompatDelegate.setDefaultNightMode(
            if (preferenceHelper.isNightMode()) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        val locale = AnalyticsApp.toLocale(preferenceHelper.getCurrentLanguageCode())
        // An unknown language code gives a null locale, and the current locale is then kept.
        if (locale != null) Lingver.getInstance().setLocale(this, locale)
        adsCurrentInterval = AdsInterval(this@BaseActivity)
        EventBus.getDefault().register(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mFirebaseAnalytics = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This is the length of the visible stretch, not a timestamp: resumed at 10 000 ms and
        // paused at 25 000 ms saves 15 000.
        val endTime = System.currentTimeMillis() - startTime
        preferenceHelper.setTimeOnApp(endTime)
    }

    override fun onResume() {
        super.onResume()
        countStart++
        if (countStart > 1) {
            adsCurrentInterval?.showIntervalAds()
        }
        startTime = System.currentTimeMillis()
    }

    fun trackerEvent(category: String?, action: String, label: String) {
        // After onDestroy the analytics field is null, so late calls log nothing.
        if (mFirebaseAnalytics == null) return

        val params = Bundle()
        if (action.isNotEmpty()) params.putString(
            "action",
            action
        )
        if (label.isNotEmpty()) params.putString(
            "label",
            label
        )

        mFirebaseAnalytics?.logEvent(category!!, params)
    }

    /**
     * Asks for the premium sheet, tagged with the feature that led there; the screen that handles
     * UPGRADE_PREMIUM shows it.
     */
    @JvmOverloads
    fun openPremium(feature: PremiumFeature? = null) {
        // This only posts the event; the resumed activity's onSettingsEvent shows the sheet.
        EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM, feature))
    }

    /** The signed-in user's token, or null for a guest. */
    fun getUserToken(): String? = preferenceHelper.getUser()?.rememberToken

    fun resetActivity() {
        // Restarts from the launcher entry in a new task; this activity itself is not finished
        // here.
        val intent = baseContext.packageManager
            .getLaunchIntentForPackage(baseContext.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
