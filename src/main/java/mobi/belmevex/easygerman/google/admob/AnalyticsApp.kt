/*
 * Sets up the process at start. onCreate runs the database, WebView directory, locale and night
 * mode, privacy flags, Cronet, network watching and several SDK steps in a fixed order, and the
 * class also supplies WorkManager's configuration. Shared state lives in the companion object, so
 * getInstance, getStartTime, isInitialized and getTracker expose this process's values, and only
 * onCreate sets instance and initialized. The remote-config fetch runs last, off the main thread,
 * and marks the shared tracker as loaded when it returns.
 */
package mobi.belmevex.easygerman.google.admob

import app.analytics.AnalyticsTracker
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.net.CronetProviderInstaller
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowLog
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder
import com.tiktok.TikTokBusinessSdk
import com.yariksoffice.lingver.Lingver
import app.goethe.Logger2
import app.goethe.WordListState
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager
import mobi.belmevex.easygerman.util.app.AppPreferences
import billing.NetworkMonitor
import lifecycle.LifecycleCallbackObserver
import mobi.belmevex.easygerman.util.network.NetWorkReceiver
import startup.AppInitializer

class AnalyticsApp : Application(), Configuration.Provider {
    /**
     * WorkManager starts on first use with this configuration where no start-up provider ran. The app's process is
     * its package's, named here: unnamed, WorkManager compares applicationInfo.processName, which may be unset, and runs no work.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * It is created in initNetworkAndLifecycle, so it stays null until onCreate reaches that step.
     */
    var networkMonitor: NetworkMonitor? = null
        private set

    override fun onCreate() {
        super.onCreate()

        // instance is set before any other step, so getInstance already returns this object while
        // the rest of onCreate runs.
        startTime = System.currentTimeMillis()
        instance = this

        initDatabase()

        tracker = WordListState()

        // The WebView data directory suffix must be set before any WebView is created in the
        // process, so this step runs ahead of the initializers that follow it.
        setWebViewDataDirectorySuffix()
        AdsInitializer.initialize()

        initAppSettings()

        applyPrivacySettings()

        installCronetProvider()

        initTikTokSdk()

        initNetworkAndLifecycle()
        initTrackingSdk()
        fetchRemoteConfig()
    }

    private fun initTrackingSdk() {
        AnalyticsTracker.init(applicationContext)
    }

    private fun installCronetProvider() {
        if (!CronetProviderInstaller.isInstalled()) {
            CronetProviderInstaller.installProvider(this)
        }
    }

    /**
     * FlowManager gets the WordReviewDao database under the name "wordsreview" plus the generated
     * holder, and DBFlow keeps only error-level logs.
     */
    private fun initDatabase() {
        val flowConfig = FlowConfig.Builder(this)
            .addDatabaseConfig(
                DatabaseConfig.builder(WordReviewDao::class.java)
                    .databaseName("wordsreview")
                    .build()
            )
            .addDatabaseHolder(GeneratedDatabaseHolder::class.java)
            .build()

        FlowManager.init(flowConfig)
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.E)
    }

    private fun initAppSettings() {
        // Any error that RxJava cannot deliver goes to ignoreError, which drops it instead of the
        // default handling that passes it to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { this.ignoreError(it) }

        val pref = AppPreferences(this, "eup.mobi.germannews")
        // On first setup the default language code is stored and the flag cleared, so later starts
        // keep whatever code has been saved since.
        if (pref.needsLanguageSetup()) {
            pref.setCurrentLanguageCode(pref.getDefaultLanguageCode())
            pref.setNeedsLanguageSetup(false)
        }

        val currentLang = pref.getCurrentLanguageCode()
        val locale = toLocale(currentLang)

        Lingver.init(this, locale)
        // initialized becomes true only after Lingver has the locale, so isInitialized tells
        // callers that the app language is in place.
        initialized = true

        // Only a result equal to true picks night mode. Anything else, null included, picks
        // MODE_NIGHT_NO.
        if (true == pref.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private fun ignoreError(e: Throwable) {}

    private fun initNetworkAndLifecycle() {
        networkMonitor = NetworkMonitor(applicationContext)

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver is registered on the application object, so it stays tied to the process
        // rather than to any screen.
        registerReceiver(NetWorkReceiver(), filter)

        val pref = AppPreferences(this, "eup.mobi.germannews")

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(LifecycleCallbackObserver {
            pref.clearLifecycleCallback(null)
            // The app is opened: the inactivity and retention reminders count from here.
            pref.setLastOpenedTime(System.currentTimeMillis())
        })

        AppInitializer.init(applicationContext)
    }

    private fun applyPrivacySettings() {
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);
    }

    private fun initTikTokSdk() {
        val config = TikTokBusinessSdk.TTConfig(applicationContext, "YOUR_TIKTOK_APP_SECRET")
            .setAppId(packageName)
            .setTTAppId("YOUR_TIKTOK_APP_ID")
        TikTokBusinessSdk.initializeSdk(config, TikTokInitCallback())
        TikTokBusinessSdk.startTrack()
    }

    private fun setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, hence the version check. The main process,
            // whose name equals the package name, keeps the default directory, and every other
            // process uses its own name as the suffix.
            val processName = getProcessName()
            val packageName = getPackageName()
            if (packageName != null && processName != null && !packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun fetchRemoteConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            RemoteConfigFeatureManager.fetchAndCacheConfig(applicationContext)
            // The start-up loading ends with the config: screens waiting for it (the exam tab's offer) may go on.
            getTracker().loaded = true
        }
    }

    /**
     * onCreate always assigns a tracker, so the lazy creation here applies only to calls made
     * before that point.
     */
    fun getTracker(): WordListState {
        if (tracker == null) {
            tracker = WordListState()
        }
        return tracker!!
    }

    class TikTokInitCallback : TikTokBusinessSdk.TTInitCallback {
        override fun fail(code: Int, message: String?) {
            Logger2.log("TikTokBusinessSdk", "failed")
        }

        override fun success() {
            Logger2.log("TikTokBusinessSdk", "success")
        }
    }

    companion object {
        private var startTime: Long = 0
        private var initialized = false
        private var instance: AnalyticsApp? = null
        private var tracker: WordListState? = null
        private var firstLaunch = true

        fun getStartTime(): Long = startTime

        fun getInstance(): AnalyticsApp? = instance

        fun isInitialized(): Boolean = initialized

        /**
         * Maps a stored language code to a Locale. The Chinese codes need explicit entries,
         * because Locale("zh-TW") would treat the whole string as a language. "yi", "cy" and "yo"
         * map to English, and any other code, such as "fr", becomes Locale("fr").
         */
        @JvmStatic
        fun toLocale(language: String): Locale = when (language) {
            "en" -> Locale("en")
            "es" -> Locale("es")
            "de" -> Locale("de")
            "zh-TW" -> Locale.TRADITIONAL_CHINESE
            "zh-CN" -> Locale.SIMPLIFIED_CHINESE
            "in" -> Locale("in") // Legacy Indonesian
            "ja" -> Locale("ja")
            "ko" -> Locale("ko")
            "pt" -> Locale("pt")
            "yi" -> Locale("en") // Fallback to en
            "cy" -> Locale("en") // Fallback to en
            "yo" -> Locale("en") // Fallback to en
            "vi" -> Locale("vi")
            else -> Locale(language)
        }
    }
}
