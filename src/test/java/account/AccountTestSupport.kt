package account

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder
import com.yariksoffice.lingver.Lingver
import mobi.belmevex.easygerman.database.WordReviewDao
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.vocabulary.VocabularyTestSupport
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration
import java.util.Locale
import java.util.concurrent.Executors

/** What the account tests share: the app's start (locale, local database), the stub server, waiting. */
object AccountTestSupport {
    private var lingver = false

    init {
        // Retrofit delivers callbacks on the main thread only on Android, which it knows by this name.
        System.setProperty("java.vm.name", "Dalvik")
    }
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = AppPreferences(app, "eup.mobi.germannews")

    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-test")
        // A test that ends during an animation leaves this thread's animation handler waiting for a
        // frame of the previous test's choreographer: animations (and the taps run at their end) stop.
        (Class.forName("android.animation.AnimationHandler").getDeclaredField("sAnimatorHandler")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        if (!lingver) Lingver.init(app, Locale.ENGLISH).also { lingver = true }
        FlowManager.init(FlowConfig.Builder(app)
            .addDatabaseConfig(DatabaseConfig.builder(WordReviewDao::class.java).databaseName("wordsreview").build())
            .addDatabaseHolder(GeneratedDatabaseHolder::class.java).build())
        StubServer.start()
    }

    fun stop() {
        StubServer.stop()
    }

    /** The app starts WorkManager from the manifest's startup provider, which Robolectric does not run: one on a thread of its own. */
    fun startWorkManager() {
        VocabularyTestSupport.resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** Lets [millis] of the app's clock pass (throttled buttons ignore taps in their first 600 ms). */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main thread's due work until [done] or about 10 s pass. */
    fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
