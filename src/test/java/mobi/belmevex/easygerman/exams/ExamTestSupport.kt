package mobi.belmevex.easygerman.exams

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds; the stub server answers on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** Every view under this one (itself included), in layout order. */
fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/** Every view of type [T] under this one, in layout order. */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/** The shown text view under this view whose text is [text]. */
fun View.text(text: String): TextView = all<TextView>().first { it.text.toString() == text && it.isShown }

/** The start the tests need: media info for the player; Lingver.init is LOCAL until AnalyticsApp is the test application. */
fun startApp() {
    resetPackageViewModels()
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0) }
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    try { com.yariksoffice.lingver.Lingver.getInstance() } catch (e: Exception) { com.yariksoffice.lingver.Lingver.init(app, java.util.Locale.ENGLISH) }
}

/** The package view models live for the process (one per app run); each test is a new run. */
fun resetPackageViewModels() {
    for ((cls, field) in listOf(
        mobi.belmevex.easygerman.viewmodel.HskExamViewModel::class.java to "sharedInstance",
        mobi.belmevex.easygerman.viewmodel.HskExamViewModel2::class.java to "instance",
        mobi.belmevex.easygerman.viewmodel.HSKViewModel::class.java to "instance",
    )) cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    mobi.belmevex.easygerman.news.NewsTestSupport.freshViewModelFactory()
}
