package mobi.belmevex.easygerman.news

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.exams.all
import mobi.belmevex.easygerman.model.user.User
import mobi.belmevex.easygerman.util.app.AppPreferences
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

/** Stub server on, device online or not, and a signed-in user (free unless premium is set by the test). */
object NewsTestSupport {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs get() = AppPreferences(context, "eup.mobi.germannews")

    fun start(online: Boolean = true) {
        androidRetrofit()
        freshViewModelFactory()
        StubServer.start()
        setOnline(online)
    }

    /**
     * Retrofit answers enqueue() on the main thread only when it sees Android ("Dalvik"), as on a
     * device; under Robolectric's JVM it would answer on OkHttp's thread.
     */
    private fun androidRetrofit() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, NewsTestSupport::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * Lifecycle keeps the first Application it sees in a static AndroidViewModelFactory; on a
     * device there is one, but each test has its own, so the next test's view models would read
     * the last test's preferences.
     */
    fun freshViewModelFactory() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    fun setOnline(online: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Signs a user in on the stub server and in the app; a test that needs a subscriber gives her
     * a month of premium, as a purchase leaves it (test code only: the stand-ins sell nothing).
     */
    fun signIn(premium: Boolean = false) {
        StubServer.signIn("token-anna", 7, "anna")
        val expiry = if (premium) System.currentTimeMillis() + 30L * 24 * 3600 * 1000 else 0
        prefs.saveUser(User.create("""{"id":7,"name":"anna","remember_token":"token-anna","premium_expired":$expiry}"""))
    }

    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Lets [ms] of time pass on the main thread (click animations, delayed posts). */
    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Every text shown under [view]. */
    fun texts(view: android.view.View): List<String> = view.all<android.widget.TextView>().map { it.text.toString() }

    /** The texts of the rows a recycler view shows. */
    fun shownTexts(list: RecyclerView): List<String> = holders(list).flatMap { texts(it.itemView) }

    /** The holders a recycler view has laid out. */
    fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }
}
